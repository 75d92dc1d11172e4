/*
 * Keeps the latest BatteryStateEvent from the event bus and copies its charging flag and level
 * onto BatteryState objects on request. start subscribes onBatteryState through an EventsReceiver
 * on the IO dispatcher, and stop drops every subscription. Until the first event arrives,
 * updateBatteryStates leaves the items untouched.
 */
package app.battery;

import java.util.List;

import app.beacon.model.BatteryState;

import me.ixnobex.sdk.service.events.BatteryStateEvent;
import me.ixnobex.sdk.service.events.bus.EventsReceiver;

import kotlinx.coroutines.Dispatchers;

public class BatteryMonitor implements BatteryAware {
    private BatteryStateEvent batteryState;
    private EventsReceiver eventsReceiver = new EventsReceiver(this, Dispatchers.getIO());

    @Override
    public void stop() {
        eventsReceiver.unsubscribeAll();
    }

    @Override
    public void updateBatteryStates(List<? extends BatteryState> iBatteryAwareList) {
        for (BatteryState batteryAware : iBatteryAwareList) {
            if (batteryState != null) {
                batteryAware.setBatteryCharging(batteryState.isCharging());
                // The cast drops any fraction, so a level of 57.9 is stored as 57.
                batteryAware.setBatteryLevel((int) batteryState.getLevel());
            }
        }
    }

    public void onBatteryState(BatteryStateEvent batteryStateEvent) {
        batteryState = new BatteryStateEvent(batteryStateEvent);
    }

    @Override
    public void start() {
        eventsReceiver.subscribeTo(BatteryStateEvent.class,
                this::onBatteryState);
    }
}
