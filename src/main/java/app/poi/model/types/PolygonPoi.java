/*
 * Speed point wrapping a static POI together with one polygon, plus a rating and a last-notify
 * time that are both 0 until set.
 */
package app.poi.model.types;

import app.poi.PoiType;
import app.gps.model.Polygon2;
import app.poi2.StaticPoi;
import app.poi.model2.SpeedPoi;

public class PolygonPoi extends SpeedPoi<StaticPoi> {

    private StaticPoi poi;
    private Polygon2 polygon;
    private int rating = 0;
    private long lastNotify = 0;

    public PolygonPoi(StaticPoi poi) {
        super(poi);
        this.poi = poi;
        // Only the first polygon is kept; a null or empty array leaves polygon null.
        polygon = poi.getPolygons() != null && poi.getPolygons().length > 0 ? poi.getPolygons()[0] : null;
    }

    public long getLastNotify() {
        return lastNotify;
    }

    public StaticPoi getPoi() {
        return poi;
    }

    public Polygon2 getPolygon() {
        return polygon;
    }

    public void setLastNotify(long lastNotify) {
        this.lastNotify = lastNotify;
    }

    public void setPolygon(Polygon2 polygon) {
        this.polygon = polygon;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public int getRating() {
        return rating;
    }

    /**
     * Sets analyzerId after construction; analyzerId takes part in equals and hashCode.
     */
    public PolygonPoi(StaticPoi poi, int analyzerId) {
        this(poi);
        this.analyzerId = analyzerId;
    }

    /**
     * Leaves poi and polygon null; only id, distance, course and type are set.
     */
    public PolygonPoi(long id, int distance, int course, PoiType poiType) {
        super(id, distance, course, poiType);
    }
}
