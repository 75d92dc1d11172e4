/*
 * Holds one thank-you entry for a point of interest: who sent it, their avatar, when and for which
 * POI type. Gson maps the JSON keys AvatarUrl, Id, Nick, Timestamp and PoiType onto the fields.
 * compareTo orders entries newest first, so sorting a list puts the latest thanks at the front.
 */
package app.network.messages.poi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.poi.model.PoiType;

public class ThanksModel implements Serializable, Comparable<ThanksModel> {

    private static final long serialVersionUID = -8869791881436749716L;
    @SerializedName("AvatarUrl")
    private String avatarUrl = "";
    @SerializedName("Id")
    private long userId;
    @SerializedName("Nick")
    private String nick;
    /**
     * Stored in seconds, matching the default constructor, which divides milliseconds by 1000.
     */
    @SerializedName("Timestamp")
    private long timestamp;
    @SerializedName("PoiType")
    private PoiType poiType;

    private static Map<PoiType, Long> poiTypeCounts = new HashMap<>();

    public ThanksModel() {
        // Stamps the entry with the current time in whole seconds, so 1500 ms of epoch time gives
        // 1.
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    /**
     * userId is not set here and stays 0 until setUserId is called.
     */
    public ThanksModel(String nick, long timestamp, PoiType poiType, String avatarUrl) {
        this.nick = nick;
        this.timestamp = timestamp;
        this.poiType = poiType;
        this.avatarUrl = avatarUrl;
    }

    private long flagOf(int type) {
        return 1 << type;
    }


    @Override
    public int compareTo(ThanksModel another) {
        if (this.getTimestamp() > another.getTimestamp()) {
            return -1;
        }
        if (this.getTimestamp() < another.getTimestamp()) {
            return 1;
        }
        return 0;

    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public PoiType getPoiType() {
        return poiType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPoiType(PoiType poiType) {
        this.poiType = poiType;
    }

    @Override
    public String toString() {
        return "ThanksModel{" +
                "id=" + userId +
                ", nick='" + nick + '\'' +
                ", timestamp=" + timestamp +
                ", poiType=" + poiType +
                ", avatarUrl='" + avatarUrl + '\'' +
                '}';
    }
}
