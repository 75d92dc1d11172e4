/*
 * Callbacks for Bluetooth connection progress, disconnection and discovered devices.
 */
package app.obd.verification;

import android.bluetooth.BluetoothDevice;

public interface ConnectionCallbacks2 {
    void onConnecting();
    void onDisconnected();
    void onDeviceFound(final BluetoothDevice device);
    void onConnected();
}
