/*
 * Turns the device's last known location into a geohash string, returning null whenever no usable
 * fix exists. getGeohash checks the permission gate, then getBestLocation blocks on the fused
 * location client, first for availability and then for the last location, each wait capped at two
 * seconds. A fix is kept only if isFresh accepts its age, accuracy and validity against limits
 * read from the settings on every call. Any exception from the blocking calls is logged and
 * becomes a null result.
 */
package app.geofence;

import android.location.Location;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.sdk.core.permission.PermissionChecker;

import cloud.priravo.sdk.location.GeoHashLocation;
import cloud.priravo.sdk.settings.SettingsManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

public final class GeohashProvider2 implements GeohashSource {
    private final FusedLocationProviderClient locationClient;
    private final PermissionChecker locationGate;
    private final SettingsManager settings;

    @Inject
    public GeohashProvider2(FusedLocationProviderClient locationClient,
                            PermissionChecker locationGate,
                            SettingsManager settings) {
        this.locationClient = locationClient;
        this.locationGate = locationGate;
        this.settings = settings;
    }

    @WorkerThread
    private @Nullable
    Location getBestLocation() throws InterruptedException, ExecutionException, TimeoutException {
        // When the client reports no location available, the last location is never requested and
        // null comes back at once.
        boolean available = isLocationAvailable();

        if (!available) {
            return null;
        }

        // getLastLocation can complete with a null location; isFresh rejects null, so that case
        // also ends in a null result.
        Location location = Tasks.await(locationClient.getLastLocation(), 2, TimeUnit.SECONDS);

        if (isFresh(location)) {
            return location;
        }

        return null;
    }

    @WorkerThread
    private boolean isLocationAvailable() throws InterruptedException, ExecutionException, TimeoutException {
        LocationAvailability locationAvailability = Tasks.await(locationClient.getLocationAvailability(), 2, TimeUnit.SECONDS);
        // A null availability result counts as unavailable.
        return locationAvailability != null && locationAvailability.isLocationAvailable();
    }

    private boolean isFresh(Location location) {
        // Both limits are strict: with a max age of 60000 ms, a fix taken exactly 60000 ms ago
        // fails and one taken 59999 ms ago passes. Accuracy is checked against the radius setting
        // in the same way.
        return location != null &&
                System.currentTimeMillis() - location.getTime() < settings.getGeohashMaxAge() &&
                location.getAccuracy() < settings.getGeohashMinAccuracyRadius() &&
                LocationUtil.isValid(location);
    }

    /**
     * Tries to synchronously get a geohash from the Google Location Services API.
     *
     * @return a geohash string when successful, {@code null} if no location could be found.
     */
    @Override
    public @WorkerThread
    @Nullable
    String getGeohash() {
        boolean open = locationGate.isEnabled();
        if (!open) {
            return null;
        }

        try {
            Location location = getBestLocation();

            if (location != null) {
                return new GeoHashLocation(location).getGeohash();
            }
        } catch (Exception e) {
            // Catching InterruptedException leaves the thread's interrupt flag cleared, and the
            // exception is swallowed, so the flag is set again for callers further up.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            Log.w("GeohashProvider2", "Location lookup failed", e);
        }

        return null;
    }
}
