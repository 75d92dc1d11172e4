/*
 * Watches location in the foreground and reports geofence entries to registered listeners while
 * the app has location permission but not background location permission. startMonitoring
 * registers a callback with the fused location provider. Each fix goes to the DeviceState
 * resolver, which returns nearby geofence ids. buildGeofences keeps only the ids whose data yields
 * a valid Geofence, and checkGeofences measures the distance to each of those. enteredSet is
 * stored as JSON in SharedPreferences and maps each geofence counted as entered to a UUID made at
 * entry, so a geofence is reported once until its id drops out of the resolver's results.
 */
package app.location.geofence;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cloud.priravo.sdk.geo.ProxiCloudGeofenceData;
import cloud.priravo.sdk.geo.ProxiCloudGoogleGeofenceData;
import cloud.priravo.sdk.settings.SettingsManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.reflect.TypeToken;

import app.sdk.JsonSerializer;
import app.sdk.availability.GmsAvailability;
import app.sdk.core.Logger;
import app.geofence.DeviceState;
import app.geofence.GeofenceEventListener;
import app.geofence.GeofenceManager;
import app.sdk.core.permission.PermissionChecker;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ForegroundGeofenceManager implements GeofenceManager {
    /**
     * Same key as in HmsGeofenceManager, so both classes read and write one stored map when they
     * are given the same SharedPreferences.
     */
    private static final String enteredSetKey = "FOREGROUND_ENTERED_SET";

    private final PermissionChecker permissions;
    private final DeviceState resolver;
    /**
     * Null when Google Play services were unavailable at construction. clear checks for null, and
     * startMonitoring checks availability again before using the client.
     */
    private final FusedLocationProviderClient locationClient;
    /**
     * ArraySet holds at most one copy of each listener, so adding the same listener twice still
     * gives one callback per event.
     */
    private final androidx.collection.ArraySet<GeofenceEventListener> listeners = new androidx.collection.ArraySet<>();
    public final SettingsManager settings;
    private final JsonSerializer jsonStore;

    private final SharedPreferences prefs;
    /**
     * Maps a geofence id to the UUID generated when that geofence was first seen inside. It is
     * never null, because loadEnteredSet falls back to an empty map.
     */
    private HashMap<String, String> enteredSet;
    private final Context context;
    /**
     * The current registration with locationClient, or null when there is none. It is kept so it
     * can be removed before a new one is made, and by clear.
     */
    private LocationCallback locationCallback;

    public ForegroundGeofenceManager(
            Context context,
            SettingsManager settings,
            SharedPreferences prefs,
            JsonSerializer jsonStore,
            PermissionChecker permissions,
            DeviceState resolver) {
        this.resolver = resolver;
        this.prefs = prefs;
        this.jsonStore = jsonStore;
        this.permissions = permissions;
        this.settings = settings;
        this.context = context;

        // Restores earlier entries so that geofences already reported before a restart are not
        // reported again.
        enteredSet = loadEnteredSet();
        if (GmsAvailability.isAvailable(context)) {
            locationClient = LocationServices.getFusedLocationProviderClient(context);
        } else {
            locationClient = null;
        }
    }

    /**
     * Returns null instead of throwing when the geofence data or the builder rejects the id with
     * IllegalArgumentException, so one bad id does not stop the others.
     */
    private Geofence buildGeofence(String id) {

        try {
            ProxiCloudGeofenceData geofenceData = new ProxiCloudGoogleGeofenceData(id);
            Geofence.Builder builder = new Geofence.Builder()
                    .setRequestId(id)
                    .setCircularRegion(
                            geofenceData.getLatitude(),
                            geofenceData.getLongitude(),
                            geofenceData.getRadius()
                    )
                    .setLoiteringDelay(settings.getGeofenceNotificationResponsiveness())
                    .setExpirationDuration(Geofence.NEVER_EXPIRE);

            if (geofenceData.getDwellTime() > 0) {
                // The dwell time is multiplied by 1000 and replaces the responsiveness delay set
                // above; a dwell time of 30 gives 30000.
                builder.setLoiteringDelay(geofenceData.getDwellTime() * 1000);
                builder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL);
            } else {
                builder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT);
            }

            return builder.build();
        } catch (IllegalArgumentException e) {
            Logger.log.warn("Invalid geofence: " + id, e);
            return null;
        }
    }

    /**
     * Callers use only the key set, which is the input ids minus those that buildGeofence
     * rejected.
     */
    private HashMap<String, Geofence> buildGeofences(Set<String> ids) {
        HashMap<String, Geofence> geofences = new HashMap<>();
        for (String id : ids) {
            Geofence geofence = buildGeofence(id);
            if (geofence != null) {
                geofences.put(id, geofence);
            }
        }
        return geofences;
    }

    /**
     * Missing JSON, empty JSON, and JSON that the serializer turns into null all give an empty
     * map.
     */
    private HashMap<String, String> loadEnteredSet() {
        String json = prefs.getString(enteredSetKey, null);
        if (json == null || json.isEmpty()) {
            return new HashMap<>();
        } else {
            // TypeToken keeps the generic HashMap<String, String> type at runtime, so the
            // serializer can build a map with the right types.
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String, String> set = jsonStore.fromJsonType(json, type);
            return set == null ? new HashMap<>() : set;
        }
    }

    private void checkGeofences(Location location, Set<String> geofenceIds) {
        // Stale entries are pruned first, so an id that left the results and comes back counts as
        // a new entry.
        removeStaleEntries(geofenceIds);

        for (String id : geofenceIds) {
            ProxiCloudGeofenceData geofenceData = new ProxiCloudGoogleGeofenceData(id);

            float[] distance = new float[1];
            Location.distanceBetween(
                    geofenceData.getLatitude(),
                    geofenceData.getLongitude(),
                    location.getLatitude(),
                    location.getLongitude(),
                    distance);

            // distanceBetween writes the distance in metres to distance[0]. A point exactly on the
            // radius counts as inside: with radius 100, a distance of 100.0 is inside and 100.1 is
            // not.
            boolean inside = distance[0] <= geofenceData.getRadius();
            // Geofences with a dwell time above zero are never reported from here, and a fix
            // outside a geofence reports nothing.
            if (inside && geofenceData.getDwellTime() == 0) {
                markEntered(geofenceData, location);
            }
        }
    }

    /**
     * Drops each entered id that is not in geofenceIds. The removal stays in memory until the next
     * markEntered saves the map.
     */
    private void removeStaleEntries(Set<String> geofenceIds) {
        Iterator<Map.Entry<String, String>> iterator = enteredSet.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            String enteredId = next.getKey();
            boolean stillMonitoring = false;
            for (String activeId : geofenceIds) {
                if (enteredId.equals(activeId)) {
                    stillMonitoring = true;
                    break;
                }
            }
            if (!stillMonitoring) {
                iterator.remove();
            }
        }
    }

    /**
     * apply updates the in-memory preferences at once and writes them to disk in the background.
     */
    private void saveEnteredSet(HashMap<String, String> enteredSet) {
        prefs.edit()
                .putString(enteredSetKey, jsonStore.toJson(enteredSet))
                .apply();
    }

    /**
     * Only the first inside fix of an entry is reported; while the id stays in enteredSet, later
     * fixes do nothing. The map is saved before listeners run, so the UUID they receive is already
     * in preferences.
     */
    private void markEntered(ProxiCloudGeofenceData geofenceData, Location location) {
        String transitionTimeUuid = enteredSet.get(geofenceData.getGeofenceId());
        if (transitionTimeUuid == null) {
            transitionTimeUuid = UUID.randomUUID().toString();
            enteredSet.put(geofenceData.getGeofenceId(), transitionTimeUuid);
            saveEnteredSet(enteredSet);

            this.onGeofenceTransition(geofenceData, true, location, transitionTimeUuid);
        }
    }

    @Override
    public void removeListener(GeofenceEventListener geofenceEventListener) {
        listeners.remove(geofenceEventListener);
    }

    @Override
    public void onGeofenceTransition(ProxiCloudGeofenceData geofenceData, boolean entered, @Nullable Location location, String transitionTimeUuid) {
        for (GeofenceEventListener listener : listeners) {
            listener.onGeofenceTransition(geofenceData, entered, location, transitionTimeUuid);
        }
    }

    @Override
    public void addListener(GeofenceEventListener geofenceEventListener) {
        listeners.add(geofenceEventListener);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // not monitoring
    }

    @Override
    public void clear() {
        // Setting the callback to null lets a later startMonitoring register afresh. enteredSet is
        // left as it is.
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
    }

    @Override
    public void ensureAvailable() {
        // not monitoring
    }

    @Override
    public boolean isMonitoring() {
        return false;
    }

    @Override
    public void updateGeofences(Set<String> geofenceIds) {
        // not monitoring
    }

    @Override
    public boolean isUsingFallback() {
        // It never "fell back"
        return false;
    }

    @Override
    public void startMonitoring() {
        if (!GmsAvailability.isAvailable(context)) {
            return;
        }

        // Goes on only when location permission is granted without background location; in every
        // other case it returns without registering.
        if (this.permissions.hasBackgroundLocationPermission() || !this.permissions.hasLocationPermission()) {
            // Only needed while location is granted without background access.
            return;
        }
        try {
            LocationRequest locationRequest = LocationRequest.create();
            // 15 * 1000 ms, so updates are requested every 15 seconds.
            locationRequest.setInterval(15 * 1000);
            locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

            // Removes any earlier callback first, so repeated calls leave a single registration.
            if (locationCallback != null) {
                locationClient.removeLocationUpdates(locationCallback);
            }
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // Only the latest fix in the result is checked.
                    Location location = locationResult.getLastLocation();

                    Set<String> ids = resolver.findGeofenceIds(location);

                    HashMap<String, Geofence> geofences = buildGeofences(ids);

                    checkGeofences(location, geofences.keySet());

                }
            };
            // Passing the main looper delivers onLocationResult on the main thread.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        } catch (Exception e) {
            Logger.log.error("Could not start foreground Geofences", e);
        }
    }
}
