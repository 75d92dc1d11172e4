/*
 * Callback for OBD command outcomes: a connection state on success, the paired device on error.
 */
package obd.listeners;

import app.connect.model.ConnectionState;
import app.connect.model.PairedDevice;

public interface ObdCommandListener {

    void onCommandResult(ConnectionState state);

    void onCommandError(PairedDevice device);

}
