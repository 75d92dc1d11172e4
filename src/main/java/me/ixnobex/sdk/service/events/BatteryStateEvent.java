/*
 * Holds an immutable snapshot of battery level, charging state and an ok flag, with a copy
 * constructor that duplicates all three fields.
 */
package me.ixnobex.sdk.service.events;

public class BatteryStateEvent {
    private final float level;
    private final boolean isCharging;
    private final boolean isOk;

    public BatteryStateEvent(BatteryStateEvent objectToCopy) {
        isOk = objectToCopy.isOk;
        isCharging = objectToCopy.isCharging;
        level = objectToCopy.level;
    }

    /**
     * Only level and charging appear in the text and isOk is left out, e.g. "level: 0.5
     * isCharging: true".
     */
    public String getBatteryStateInfo() {
        return "level: "+level+" isCharging: "+isCharging;
    }

    public float getLevel() {
        return level;
    }

    public boolean isCharging() {
        return isCharging;
    }

    public boolean isOk() {
        return isOk;
    }

    public BatteryStateEvent(float level, boolean isCharging, boolean isOk) {
        this.level = level;
        this.isCharging = isCharging;
        this.isOk = isOk;
    }
}
