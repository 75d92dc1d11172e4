package pl.lorletix.pelnodex.mobi.android.common.services.location;

import android.location.Location;

/**
 * Positions LocationService last saw, shared with the rest of the app: the current GPS fix, the
 * last accepted or coarse location, and the GPS status.
 */
public final class LocationProvider {
    /**
     * The current accepted GPS fix, or null before the first one.
     */
    public static volatile Location currentLocation;
    /**
     * The last location of any source, coarse ones included.
     */
    public static volatile Location cachedLocation;
    public static volatile GpsStatus gpsStatus = GpsStatus.INACTIVE;
    /**
     * Cleared by the first fix or coarse location.
     */
    public static volatile boolean pendingCoarse;
    /**
     * While set, incoming fixes are ignored and the current location is replayed.
     */
    public static volatile boolean useCachedLocation;
    /**
     * While set (with mock locations allowed), fused locations are not taken.
     */
    public static volatile boolean suppressed;

    private LocationProvider() {
    }

    public static Location getCurrentLocation() {
        return currentLocation;
    }

    /**
     * The current fix, else the last known location, else null.
     */
    public static Location getLastLocation() {
        Location location = currentLocation;
        return location != null ? location : cachedLocation;
    }
}
