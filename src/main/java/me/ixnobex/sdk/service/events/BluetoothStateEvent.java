/*
 * Immutable message holding whether Bluetooth is enabled, fixed when the event is built.
 */
package me.ixnobex.sdk.service.events;

public class BluetoothStateEvent {

    private final boolean isBluetoothEnabled;

    public BluetoothStateEvent(boolean isBluetoothEnabled) {
        this.isBluetoothEnabled = isBluetoothEnabled;
    }

    public boolean isBluetoothEnabled() {
        return isBluetoothEnabled;
    }
}
