/*
 * Enumerates the connection states a GATT device can be in.
 */
package me.ixnobex.sdk.gatt.enums;

public enum GattDeviceState {
	CONNECTED,
	CONNECTING,
	INITIATED,
	DISCONNECTED,
	BLUETOOTH_TURNED_OFF,
	UNKNOWN,

}
