/*
 * Holds a user-reported dynamic POI as app-side fields: an id, a type code, a confirmed flag, a
 * nick, a rating, lastnotify, a position and an avatar URL. It can be built from values with a
 * DynamicPoiType, which is stored as its integer code, or from a DynamicPoiProto. Getters return
 * the stored values.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.proto;

import java.io.Serializable;

import pl.lorletix.protocol.messages.model.CheckPointResponseProto;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.DynamicPoiType;

public class ProtoDynamicPoi implements Serializable {
    private static final long serialVersionUID = 4921202749502066195L;
    private long id;
    /**
     * Raw dynamic type code. Decode it with DynamicPoiType.valueOf(int); unmatched codes become
     * UNKNOWN.
     */
    private int poitype;
    private boolean confirmed;
    private String nick;
    private int rating;
    private long lastnotify;
    private Coordinates position;
    private String avatarUrl;

    /**
     * Stores the enum's code rather than the enum, so passing UNKNOWN stores -1, and a null
     * poitype throws NullPointerException at getValue(). The other arguments are stored as given.
     */
    public ProtoDynamicPoi(long id, DynamicPoiType poitype,
                           boolean confirmed, String nick, int rating, long lastnotify, Coordinates position, String avatarUrl) {
        this.position = position;
        this.id = id;
        this.poitype = poitype.getValue();
        this.confirmed = confirmed;
        this.nick = nick;
        this.rating = rating;
        this.lastnotify = lastnotify;
        this.avatarUrl = avatarUrl;
    }

    /**
     * The type code is copied as received without validation, so codes outside DynamicPoiType are
     * kept. Id, position and confirmed are read from proto fields; the rest are read through
     * getters.
     */
    public ProtoDynamicPoi(CheckPointResponseProto.DynamicPoiProto dynamicPoiResponse) {
        this.id = dynamicPoiResponse.id;
        this.position = new Coordinates(dynamicPoiResponse.position) ;
        this.poitype = dynamicPoiResponse.getPoiType();
        this.confirmed = dynamicPoiResponse.confirmed;
        this.nick = dynamicPoiResponse.getNick();
        this.rating = dynamicPoiResponse.getRating();
        this.lastnotify = dynamicPoiResponse.getLastnotify();
        this.avatarUrl = dynamicPoiResponse.getAvatarUrl();
    }

    public long getId() {
        return id;
    }

    public int getPoiTypeNum() {
        return poitype;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public String getNick() {
        return nick;
    }

    public int getRating() {
        return rating;
    }

    public long getLastnotify() {
        return lastnotify;
    }

    public Coordinates getPosition() {
        return position;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Concatenates position implicitly, so a null position prints as "null" instead of throwing.
     * It covers every field except avatarUrl.
     */
    @Override
    public String toString() {
        return "DynamicPoi{" +
                "id=" + id +
                ", poitype=" + poitype +
                ", position=" + position +
                ", confirmed=" + confirmed +
                ", nick='" + nick + '\'' +
                ", rating=" + rating +
                ", lastnotify=" + lastnotify +
                '}';
    }
}
