/*
 * Contract for receiving trip data as VehicleState events and ending the session with finish,
 * between initialize and uninitialize.
 */
package app.obd.presenter3;

import app.dashboard.profile.VehicleState;

public interface ObdSessionPresenter {
    public void initialize();
    public void uninitialize();

    void onTripData(final VehicleState event);

    void finish();
}
