/*
 * Adds controls to the listener callbacks: replacing geofences by id, availability, monitoring
 * state, listener registration and fallback status.
 */
package app.geofence;

import java.util.Set;

public interface GeofenceManager extends GeofenceEventListener {

    void updateGeofences(Set<String> geofenceIds);

    void ensureAvailable();

    boolean isMonitoring();

    void startMonitoring();

    void clear();

    void addListener(GeofenceEventListener listener);

    void removeListener(GeofenceEventListener listener);

    boolean isUsingFallback();

}
