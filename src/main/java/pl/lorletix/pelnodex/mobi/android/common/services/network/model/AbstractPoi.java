/*
 * Base model for a point of interest that can be passed between Android components as a
 * Parcelable. Besides settings such as the speed limit and notification flags, it keeps a sliding
 * window of the last five speed samples, fed by setSpeedToPoi and read back as the newest value or
 * an average. Only the id, type, speed limit, three flags and section state cross a Parcel.
 * Equality and hashing use just the id and the type.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Deque;
import java.util.LinkedList;

import app.prefs.PoiType;
import pl.lorletix.pelnodex.mobi.android.common.services.poi.section.SectionPoiState;

public abstract class AbstractPoi implements Parcelable {
    public static final String EXTRA_BUNDLE = "pl.lorletix.pelnodex.mobi.android.common.services.network.model.AbstractPoi";
    /**
     * Size of the speed window; once it is reached, each new sample drops the oldest one.
     */
    public static final int MAX_SPEED_SAMPLES = 5;
    private Deque<Float> speedList = new LinkedList<>();
    private long poiId;
    private PoiType poiType;
    private int speedLimit;
    private boolean inform = true;
    private boolean miniature = true;
    private boolean omit = false;
    private int distance;
    private int course;
    private SectionPoiState sectionPoiState = SectionPoiState.UNKNOWN;
    private ExtendedNotifyStateType extendedNotify = ExtendedNotifyStateType.NOT_SHOWN;

    protected AbstractPoi() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Distance, course, the notify
     * state and the speed samples are not parcelled, so they keep their field defaults: 0, 0,
     * NOT_SHOWN and an empty window.
     */
    protected AbstractPoi(Parcel source) {
        poiId = source.readLong();
        poiType = (PoiType) source.readSerializable();
        speedLimit = source.readInt();
        inform = source.readInt() == 1;
        miniature = source.readInt() == 1;
        omit = source.readInt() == 1;
        sectionPoiState = (SectionPoiState) source.readSerializable();
    }

    public long getPoiId() {
        return poiId;
    }

    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public PoiType getPoiType() {
        return poiType;
    }

    public void setPoiType(PoiType poiType) {
        this.poiType = poiType;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    public void setSpeedLimit(int speedLimit) {
        this.speedLimit = speedLimit;
    }

    public boolean isInform() {
        return inform;
    }

    public void setInform(boolean inform) {
        this.inform = inform;
    }

    public boolean isMiniature() {
        return miniature;
    }

    public void setMiniature(boolean miniature) {
        this.miniature = miniature;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCourse() {
        return course;
    }

    public void setCourse(int course) {
        this.course = course;
    }

    public SectionPoiState getSectionPoiState() {
        return sectionPoiState;
    }

    public void setSectionPoiState(SectionPoiState sectionPoiState) {
        this.sectionPoiState = sectionPoiState;
    }

    @Override
    public String toString() {
        return "AbstractPoi [poiId=" + poiId + ", poiType=" + poiType + ", speedLimit=" + speedLimit + ", inform="
                + inform + ", miniature=" + miniature + ", omit=" + omit + ", distance=" + distance + ", course="
                + course + "]";
    }

    public boolean isOmit() {
        return omit;
    }

    public void setOmit(boolean omit) {
        this.omit = omit;
    }

    /**
     * With five samples stored, pop removes the head, which is the oldest sample, before the new
     * value goes to the tail; for example 1,2,3,4,5 plus 6 becomes 2,3,4,5,6.
     */
    public void setSpeedToPoi(float speed) {
        if(speedList.size() == MAX_SPEED_SAMPLES) {
            speedList.pop();
        }
        speedList.addLast(speed);
    }

    /**
     * Arithmetic mean of the stored samples, for example 10, 20 and 30 give 20; with no samples
     * the sum stays 0 and 0 is returned.
     */
    public float getAvgSpeedToPoi() {
        float speed = 0;
        int itemsCount = 0;
        for(float item : speedList) {
            itemsCount++;
            speed += item;
        }
        if(itemsCount > 0) speed = speed / itemsCount;
        return speed;
    }

    /**
     * Newest sample. peekLast returns null on an empty window, and unboxing that null to float
     * throws NullPointerException, so call this only after at least one setSpeedToPoi.
     */
    public float getSpeedToPoi() {
        return speedList.peekLast();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(poiId);
        dest.writeSerializable(poiType);
        dest.writeInt(speedLimit);
        dest.writeInt(inform ? 1 : 0);
        dest.writeInt(miniature ? 1 : 0);
        dest.writeInt(omit ? 1 : 0);
        dest.writeSerializable(sectionPoiState);
    }

    public static enum ExtendedNotifyStateType {NOT_SHOWN, SHOWN, SHOWING}

    public ExtendedNotifyStateType getExtendedNotifyState() {
        return extendedNotify;
    }

    public void setExtendedNotify(ExtendedNotifyStateType extendedNotify) {
        this.extendedNotify = extendedNotify;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AbstractPoi)) return false;

        AbstractPoi that = (AbstractPoi) o;

        if (poiId != that.poiId) return false;
        return poiType == that.poiType;
    }

    @Override
    public int hashCode() {
        int result = (int) (poiId ^ (poiId >>> 32));
        result = 31 * result + (poiType != null ? poiType.hashCode() : 0);
        return result;
    }
}
