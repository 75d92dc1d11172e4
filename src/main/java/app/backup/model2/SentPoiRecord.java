/*
 * Records one point of interest with a timestamp, id, type and sent flag, stored by Gson under the
 * shown names. The constructor sets only the timestamp and id, so poiType is 0 and sent is false
 * until their setters run. isSent and isSendDone read the same field.
 */
package app.backup.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SentPoiRecord implements Serializable {
    private static final long serialVersionUID = -1110816454635774L;
    @Expose
    @SerializedName("timeStamp")
    private long timeStamp;

    @Expose
    @SerializedName("poiId")
    private long poiId;

    @Expose
    @SerializedName("poiType")
    private int poiType;

    /**
     * The JSON key differs from the field name, so stored JSON is read and written under wasSend.
     */
    @SerializedName("wasSend")
    @Expose
    private boolean sent;

    public SentPoiRecord(long timeStamp, long poiId) {
        this.timeStamp = timeStamp;
        this.poiId = poiId;
    }

    /***
     * @return id of the poi in this record
     */
    public long getPoiId() {
        return poiId;
    }

    /***
     * @return type of the poi in this record
     */
    public int getPoiType() {
        return poiType;
    }

    /**
     * @return timeStamp of this record
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isSent() {
        return sent;
    }

    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public void setPoiType(int poiType) {
        this.poiType = poiType;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setSent(boolean wasSend) {
        this.sent = wasSend;
    }

    public boolean isSendDone() {
        return sent;
    }
}
