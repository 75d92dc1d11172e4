/*
 * Speed point for a measured section, tracking the section length and a state code among the
 * STATE_ constants, which starts at STATE_NOT_STARTED (-1).
 */
package app.poi.model.types;

import app.poi.PoiType;
import app.log2.AppLogger;
import app.poi.model2.SpeedPoi;

public class SectionPoi extends SpeedPoi<app.poi2.SectionPoi> {
    public static final int STATE_ENTERED = 2;
    public static final int STATE_PASSED = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_NOT_STARTED = -1;
    public static final int STATE_INIT = 0;
    public static final int STATE_STARTED = 1;
    private double sectionLength;
    private int state = STATE_NOT_STARTED;

    public SectionPoi(app.poi2.SectionPoi poi) {
        super(poi);
    }

    public double getSectionLength() {
        return sectionLength;
    }

    public int getState() {
        return state;
    }

    /**
     * True only for STATE_PASSED (3) or STATE_FAILED (4); every other code, including -1, counts
     * as not completed.
     */
    public boolean isCompleted() {
        return getState() == STATE_PASSED || getState() == STATE_FAILED;
    }

    public void setSectionLength(double sectionPoiLength) {
        this.sectionLength = sectionPoiLength;
    }

    public void setState(int state) {
        // Every change is logged with the new code appended, for example
        // "SectionInformStatusState3".
        AppLogger.logDebug("SectionInformStatusState" + state);
        this.state = state;
    }

    public SectionPoi(app.poi2.SectionPoi poi, int analyzerId) {
        super(poi);
        this.analyzerId = analyzerId;
    }

    /**
     * Distance and course are fixed at 0.
     */
    public SectionPoi(long id, PoiType poiType) {
        super(id, 0, 0, poiType);
    }
}
