/*
 * Serializable record of a slow-school point: its POI id, the user's speed and whether it has been
 * passed, plus a mutable closeInformGui value that starts at -1 and is left out of equals and
 * hashCode.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views.alerts.bar.model;

import java.io.Serializable;

public class SlowSchoolInfo implements Serializable {
    private static final long serialVersionUID = -1225031036797309462L;
    private boolean isPassed;
    private float userSpeed;
    private long poiId;
    private int closeInformGui = -1;

    /**
     * Slow school info model
     *
     * @param isPassed  whether the slow school has been passed
     * @param userSpeed user speed
     * @param poiId     poi id of slow school
     */
    public SlowSchoolInfo(boolean isPassed, float userSpeed, long poiId) {
        this.isPassed = isPassed;
        this.userSpeed = userSpeed;
        this.poiId = poiId;
    }

    public boolean isPassed() {
        return isPassed;
    }

    public float getUserSpeed() {
        return userSpeed;
    }

    public long getPoiId() {
        return poiId;
    }

    public int getCloseInformGui() {
        return closeInformGui;
    }

    public void setCloseInformGui(int closeInformGui) {
        this.closeInformGui = closeInformGui;
    }

    @Override
    public boolean equals(Object o) {
        // Accepts o only when this object's class is o's class or a subclass of it.
        if (o == null || !o.getClass().isAssignableFrom(getClass())) {
            return false;
        }
        SlowSchoolInfo other = (SlowSchoolInfo) o;

        // Speeds are compared with ==, so 0.0f and -0.0f count as equal.
        return poiId == other.poiId && userSpeed == other.userSpeed && isPassed == other.isPassed;
    }

    @Override
    public int hashCode() {
        int result = (int) (poiId ^ (poiId >>> 32));
        // Since -0.0f == 0.0f, both hash to 0, matching the comparison in equals.
        result = 31 * result + (userSpeed != 0.0f ? Float.floatToIntBits(userSpeed) : 0);
        result = 31 * result + (isPassed ? 1 : 0);
        return result;
    }
}
