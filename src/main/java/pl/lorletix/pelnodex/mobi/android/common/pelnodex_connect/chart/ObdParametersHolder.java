/*
 * Collects integer samples for OBD parameter types into separate lists and carries them across
 * Android component boundaries through the Parcelable contract. Callers either append one sample
 * at a time with addValue or swap in a whole series with setValues, then read a series back with
 * getValues. The Parcel constructor reads the five lists and then size in exactly the order
 * writeToParcel writes them, so the two must change together. The size field is set only by the
 * constructors and setValues; addValue leaves it unchanged.
 */
package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.chart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.obd.model.ObdParamType;

/**
 * Holds one integer series per ObdParamType so all five can be passed between components as a
 * single Parcelable.
 */
public class ObdParametersHolder implements Parcelable {
    /**
     * One list per parameter type; getValues hands out these same list objects, so changes made by
     * a caller are seen by the holder.
     */
    private List<Integer> engineRpmValues;
    private List<Integer> engineLoadValues;
    private List<Integer> speedValues;
    private List<Integer> coolantTempValues;
    private List<Integer> offsetValues;

    /**
     * Holds the capacity passed to the constructor, zero, the value read from a Parcel, or the
     * length of the list most recently given to setValues.
     */
    private int size;

    /**
     * The size is only an initial ArrayList capacity; every list still starts empty.
     */
    public ObdParametersHolder(int size) {
        engineRpmValues = new ArrayList<>(size);
        engineLoadValues = new ArrayList<>(size);
        speedValues = new ArrayList<>(size);
        coolantTempValues = new ArrayList<>(size);
        offsetValues = new ArrayList<>(size);

        this.size = size;
    }

    public ObdParametersHolder(){
        engineRpmValues = new ArrayList<>();
        engineLoadValues = new ArrayList<>();
        speedValues = new ArrayList<>();
        coolantTempValues = new ArrayList<>();
        offsetValues = new ArrayList<>();

        size = 0;
    }

    /**
     * Reads in the same order writeToParcel writes; a null class loader is enough because boxed
     * Integers are written as primitive Parcel values.
     */
    private ObdParametersHolder(Parcel parcel){
        engineRpmValues = new ArrayList<>();
        parcel.readList(engineRpmValues, null);

        engineLoadValues = new ArrayList<>();
        parcel.readList(engineLoadValues, null);

        speedValues = new ArrayList<>();
        parcel.readList(speedValues, null);

        coolantTempValues = new ArrayList<>();
        parcel.readList(coolantTempValues, null);

        offsetValues = new ArrayList<>();
        parcel.readList(offsetValues, null);

        // Read last because writeToParcel writes it after all five lists.
        size = parcel.readInt();
    }

    /**
     * A parameter type not matched by any case is ignored, and the sample is dropped.
     */
    public void addValue(int value, ObdParamType param){
        switch (param){
            case ENGINE_RPM:
                engineRpmValues.add(value);
                break;
            case COOLANT_TEMP:
                coolantTempValues.add(value);
                break;
            case ENGINE_LOAD:
                engineLoadValues.add(value);
                break;
            case SPEED:
                speedValues.add(value);
                break;
            case OFFSET:
                offsetValues.add(value);
                break;
        }
    }
    /**
     * Stores the caller's list itself rather than a copy, and sets size from that one list: giving
     * SPEED a 3-element list makes getSize() return 3, whatever the other lists hold.
     */
    public void setValues(List<Integer> values, ObdParamType param){
        switch (param){
            case ENGINE_RPM:
                this.engineRpmValues = values;
                size = values.size();
                break;
            case COOLANT_TEMP:
                this.coolantTempValues = values;
                size = values.size();
                break;
            case ENGINE_LOAD:
                this.engineLoadValues = values;
                size = values.size();
                break;
            case SPEED:
                this.speedValues = values;
                size = values.size();
                break;
            case OFFSET:
                this.offsetValues = values;
                size = values.size();
                break;
        }
    }

    /**
     * Returns the live list for the type, or null when no case matches.
     */
    public List<Integer> getValues(ObdParamType param) {
        switch (param){
            case ENGINE_RPM:
                return engineRpmValues;
            case COOLANT_TEMP:
                return coolantTempValues;
            case ENGINE_LOAD:
                return engineLoadValues;
            case SPEED:
                return speedValues;
            case OFFSET:
                return offsetValues;
        }
        return null;
    }

    public int getSize() {
        return size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(engineRpmValues);
        parcel.writeList(engineLoadValues);
        parcel.writeList(speedValues);
        parcel.writeList(coolantTempValues);
        parcel.writeList(offsetValues);
        parcel.writeInt(size);
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the private Parcel constructor.
     */
    public static final Creator<ObdParametersHolder> CREATOR = new Creator<ObdParametersHolder>() {

        @Override
        public ObdParametersHolder createFromParcel(Parcel parcel) {
            return createHolder(parcel);
        }

        @Override
        public ObdParametersHolder[] newArray(int i) {
            return createHolderArray(i);
        }

        public ObdParametersHolder createHolder(Parcel parcel){
            return new ObdParametersHolder(parcel);
        }

        public ObdParametersHolder[] createHolderArray(int size){
            return new ObdParametersHolder[size];
        }
    };
}
