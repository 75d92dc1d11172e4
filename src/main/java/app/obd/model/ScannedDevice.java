/*
 * Pairs a Bluetooth device found by a scan with the signal strength reported for it; setters let
 * both be replaced.
 */
package app.obd.model;

import android.bluetooth.BluetoothDevice;

public class ScannedDevice {
    private BluetoothDevice device;
    /**
     * Kept as a short, the type Android's Bluetooth discovery broadcast uses for its RSSI extra.
     */
    private short rssi;

    public ScannedDevice(BluetoothDevice device, short rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public short getRssi() {
        return rssi;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setRssi(short rssi) {
        this.rssi = rssi;
    }
}
