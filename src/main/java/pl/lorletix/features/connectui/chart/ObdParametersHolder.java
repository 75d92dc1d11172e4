/*
 * Collects five series of integer OBD readings (RPM, engine load, speed, coolant temperature and
 * offset), keyed by ObdParamType, plus a separate count, so they can be passed through an Android
 * Parcel. addValue appends to one series, setValues replaces one series, and getValues hands back
 * the stored list itself, so callers see and share the holder's own lists. Only the sized
 * constructor, setValues and unparcelling change count; addValue leaves it as is. writeToParcel
 * and the private Parcel constructor must keep the same order: five lists, then the count.
 */
package pl.lorletix.features.connectui.chart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.obd.model.ObdParamType;

public class ObdParametersHolder implements Parcelable {

    private List<Integer> rpmValues;
    private List<Integer> engineLoadValues;
    private List<Integer> speedValues;
    private List<Integer> coolantTempValues;
    private List<Integer> offsetValues;
    /**
     * Not kept equal to any list's size: it holds whatever the constructor, the last setValues
     * call or the parcel put there.
     */
    private int count;

    /**
     * The size only sets each list's initial capacity, so the lists start empty while count
     * already equals size; new ObdParametersHolder(10) has five empty lists and a count of 10.
     */
    public ObdParametersHolder(int size) {
        rpmValues = new ArrayList<>(size);
        engineLoadValues = new ArrayList<>(size);
        speedValues = new ArrayList<>(size);
        coolantTempValues = new ArrayList<>(size);
        offsetValues = new ArrayList<>(size);
        count = size;
    }

    public ObdParametersHolder() {
        rpmValues = new ArrayList<>();
        engineLoadValues = new ArrayList<>();
        speedValues = new ArrayList<>();
        coolantTempValues = new ArrayList<>();
        offsetValues = new ArrayList<>();
        count = 0;
    }

    /**
     * Types outside the five handled cases are silently dropped, and count does not change.
     */
    public void addValue(int obdValue, ObdParamType type) {
        switch (type) {
            case ENGINE_RPM:
                rpmValues.add(obdValue);
                break;
            case COOLANT_TEMP:
                coolantTempValues.add(obdValue);
                break;
            case ENGINE_LOAD:
                engineLoadValues.add(obdValue);
                break;
            case SPEED:
                speedValues.add(obdValue);
                break;
            case OFFSET:
                offsetValues.add(obdValue);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the internal list, not a copy, so adding to it changes the holder; types outside the
     * five cases give null.
     */
    public List<Integer> getValues(ObdParamType type) {
        switch (type) {
            case ENGINE_RPM:
                return rpmValues;
            case COOLANT_TEMP:
                return coolantTempValues;
            case ENGINE_LOAD:
                return engineLoadValues;
            case SPEED:
                return speedValues;
            case OFFSET:
                return offsetValues;
            default:
                return null;
        }
    }

    public int getCount() {
        return count;
    }

    /**
     * The list is stored by reference, and values must not be null because size() is called on it.
     * count follows whichever series was set last: setting 30 RPM values and then 20 speed values
     * leaves count at 20.
     */
    public void setValues(List<Integer> values, ObdParamType type) {
        switch (type) {
            case ENGINE_RPM:
                this.rpmValues = values;
                this.count = values.size();
                break;
            case COOLANT_TEMP:
                this.coolantTempValues = values;
                this.count = values.size();
                break;
            case ENGINE_LOAD:
                this.engineLoadValues = values;
                this.count = values.size();
                break;
            case SPEED:
                this.speedValues = values;
                this.count = values.size();
                break;
            case OFFSET:
                this.offsetValues = values;
                this.count = values.size();
                break;
            default:
                break;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here must match the read order in the Parcel constructor, or values
        // land in the wrong series.
        dest.writeList(rpmValues);
        dest.writeList(engineLoadValues);
        dest.writeList(speedValues);
        dest.writeList(coolantTempValues);
        dest.writeList(offsetValues);
        dest.writeInt(count);
    }

    /**
     * Android looks up this public static field by name to rebuild holders from a Parcel.
     */
    public static final Parcelable.Creator<ObdParametersHolder> CREATOR = new Parcelable.Creator<ObdParametersHolder>() {

        @Override
        public ObdParametersHolder createFromParcel(Parcel source) {
            return new ObdParametersHolder(source);
        }

        @Override
        public ObdParametersHolder[] newArray(int size) {
            return new ObdParametersHolder[size];
        }
    };

    private ObdParametersHolder(Parcel in) {
        // Each field is given a fresh list before readList fills it, because readList adds into an
        // existing list.
        in.readList(rpmValues = new ArrayList<Integer>(), null);
        in.readList(engineLoadValues = new ArrayList<Integer>(), null);
        in.readList(speedValues = new ArrayList<Integer>(), null);
        in.readList(coolantTempValues = new ArrayList<Integer>(), null);
        in.readList(offsetValues = new ArrayList<Integer>(), null);
        count = in.readInt();
    }
}
