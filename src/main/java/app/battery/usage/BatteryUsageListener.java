/*
 * Callback that BatteryUsageController calls when battery drain with the screen off reaches its
 * threshold.
 */
package app.battery.usage;

public interface BatteryUsageListener {
    void onBigBatteryDrain();
}
