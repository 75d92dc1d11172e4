/*
 * Keys that TimedLocationWorker.start() turns into a delay through the location settings.
 */
package app.location;

public enum ScanTimeout {
	COARSE_SHORT_TIMEOUT, FINE_LONG_TIMEOUT, FINE_SHORT_TIMEOUT
}
