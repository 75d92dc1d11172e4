/*
 * Holds one point record with an id, a position, a numeric type code and road details, built
 * either from explicit values or from a PacketInfo message. In the message path the road fields
 * come from an optional payload; without it the three road strings stay null and the road type
 * falls back to UNKNOWN_ROAD_TYPE.
 */
package app.poi.model;

import java.io.Serializable;

import app.poi.alerts.RoadType;
import app.poi.alerts.VehicleBrand;
import app.proto.messages2.Messages6.PacketInfo;
import pl.lorletix.libraries.network.model.Coordinates;

/**
 * pojo klasa reprezentująca informacje o radarze niejawnym w serializowalnej formie
 */
public class UndercoverPoi implements Serializable {
    /**
     * An explicit value stops Java serialization from computing its own identifier, so stored
     * instances can still be read after compatible edits to the class.
     */
    private static final long serialVersionUID = -2405975442115377173L;

    private long id;
    private Coordinates position;
    /**
     * Kept as a plain int code: the first constructor takes it from VehicleBrand.getValue(), the
     * second straight from the message's kind.
     */
    private int poiType;
    private String cityName;
    private String roadName;
    private String roadNumber;
    private RoadType roadType;

    /**
     * konstruktor klasy z parametrami
     *
     * @param id         id
     * @param position   position
     * @param poiType    poiType
     * @param cityName   cityName
     * @param roadName   roadName
     * @param roadNumber roadNumber
     */
    public UndercoverPoi(long id, Coordinates position, VehicleBrand poiType, String cityName, String roadName, String roadNumber) {
        this.id = id;
        this.position = position;
        // roadType is never assigned in this constructor, so it stays null here; callers of
        // getRoadType() must handle that.
        this.poiType = poiType.getValue();
        this.cityName = cityName;
        this.roadName = roadName;
        this.roadNumber = roadNumber;
    }

    /**
     * constructor
     *
     * @param undercoverPoi undercoverPoi
     */
    public UndercoverPoi(PacketInfo undercoverPoi) {
        // The message's timestamp field is used as this record's id.
        this.id = undercoverPoi.timestamp;
        this.position = new Coordinates(undercoverPoi.header);
        this.poiType = undercoverPoi.getKind();
        // The payload may be absent, so the road fields are read only when it is present.
        if (undercoverPoi.payload != null) {
            this.cityName = undercoverPoi.payload.getValue();
            this.roadName = undercoverPoi.payload.getName();
            this.roadNumber = undercoverPoi.payload.getDescription();
            // The numeric category is turned into a RoadType through its companion's fromValue
            // lookup.
            this.roadType = RoadType.Companion.fromValue(undercoverPoi.payload.getCategory());
        } else {
            this.roadType = RoadType.UNKNOWN_ROAD_TYPE;
        }
    }

    /**
     * getter
     *
     * @return cityName
     */
    public String getCityName() {
        return cityName;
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
     * @return poiType
     */
    public int getPoiType() {
        return poiType;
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
     * @return roadName
     */
    public String getRoadName() {
        return roadName;
    }

    /**
     * getter
     *
     * @return roadNumber
     */
    public String getRoadNumber() {
        return roadNumber;
    }

    /**
     * getter
     *
     * @return roadType
     */
    public RoadType getRoadType() {
        return roadType;
    }

    @Override
    public String toString() {
        // The label reads ProtoUndercoverPoi, and roadType is left out of the output.
        return "ProtoUndercoverPoi{" +
                "id=" + id +
                ", position=" + position +
                ", poiType=" + poiType +
                ", cityName='" + cityName + '\'' +
                ", roadName='" + roadName + '\'' +
                ", roadNumber='" + roadNumber + '\'' +
                '}';
    }
}
