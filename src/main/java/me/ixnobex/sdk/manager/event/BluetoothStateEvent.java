/*
 * Immutable value that records whether Bluetooth was enabled when the event was created.
 */
package me.ixnobex.sdk.manager.event;

public class BluetoothStateEvent {

    private final boolean isBluetoothEnabled;

    public BluetoothStateEvent(boolean isBluetoothEnabled){
        this.isBluetoothEnabled = isBluetoothEnabled;
    }

    public boolean isBluetoothEnabled() {
        return isBluetoothEnabled;
    }
}
