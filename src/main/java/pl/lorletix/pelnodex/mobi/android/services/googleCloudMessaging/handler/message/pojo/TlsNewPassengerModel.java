/*
 * Gson-mapped payload of a push message about a passenger and a track. The numeric status from
 * JSON is turned into a Status enum on first read and cached. setStatus replaces only that cached
 * enum and leaves the raw int unchanged.
 */
package pl.lorletix.pelnodex.mobi.android.services.googleCloudMessaging.handler.message.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TlsNewPassengerModel {

    @SerializedName("trackId")
    @Expose
    private long trackId;

    @SerializedName("startPlace")
    @Expose
    private String startPlace;

    @SerializedName("endPlace")
    @Expose
    private String endPlace;

    @SerializedName("trackDate")
    @Expose
    private long trackDate;

    @SerializedName("status")
    @Expose
    private int status;

    /**
     * Cache for getStatus; it has no Gson annotations, so it is filled in lazily rather than read
     * from JSON.
     */
    private Status enumStatus;

    @SerializedName("nick")
    @Expose
    private String nick;

    @SerializedName("awatar")
    @Expose
    private String awatar;

    public Status getStatus() {
        // The conversion runs only once. If JSON omitted "status", the int stays 0, which matches
        // no constant, so the result is UNKNOWN.
        if (this.enumStatus == null) {
            this.enumStatus = Status.valueOf(this.status);
        }

        return this.enumStatus;
    }

    public void setStatus(Status status) {
        this.enumStatus = status;
    }

    /**
     * @return The trackId
     */
    public long getTrackId() {
        return trackId;
    }

    /**
     * @param trackId The trackId
     */
    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    /**
     * @return The startPlace
     */
    public String getStartPlace() {
        return startPlace;
    }

    /**
     * @param startPlace The startPlace
     */
    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    /**
     * @return The endPlace
     */
    public String getEndPlace() {
        return endPlace;
    }

    /**
     * @param endPlace The endPlace
     */
    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    /**
     * @return The trackDate
     */
    public long getTrackDate() {
        return trackDate;
    }

    /**
     * @param trackDate The trackDate
     */
    public void setTrackDate(long trackDate) {
        this.trackDate = trackDate;
    }

    /**
     * @return The nick
     */
    public String getNick() {
        return nick;
    }

    /**
     * @param nick The nick
     */
    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAwatar() {
        return awatar;
    }

    public void setAwatar(String awatar) {
        this.awatar = awatar;
    }

    public enum Status {
        TLS_BOOK(1), TLS_UNBOOK(4), UNKNOWN(-666);

        final int value;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * This is an int overload beside the enum's built-in valueOf(String). It scans the
         * constants linearly: 4 gives TLS_UNBOOK, and any value without a match (e.g. 2 or 0)
         * gives UNKNOWN rather than throwing.
         */
        public static Status valueOf(int val) {
            for (Status s : Status.values()) {
                if (val == s.getValue()) {
                    return s;
                }
            }

            return UNKNOWN;
        }
    }
}
