/*
 * Contract for components that can be started and stopped and that copy battery readings onto
 * BatteryState objects.
 */
package app.battery;

import java.util.List;

import app.beacon.model.BatteryState;

public interface BatteryAware {

    void start();

    void stop();

    void updateBatteryStates(List<? extends BatteryState> iBatteryAwareList);
}
