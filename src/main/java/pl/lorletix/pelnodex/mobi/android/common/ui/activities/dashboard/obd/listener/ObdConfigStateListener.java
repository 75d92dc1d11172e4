package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.obd.listener;

import app.events.navigation.ConnectionResult2.ConnectionState;

/**
 * Told the OBD connection's state, so that leaving the setup flow can report a connection.
 */
public interface ObdConfigStateListener {

    void setConnectionState(ConnectionState connectionState);
}
