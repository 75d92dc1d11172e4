package modes;

/**
 * What a paired GATT device is doing for the app: its normal state, ringing for find-me, raising the alarm, or
 * pairing (GattDevice switches between them as requests arrive).
 */
public enum GattDeviceMode {
	NORMAL_MODE,
	FIND_DEVICE_MODE,
	ALARM_MODE,
	PAIR_MODE,
}
