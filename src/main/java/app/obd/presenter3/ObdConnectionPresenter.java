/*
 * Contract for relaying OBD connection state to a view, with initialize and uninitialize
 * bracketing the time it listens.
 */
package app.obd.presenter3;

import app.events.navigation.ConnectionResult2;

public interface ObdConnectionPresenter {
    public void initialize();
    public void uninitialize();

    public void onConnectionStateChanged(final ConnectionResult2.ConnectionState state);
}
