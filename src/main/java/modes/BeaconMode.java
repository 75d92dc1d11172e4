package modes;

/**
 * How a beacon device runs; a GattDevice starts out advertising.
 */
public enum BeaconMode {
	ADVERTISING,
}
