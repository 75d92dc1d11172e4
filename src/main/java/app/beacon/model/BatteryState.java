/*
 * Contract for objects that carry a battery level and a charging flag, both readable and settable.
 */
package app.beacon.model;

public interface BatteryState {
    int getBatteryLevel();

    boolean isBatteryCharging();

    void setBatteryCharging(boolean charging);

    void setBatteryLevel(int level);
}
