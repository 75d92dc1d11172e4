/*
 * Implements the geofence manager contract without doing any geofencing. The update, availability,
 * start-monitoring and location calls only write a warning. Transition, clear and listener calls
 * do nothing at all. The manager reports that it is not monitoring and that it is using fallback,
 * so callers can detect this mode.
 */
package app.geofence;

import android.location.Location;

import cloud.priravo.sdk.geo.ProxiCloudGeofenceData;

import androidx.annotation.NonNull;

import app.sdk.core.Logger;

import java.util.Set;

/**
 * Stand-in used when Play Services are missing; it only logs and never triggers events.
 */
public class DummyGeofenceManager implements GeofenceManager {

    /**
     * Prepended to every warning this class writes, including the one logged by the constructor.
     */
    private static final String LOG_PREFIX = "Play Services not available: ";

    @Override
    public void updateGeofences(Set<String> geofenceIds) {
        Logger.log.warn(LOG_PREFIX + "geofences could not be updated");
    }

    /**
     * Transitions are dropped silently, without even a warning.
     */
    @Override
    public void onGeofenceTransition(ProxiCloudGeofenceData geofenceData, boolean didEnter, Location transitionLocation, String timestamp) {
    }

    @Override
    public void ensureAvailable() {
        Logger.log.warn(LOG_PREFIX + "geofences not available");
    }

    @Override
    public boolean isMonitoring() {
        // Always false, because startMonitoring never starts anything.
        return false;
    }

    @Override
    public void startMonitoring() {
        Logger.log.warn(LOG_PREFIX + "could not start monitoring geofences");
    }

    @Override
    public void clear() {

    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        Logger.log.warn(LOG_PREFIX + "location could not be updated");
    }

    /**
     * Listeners are never stored, so none is ever notified and removeListener has nothing to drop.
     */
    @Override
    public void addListener(GeofenceEventListener listener) {

    }

    @Override
    public void removeListener(GeofenceEventListener listener) {

    }

    @Override
    public boolean isUsingFallback() {
        // Always true, which lets callers tell this manager apart from a working one.
        return true;
    }

    public DummyGeofenceManager() {
        Logger.log.warn(LOG_PREFIX + "dummy geofence manager is used, no events will be triggered");
    }
}
