/*
 * Callback pair reporting that Bluetooth was confirmed off or on.
 */
package bluetooth.restart.impl;

public interface BluetoothStateListener {
    void onDisabled();

    void onEnabled();
}
