package app.poi.model;

import java.io.Serializable;

import app.gps.model.Polygon2;
import app.poi.alerts.RoadAlertType;
import app.device.Clock2;
import app.proto.messages2.Messages6.Event3;
import pl.lorletix.libraries.network.model.Coordinates;

/**
 * pojo klasa reprezentująca informację o punkcie POI sieci społecznościowej w serializowalnej formie
 */
public class DynamicPoi implements Serializable {
    /**
     * The fixed serialVersionUID keeps already serialized instances readable. Changing it breaks
     * deserialization of them.
     */
    private static final long serialVersionUID = 4921202749502066195L;

    private long id;
    private int poiType;
    private Coordinates position;
    private boolean confirmed;
    private String nick;
    private int rating;
    /**
     * The parameter constructor takes this from the caller. The protobuf constructor sets it to
     * the server time when the object is built, not to a value from the message.
     */
    private long lastNotify;
    private Polygon2 polygon;
    private String avatarUrl;

    /**
     * konstruktor klasy z parametrami
     *
     * @param id         id
     * @param poitype    poitype
     * @param polygon    polygon
     * @param confirmed  confirmed
     * @param nick       nick
     * @param rating     rating
     * @param lastnotify lastnotify
     * @param position   position
     * @param avatarUrl  avatarUrl
     */
    public DynamicPoi(long id, RoadAlertType poitype, Polygon2 polygon, boolean confirmed,
                      String nick, int rating, long lastnotify, Coordinates position, String avatarUrl) {
        this.position = position;
        this.id = id;
        // Stores the numeric code of the RoadAlertType, so getPoiType returns an int. A null
        // poitype throws NullPointerException here.
        this.poiType = poitype.getValue();
        this.confirmed = confirmed;
        this.nick = nick;
        this.rating = rating;
        this.lastNotify = lastnotify;
        this.avatarUrl = avatarUrl;
        this.polygon = polygon;
    }

    /**
     * konstruktor klasy z parametrami
     *
     * @param dynamicPoi dynamicPoi to wiadomość protobuf tej klasy
     */
    public DynamicPoi(Event3 dynamicPoi) {
        // The message's timestamp field serves as the id.
        this.id = dynamicPoi.timestamp;
        this.position = new Coordinates(dynamicPoi.location);
        this.poiType = dynamicPoi.getKind();
        this.polygon = new Polygon2(dynamicPoi.extra);
        this.confirmed = dynamicPoi.flagged;
        this.nick = dynamicPoi.getLabel();
        this.rating = dynamicPoi.getCount();
        // No message field is read for this. Converting the same message twice at different
        // moments gives different lastNotify values.
        this.lastNotify = Clock2.getServerTime();
        this.avatarUrl = dynamicPoi.getTag();
    }

    /**
     * getter
     *
     * @return avatarUrl
     */
    public String getAvatarUrl() {
        return avatarUrl;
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
     * @return lastNotify
     */
    public long getLastNotify() {
        return lastNotify;
    }

    /**
     * getter
     *
     * @return nick
     */
    public String getNick() {
        return nick;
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
     * @return confirmed
     */
    public boolean isConfirmed() {
        return confirmed;
    }

    /**
     * getter
     *
     * @return rating
     */
    public int getRating() {
        return rating;
    }

    @Override
    public String toString() {
        // polygon.toString() is called directly, so a null polygon throws NullPointerException
        // here. avatarUrl is not included.
        return "DynamicPoi{" +
                "id=" + id +
                ", poitype=" + poiType +
                ", position=" + position +
                ", confirmed=" + confirmed +
                ", nick='" + nick + '\'' +
                ", rating=" + rating +
                ", lastnotify=" + lastNotify +
                ", polygon=" + polygon.toString() +
                '}';
    }
}
