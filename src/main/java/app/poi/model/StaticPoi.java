package app.poi.model;

import java.io.Serializable;

import app.gps.model.Polygon2;
import app.poi.alerts.AlertInfo;
import app.poi.alerts.CameraType;
import app.proto.messages2.Messages6.ChannelState;
import pl.lorletix.libraries.network.model.Coordinates;

/**
 * pojo klasa reprezentująca informacje na temat stałego radaru w serializowalnej formie
 */
public class StaticPoi implements Serializable {
    /**
     * No serialVersionUID is declared, so the runtime derives one from the class structure. Any
     * change to the class changes it and makes older serialized instances unreadable.
     */
    private int speedLimit;
    private Polygon2 polygon;
    private Coordinates position;
    private long id;
    private int poiType;
    private AlertInfo measureType;

    /**
     * konstruktor klasy z parametrami
     *
     * @param speedLimit  speedLimit
     * @param polygon     polygon
     * @param position    position
     * @param poiType     poiType
     * @param id          id
     * @param measureType measureType
     */
    public StaticPoi(int speedLimit, Polygon2 polygon, Coordinates position, CameraType poiType, long id, AlertInfo measureType) {
        this.speedLimit = speedLimit;
        this.polygon = polygon;
        this.position = position;
        this.poiType = poiType.getValue();
        this.id = id;
        this.measureType = measureType;
    }

    /**
     * constructor
     *
     * @param staticPoi staticPoi
     */
    public StaticPoi(ChannelState staticPoi) {

        // Field pairs are code→speedLimit, body→polygon, header→position, mode→poiType,
        // sequence→id and flag→measureType. Values are copied without range checks.
        this.speedLimit = staticPoi.code;
        this.polygon = new Polygon2(staticPoi.body);
        this.position = new Coordinates(staticPoi.header);
        this.poiType = staticPoi.getMode();
        this.id = staticPoi.sequence;
        this.measureType = new AlertInfo(staticPoi.getFlag());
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
     * @return poiType
     */
    public int getPoiType() {
        return poiType;
    }

    /**
     * getter
     *
     * @return polygon
     */
    public Polygon2 getPolygon() {
        return polygon;
    }

    /**
     * getter
     *
     * @return position
     */
    public Coordinates getPosition() {
        return position;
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
        // toString() is called on position, polygon and measureType directly, so a null in any of
        // them throws NullPointerException here.
        return "StaticPoi{" +
                "id=" + id +
                ", poiType=" + poiType +
                ", position=" + position.toString() +
                ", polygon=" + polygon.toString() +
                ", speedLimit=" + speedLimit +
                ", measureType=" + measureType.toString() +
                '}';
    }
}
