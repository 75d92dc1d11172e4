/*
 * Converts a dynamic POI model into a status object and holds its reporting data: confirmation,
 * nick, rating, last-notify time, avatar URL and at most one polygon. fromPoi maps the kind
 * through PoiKind.fromProtoId and passes the model's polygon and fields to the full constructor.
 * It then sets the id and a new PelnodexLocation copied from the model's position. equals and
 * hashCode add confirmed, nick, rating, lastNotify and polygons to the superclass's checks, and
 * avatarUrl takes part in neither.
 */
package app.poi2;

import java.util.Arrays;
import java.util.Objects;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;

import app.gps.model.Polygon2;
import app.poi.PoiType;
import poi.status.PoiStatus;

public class DynamicPoi extends PoiStatus implements DynamicPoiData {
    private boolean confirmed;
    private String nick;
    private int rating;
    private long lastNotify;
    /**
     * Holds zero or one element, because the constructor wraps a single polygon or uses an empty
     * array when it gets null.
     */
    private Polygon2[] polygons;
    private String avatarUrl;

    public DynamicPoi() {
    }

    /**
     * The model's position must be non-null because its latitude and longitude are read without a
     * check.
     */
    public static PoiStatus fromPoi(app.poi.model.DynamicPoi poi) {
        PoiStatus status = new DynamicPoi(PoiType.PoiKind.fromProtoId(poi.getPoiType()), poi.getPolygon(), poi.isConfirmed(), poi.getNick(), poi.getRating(), poi.getLastNotify(), poi.getAvatarUrl());
        status.setId(poi.getId());
        ILocation location = new PelnodexLocation("PelnodexNewModel");
        location.setLatitude(poi.getPosition().getLatitude());
        location.setLongitude(poi.getPosition().getLongitude());
        status.setLocation(location);
        return status;
    }

    @Override
    public Polygon2[] getPolygons() {
        return this.polygons;
    }

    @Override
    public long getLastNotify() {
        return this.lastNotify;
    }

    @Override
    public String getNick() {
        return this.nick;
    }

    @Override
    public boolean isConfirmed() {
        return this.confirmed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DynamicPoi)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DynamicPoi that = (DynamicPoi) o;
        if (this.confirmed != that.confirmed) {
            return false;
        }
        if (this.rating != that.rating) {
            return false;
        }
        if (this.lastNotify != that.lastNotify) {
            return false;
        }
        // Arrays.equals compares element by element, so two instances built from equal polygons
        // match even though each holds its own array.
        if (!Arrays.equals(this.polygons, that.polygons)) {
            return false;
        }
        return Objects.equals(this.nick, that.nick);
    }

    @Override
    public int hashCode() {
        int result;
        int nickHash;
        int result2 = (super.hashCode() * 31) + (this.confirmed ? 1 : 0);
        if (this.nick != null) {
            nickHash = this.nick.hashCode();
        } else {
            nickHash = 0;
        }
        result = (((result2 * 31) + nickHash) * 31) + this.rating;
        // The long is folded into an int by XOR of its high and low 32 bits, so 0x100000002 gives
        // 1 ^ 2 = 3.
        long notify = this.lastNotify;
        return (((result * 31) + ((int) (notify ^ (notify >>> 32)))) * 31) + Arrays.hashCode(this.polygons);
    }

    @Override
    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    @Override
    public int getRating() {
        return this.rating;
    }

    @Override
    public String toString() {
        return "DynamicPoi{confirmed=" + this.confirmed + ", nick='" + this.nick + '\'' + ", rating=" + this.rating + ", lastnotify=" + this.lastNotify + ", polygon=" + Arrays.toString(this.polygons) + super.toString() + '}';
    }

    public DynamicPoi(PoiType.PoiKind dynamicPoiType, Polygon2 polygon, boolean confirmed, String nick, int rating, long lastnotify, String avatarUrl) {
        this.polygons = polygon == null ? new Polygon2[0] : new Polygon2[]{polygon};
        this.confirmed = confirmed;
        this.nick = nick;
        this.rating = rating;
        this.lastNotify = lastnotify;
        this.poiType = dynamicPoiType;
        this.avatarUrl = avatarUrl;
    }
}
