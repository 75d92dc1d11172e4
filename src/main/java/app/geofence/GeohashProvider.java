package app.geofence;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.Nullable;

import cloud.priravo.sdk.location.GeoHashLocation;
import cloud.priravo.sdk.settings.SettingsManager;

/**
 * Supplies the geohash of the best last known location of the system location manager, or null
 * when there is none, it is stale or inaccurate, or reading it fails.
 */
public class GeohashProvider implements GeohashSource {
    private final LocationManager locationManager;
    private final SettingsManager settings;

    public GeohashProvider(LocationManager locationManager, SettingsManager settings) {
        this.locationManager = locationManager;
        this.settings = settings;
    }

    @SuppressLint("MissingPermission")
    @Nullable
    private Location getBestLocation() {
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * The same limits as GeohashProvider2: younger than the max age and more accurate than the
     * accuracy radius.
     */
    private boolean isFresh(Location location) {
        return location != null &&
                System.currentTimeMillis() - location.getTime() < settings.getGeohashMaxAge() &&
                location.getAccuracy() < settings.getGeohashMinAccuracyRadius() &&
                LocationUtil.isValid(location);
    }

    @Override
    @Nullable
    public String getGeohash() {
        try {
            Location location = getBestLocation();
            if (isFresh(location)) {
                return new GeoHashLocation(location).getGeohash();
            }
        } catch (Exception e) {
            // No permission or no provider: the same as having no location.
        }
        return null;
    }
}
