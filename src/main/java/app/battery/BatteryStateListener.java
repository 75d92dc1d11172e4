/*
 * Single-method callback that takes a BatteryStateEvent.
 */
package app.battery;

import me.ixnobex.sdk.service.events.BatteryStateEvent;

public interface BatteryStateListener {
    void onBatteryState(BatteryStateEvent batteryState);
}
