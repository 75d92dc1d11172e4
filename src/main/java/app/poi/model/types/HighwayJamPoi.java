/*
 * Highway traffic-jam point with a jamKm count, a state code from STATE_0 to STATE_3 that starts
 * at 0, and an inform time whose end getTimeLeft computes. Its duration is fixed at 10 seconds.
 */
package app.poi.model.types;

import java.io.Serializable;

import app.device.Clock2;
import app.poi.PoiType;
import app.highway.model.Helpline;
import app.poi.model2.SimpleTypedPoi;

public class HighwayJamPoi extends SimpleTypedPoi implements Serializable {
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    private static final long serialVersionUID = -8379779066326794705L;
    private int jamKm;
    private int state = 0;
    private Helpline highway;
    /**
     * Stamped with server time when the object is created. Because the class is Serializable,
     * deserialization restores the stored value instead of taking a new one.
     */
    private final long creationTime = Clock2.getServerTime();
    private long informTime;

    public HighwayJamPoi(long id, Helpline highway) {
        // Distance and course are fixed at 0. The type is always HighwayType.
        super(id, 0, 0, PoiType.HighwayType.INSTANCE);
        this.highway = highway;
    }

    public Helpline getHighway() {
        return highway;
    }

    public int getJamKm() {
        return jamKm;
    }

    public int getState() {
        return state;
    }

    public void setHighway(Helpline highway) {
        this.highway = highway;
    }

    public void setJamKm(int jam_km) {
        this.jamKm = jam_km;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public void setInformTime(long informTime) {
        this.informTime = informTime;
    }

    /**
     * Milliseconds of the inform's duration (in seconds) left since the inform time; 0 or less once over.
     */
    public long getTimeLeft() {
        // Example: informTime 1000 and duration 10 give 11000 minus the current server time. If
        // setInformTime was never called, the base is 0 and the result is far below zero.
        return informTime + getDuration() * 1000L - Clock2.getServerTime();
    }

    @Override
    public int getDuration() {
        return 10;
    }
}
