package app.poi.model;

import java.io.Serializable;

import app.gps.model.Polygon2;
import app.poi.alerts.AlertInfo;
import app.poi.alerts.SectionCameraType;
import app.proto.messages2.Messages6.Update;
import pl.lorletix.libraries.network.model.Coordinates;

/**
 * pojo klasa reprezentująca informacje o kamerze odcinkowej w serializowalnej formie
 */
public class SectionPoi implements Serializable {

    /**
     * The fixed serialVersionUID keeps already serialized instances readable. Changing it breaks
     * deserialization of them.
     */
    private static final long serialVersionUID = 2020569921919199361L;

    private long id;
    /**
     * Both constructors overwrite this, so the initial value is never seen after construction.
     */
    private int poiType = SectionCameraType.SECTION_SPEED_CAMERA_POI.getValue();
    private int speedLimit;
    private Polygon2 notifyPolygon;
    private Polygon2 measurementPolygon;
    private Coordinates beginPosition;
    private Coordinates endPosition;
    private AlertInfo measureType;

    /**
     * konstruktor klasy z parametrami
     *
     * @param id                 id
     * @param poiType            poiType
     * @param beginPostion       beginPostion
     * @param endPosition        endPosition
     * @param notifyPolygon      notifyPolygon
     * @param measurementPolygon measurementPolygon
     * @param speedLimit         speedLimit
     * @param measureType        measureType
     */
    public SectionPoi(long id, SectionCameraType poiType, Coordinates beginPostion, Coordinates endPosition,
                      Polygon2 notifyPolygon, Polygon2 measurementPolygon, int speedLimit, AlertInfo measureType) {
        this.id = id;
        this.poiType = poiType.getValue();
        this.beginPosition = beginPostion;
        this.endPosition = endPosition;
        this.notifyPolygon = notifyPolygon;
        this.measurementPolygon = measurementPolygon;
        this.speedLimit = speedLimit;
        this.measureType = measureType;
    }

    /**
     * konstruktor klasy z parametrami
     *
     * @param settings settings to obiekt protobuf tej klasy
     */
    public SectionPoi(Update settings) {
        // Field pairs are sequence→id, kind→poiType, primary→begin, secondary→end,
        // alternate→notify polygon, extra→measurement polygon, retries→speedLimit and
        // state→measureType.
        this.id = settings.sequence;
        this.poiType = settings.getKind();
        this.beginPosition = new Coordinates(settings.primary);
        this.endPosition = new Coordinates(settings.secondary);
        this.notifyPolygon = new Polygon2(settings.alternate);
        this.measurementPolygon = new Polygon2(settings.extra);
        // speedLimit is copied from the retries field unchanged, with no unit conversion or range
        // check.
        this.speedLimit = settings.retries;
        this.measureType = new AlertInfo(settings.getState());
    }

    /**
     * getter
     *
     * @return beginPosition
     */
    public Coordinates getBeginPosition() {
        return beginPosition;
    }

    /**
     * getter
     *
     * @return endPosition
     */
    public Coordinates getEndPosition() {
        return endPosition;
    }

    /**
     * getter
     *
     * @return id
     */
    public long getId() {
        return id;
    }

    /**
     * getter
     *
     * @return measureType
     */
    public AlertInfo getMeasureType() {
        return measureType;
    }

    /**
     * getter
     *
     * @return measurementPolygon
     */
    public Polygon2 getMeasurementPolygon() {
        return measurementPolygon;
    }

    /**
     * getter
     *
     * @return notifyPolygon
     */
    public Polygon2 getNotifyPolygon() {
        return notifyPolygon;
    }

    /**
     * getter
     *
     * @return poiType
     */
    public int getPoiType() {
        return poiType;
    }

    /**
     * getter
     *
     * @return speedLimit
     */
    public int getSpeedLimit() {
        return speedLimit;
    }

    @Override
    public String toString() {
        // toString() is called on every object field, so any null position, polygon or measureType
        // throws NullPointerException here. Plain concatenation would print "null" instead.
        return "SectionPoi{" +
                "id=" + id +
                ", poiType=" + poiType +
                ", beginPostion=" + beginPosition.toString() +
                ", endPosition=" + endPosition.toString() +
                ", notifyPolygon=" + notifyPolygon.toString() +
                ", measurementPolygon=" + measurementPolygon.toString() +
                ", speedLimit=" + speedLimit +
                ", measureType=" + measureType.toString() +
                '}';
    }
}
