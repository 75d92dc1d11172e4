/*
 * Describes a device event: either an RSSI reading, built with the int constructor and tagged
 * RSSI_CHANGED, or a state change tagged with the given Type. Only rssi can be changed after
 * construction.
 */
package me.ixnobex.sdk.gatt.events;

import me.ixnobex.sdk.gatt.model.GattDevice;

public class GattEvent {

    public enum Type {
        RSSI_CHANGED,
        CONNECTED,
        CONNECTING,
        INITIATED,
        PAIR_FLAG_SUCCESS,
        PAIR_FLAG_FAILED,
        DISCONNECTED
    }

    private GattDevice device;
    private int rssi;
    private Type type;

    public GattEvent(GattDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
        this.type = GattEvent.Type.RSSI_CHANGED;
    }

    /**
     * rssi stays at the int default of 0 for events built with this constructor.
     */
    public GattEvent(GattDevice device, Type type) {
        this.device = device;
        this.type = type;
    }

    public GattDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public Type getType() {
        return type;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
