/*
 * Holds a dynamic POI with a confirmation flag, a nick, a rating, a long lastnotify value and an
 * avatar URL. convertPoi maps the proto's type number to a dynamic subtype and builds the object
 * through the full constructor. It then sets the id and a fresh location from the proto position.
 * equals and hashCode add confirmed, nick, rating and lastnotify to the superclass result.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import pl.lorletix.pelnodex.mobi.android.common.services.location.PelnodexLocation;
import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.AbstractPoi;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.PoiType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.proto.ProtoDynamicPoi;

public class DynamicPoi extends AbstractPoi implements IDynamicPoi {

    private boolean confirmed;
    private String nick;
    private int rating;
    private long lastnotify;
    private String avatarUrl;

    public DynamicPoi() {
    }

    public DynamicPoi(long poiType, boolean confirmed, String nick, int rating, long lastnotify, String avatarUrl) {
        this.confirmed = confirmed;
        this.nick = nick;
        this.rating = rating;
        this.lastnotify = lastnotify;
        // The subtype passed in is mapped again by PoiType.getPoiTypeDynamic before it is stored
        // in the inherited poiType.
        this.poiType = PoiType.getPoiTypeDynamic(poiType);
        this.avatarUrl = avatarUrl;
    }

    /**
     * getPosition() is dereferenced, so the proto must carry a position. Each call creates a new
     * location object for the poi.
     */
    public static AbstractPoi convertPoi(ProtoDynamicPoi dynamicPoi) {
        AbstractPoi poi = new DynamicPoi(PoiType.getSubTypeDynamic(dynamicPoi.getPoiTypeNum()), dynamicPoi.isConfirmed(), dynamicPoi.getNick(),
                dynamicPoi.getRating(), dynamicPoi.getLastnotify(), dynamicPoi.getAvatarUrl());
        poi.setID(dynamicPoi.getId());
        ILocation location = new PelnodexLocation("PelnodexNewModel");
        location.setLatitude(dynamicPoi.getPosition().getLatitude());
        location.setLongitude(dynamicPoi.getPosition().getLongitude());
        poi.setLocation(location);
        return poi;
    }

    @Override
    public boolean isConfirmed() {
        return confirmed;
    }

    @Override
    public String getNick() {
        return nick;
    }

    @Override
    public int getRating() {
        return rating;
    }

    @Override
    public long getLastnotify() {
        return lastnotify;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public String toString() {
        return "DynamicPoi{" +
                "confirmed=" + confirmed +
                ", nick='" + nick + '\'' +
                ", rating=" + rating +
                ", lastnotify=" + lastnotify +
                super.toString() +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DynamicPoi)) return false;
        if (!super.equals(o)) return false;

        DynamicPoi that = (DynamicPoi) o;

        if (confirmed != that.confirmed) return false;
        if (rating != that.rating) return false;
        if (lastnotify != that.lastnotify) return false;
        // A null nick matches only a null nick.
        return nick != null ? nick.equals(that.nick) : that.nick == null;
    }

    @Override
    public int hashCode() {
        // Mixes into the superclass hash the same four fields that equals compares, so equal
        // objects give equal hashes.
        int result = super.hashCode();
        result = 31 * result + (confirmed ? 1 : 0);
        result = 31 * result + (nick != null ? nick.hashCode() : 0);
        result = 31 * result + rating;
        // lastnotify is folded by XOR of its two 32-bit halves. A value below 2^31, such as 1000,
        // passes through unchanged as 1000.
        result = 31 * result + (int) (lastnotify ^ (lastnotify >>> 32));
        return result;
    }
}
