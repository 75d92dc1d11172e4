/*
 * Describes one signboard as Gson reads it from an asset: a marker Gate and two polygons mapped
 * from the JSON keys es_polygon and nw_polygon.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.highway.signboards;

import com.google.gson.annotations.SerializedName;

public class Signboard {
    @SerializedName("es_polygon")
    private SignboardPolygon eastPolygon;
    @SerializedName("nw_polygon")
    private SignboardPolygon westPolygon;

    private Gate marker;

    /**
     * Transient, so Gson skips course and distance; checkPolygon fills them from the current fix
     * before each sort.
     */
    private transient int course;

    private transient int distance;

    public void setCourse(int course) {
        this.course = course;
    }

    public int getCourse() {
        return this.course;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDistance() {
        return this.distance;
    }

    public Gate getMarker() {
        return marker;
    }

    public SignboardPolygon getEastPolygon() {
        return eastPolygon;
    }

    public SignboardPolygon getWestPolygon() {
        return westPolygon;
    }
}
