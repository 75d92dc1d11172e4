/*
 * Holds one live reading for a dashboard parameter: its value, a progress figure, and the min and
 * max of its range. The four-argument constructor picks the max from the parameter type, while the
 * five-argument one takes it from the caller. copyFrom overwrites every field from another
 * reading, so an existing object can be updated in place.
 */
package app.obd.model;

public class ObdLiveData {
    private int value;
    private int progress;
    private ObdParamType paramType;
    private int max;
    private int min;

    public ObdLiveData(int value, int progress, int min, ObdParamType paramType) {
        this.value = value;
        this.progress = progress;
        this.paramType = paramType;
        this.min = min;

        // Only ENGINE_RPM, ENGINE_LOAD, SPEED and COOLANT_TEMP set a max here. Any other type
        // leaves max at the int default of 0, so those types need setMax or the five-argument
        // constructor. A null paramType throws NullPointerException at this switch.
        switch (paramType) {
            case ENGINE_RPM:
                this.max = 7000;
                break;
            case ENGINE_LOAD:
                this.max = 100;
                break;
            case SPEED:
                this.max = 240;
                break;
            case COOLANT_TEMP:
                this.max = 130;
                break;
        }

    }

    public void copyFrom(ObdLiveData change) {
        this.value = change.value;
        this.progress = change.progress;
        this.max = change.max;
        this.min = change.min;
        this.paramType = change.paramType;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public ObdParamType getParamType() {
        return paramType;
    }

    public int getProgress() {
        return progress;
    }

    public int getValue() {
        return value;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setValue(int value) {
        this.value = value;
    }


    public ObdLiveData(int value, int progress, int min, int max, ObdParamType paramType) {
        this.value = value;
        this.progress = progress;
        this.paramType = paramType;
        this.min = min;
        this.max = max;
    }
}
