package cloud.priravo.analytics.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * How far one delivered action got (its conversion type); only a higher type replaces a stored one.
 */
@Entity
public class ActionConversion {

    private int type;
    @PrimaryKey
    @NonNull
    private String actionInstanceUuid;
    private long date;
    private String geohash;

    public ActionConversion(String actionInstanceUuid, int type) {
        this.actionInstanceUuid = actionInstanceUuid;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @NonNull
    public String getActionInstanceUuid() {
        return actionInstanceUuid;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }
}
