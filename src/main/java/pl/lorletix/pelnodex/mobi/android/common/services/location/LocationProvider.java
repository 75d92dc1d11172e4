package pl.lorletix.pelnodex.mobi.android.common.services.location;

import android.location.Location;

import app.events2.LastLocationStore;
import pl.lorletix.libraries.events.model.ILocation;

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
     * The current fix, else the last known location. Without either (the old LocationService that
     * fills them is not running), the best location of the app's location service; else null.
     */
    public static Location getLastLocation() {
        Location location = currentLocation;
        if (location == null) {
            location = cachedLocation;
        }
        if (location == null) {
            ILocation best = LastLocationStore.INSTANCE.getBestLocation();
            location = best != null ? best.toAndroidLocation() : null;
        }
        return location;
    }
}
