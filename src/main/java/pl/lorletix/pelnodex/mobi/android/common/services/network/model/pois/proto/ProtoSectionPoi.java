/*
 * Holds a section speed-camera POI as app-side objects. It has begin and end coordinates, a notify
 * polygon, a measurement polygon, a speed limit and a MeasureType unit code. It can be built from
 * values with a SectionPoiType, which is stored as its integer code, or from a SectionPoiProto,
 * which wraps each position and polygon in new objects. Getters return the stored objects.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.proto;

import java.io.Serializable;

import pl.lorletix.protocol.messages.model.CheckPointResponseProto;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.MeasureType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.SectionPoiType;

public class ProtoSectionPoi implements Serializable {
    private static final long serialVersionUID = 2020569921919199361L;
    private long id;
    /**
     * Both constructors overwrite this default, so it never remains after construction.
     */
    private int poiType = SectionPoiType.SECTION_SPEED_CAMERA_POI.getValue();
    /**
     * Start point of the section; the getter keeps the same spelling.
     */
    private Coordinates beginPostion;
    private Coordinates endPosition;
    private Polygon notifyPolygon;
    private Polygon measurementPolygon;
    private int speedLimit;
    /**
     * Wraps the unit code: 0 for KM, 1 for MILE.
     */
    private MeasureType measureType;

    /**
     * Stores poiType's code, so a null poiType throws NullPointerException. The other arguments
     * are stored as given, with no copies.
     */
    public ProtoSectionPoi(long id, SectionPoiType poiType, Coordinates beginPostion, Coordinates endPosition, Polygon notifyPolygon,
                           Polygon measurementPolygon, int speedLimit, MeasureType measureType) {
        this.id = id;
        this.poiType = poiType.getValue();
        this.beginPostion = beginPostion;
        this.endPosition = endPosition;
        this.notifyPolygon = notifyPolygon;
        this.measurementPolygon = measurementPolygon;
        this.speedLimit = speedLimit;
        this.measureType = measureType;
    }

    /**
     * sectionPoiResponse must not be null. Both positions and both polygons are wrapped in new
     * objects with no null check before them. The unit code goes into MeasureType unchecked.
     */
    public ProtoSectionPoi(CheckPointResponseProto.SectionPoiProto sectionPoiResponse) {
        this.id = sectionPoiResponse.id;
        this.poiType = sectionPoiResponse.getPoiType();
        this.beginPostion = new Coordinates(sectionPoiResponse.beginPosition);
        this.endPosition = new Coordinates(sectionPoiResponse.endPosition);
        this.notifyPolygon = new Polygon(sectionPoiResponse.notifyPolygon);
        this.measurementPolygon = new Polygon(sectionPoiResponse.measurementPolygon);
        this.speedLimit = sectionPoiResponse.speedLimit;
        this.measureType = new MeasureType(sectionPoiResponse.getMeasureTypeValue());
    }

    public long getId() {
        return id;
    }

    public int getPoiTypeNum(){
        return this.poiType;
    }

    public Coordinates getBeginPostion() {
        return beginPostion;
    }

    public Coordinates getEndPosition() {
        return endPosition;
    }

    public Polygon getNotifyPolygon() {
        return notifyPolygon;
    }

    public Polygon getMeasurementPolygon() {
        return measurementPolygon;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    public MeasureType getMeasureType() {
        return measureType;
    }

    /**
     * Calls toString() on all four position and polygon objects and on measureType, so a null in
     * any of them throws. MeasureType has no toString of its own here, so it prints Object's
     * default form, not the unit code.
     */
    @Override
    public String toString() {
        return "SectionPoi{" +
                "id=" + id +
                ", poiType=" + poiType +
                ", beginPostion=" + beginPostion.toString() +
                ", endPosition=" + endPosition.toString() +
                ", notifyPolygon=" + notifyPolygon.toString() +
                ", measurementPolygon=" + measurementPolygon.toString() +
                ", speedLimit=" + speedLimit +
                ", measureType=" + measureType.toString() +
                '}';
    }
}
