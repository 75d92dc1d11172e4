/*
 * Base for every point of interest, holding an immutable id, a mutable analyzer id, display state
 * and the two close-counting flags reported through CloseCountable. Two instances are equal when
 * id and analyzerId match, whatever their concrete class. getDuration reads the poi duration from
 * the selected remote configuration unless the feature is disabled.
 */
package app.poi.model2;

import java.io.Serializable;

import app.action.model.FeatureConfig;
import app.action.model.RemoteConfigRegistry;
import app.config.model.DurationConfig;
import app.device.AppEnvironment;

public abstract class AbstractPoi implements CloseCountable, Serializable {

    @Override
    public boolean canStopCountingToClose() {
        return canStopCountingToClose;
    }

    @Override
    public boolean canStartCountingToClose() {
        return canStartCountingToClose;
    }

    public final long id;
    /**
     * Part of equals and hashCode, so changing it while the object sits in a hash-based collection
     * leaves it stored under the old hash.
     */
    public int analyzerId;
    /**
     * Stays -1 until setCloseInformState is called.
     */
    public int closeInformState = -1;
    public boolean showing = false;
    public boolean canStartCountingToClose = false;
    public boolean canStopCountingToClose = false;

    public int getAnalyzerId() {
        return analyzerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using instanceof rather than a class comparison lets, for example, an AdvertPoi and a
        // UserPoi with the same id and analyzer id compare equal.
        if (!(o instanceof AbstractPoi)) return false;

        AbstractPoi that = (AbstractPoi) o;

        if (id != that.id) return false;
        return analyzerId == that.analyzerId;

    }

    public int getCloseInformState() {
        return closeInformState;
    }

    public long getId() {
        return id;
    }

    public AbstractPoi(long idPoi) {
           this.id = idPoi;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of id into the low ones; for id 5 the result is 5.
        int result = (int) (id ^ (id >>> 32));
        // an int shifted by 32 stays unchanged, so this term is always 0
        result = 31 * result + (analyzerId ^ analyzerId >>> 32);
        return result;
    }

    public long imageId;

    public long getImageId() {
        return imageId;
    }

    public int getDuration() {
        // The configuration is fetched before the check, so it is read even when the fixed 9 is
        // returned.
        DurationConfig durationConfig = RemoteConfigRegistry.getSelectedPrefs().getObject(FeatureConfig.ADVERT_DURATION, DurationConfig.class);
        if(AppEnvironment.isFeatureDisabled()){
            return 9;
        }else {
            return durationConfig.getPoiDuration();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void setAnalyzerId(int analyzerId) {
        this.analyzerId = analyzerId;
    }

    public void setCanStartCountingToClose(boolean canStartCountingToClose) {
        this.canStartCountingToClose = canStartCountingToClose;
    }

    public void setCanStopCountingToClose(boolean canStopCountingToClose) {
        this.canStopCountingToClose = canStopCountingToClose;
    }

    public void setCloseInformState(int closeInformGui) {
        this.closeInformState = closeInformGui;
    }

    @Override
    public String toString() {
        return "id = " + id + " | " + getClass().getSimpleName();
    }

    public void setImageId(int resId) {
        this.imageId = resId;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
