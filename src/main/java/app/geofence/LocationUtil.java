package app.geofence;

import android.location.Location;

/**
 * Checks on a location fix before it is turned into a geohash.
 */
public final class LocationUtil {

    private LocationUtil() {
    }

    /**
     * A fix is valid when its coordinates lie in range and it is not the empty (0, 0) fix.
     */
    public static boolean isValid(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        return latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180
                && !(latitude == 0 && longitude == 0);
    }
}
