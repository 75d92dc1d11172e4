/*
 * Listener interface that receives a VehicleState through separate add and remove notifications.
 */
package app.callback;

import app.dashboard.profile.VehicleState;

public interface ConnectionListener {
    void notifyDeviceAdded(VehicleState device);
    void notifyDeviceRemoved(VehicleState device);
}
