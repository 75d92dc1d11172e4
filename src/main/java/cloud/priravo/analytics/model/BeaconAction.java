package cloud.priravo.analytics.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One action presented for a beacon trigger, kept until the history is uploaded.
 */
@Entity
public class BeaconAction {

    @PrimaryKey(autoGenerate = true)
    private long databaseId;
    private String actionId;
    private long timeOfPresentation;
    private int trigger;
    private String pid;
    private String geohash;
    private String actionInstanceUuid;

    public long getDatabaseId() {
        return databaseId;
    }

    public void setDatabaseId(long databaseId) {
        this.databaseId = databaseId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public long getTimeOfPresentation() {
        return timeOfPresentation;
    }

    public void setTimeOfPresentation(long timeOfPresentation) {
        this.timeOfPresentation = timeOfPresentation;
    }

    public int getTrigger() {
        return trigger;
    }

    public void setTrigger(int trigger) {
        this.trigger = trigger;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public String getActionInstanceUuid() {
        return actionInstanceUuid;
    }

    public void setActionInstanceUuid(String actionInstanceUuid) {
        this.actionInstanceUuid = actionInstanceUuid;
    }
}
