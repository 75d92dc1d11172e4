/*
 * Callback that receives a ConnectionResult2 connection state when it changes.
 */
package obd.listeners;

import app.events.navigation.ConnectionResult2;

public interface ConnectionStateListener {

    void onStateChange(ConnectionResult2.ConnectionState connectionState);
}
