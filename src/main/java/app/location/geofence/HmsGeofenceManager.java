/*
 * Tracks foreground geofence entries through Huawei Mobile Services location updates while
 * location permission is granted without background access. startMonitoring registers a location
 * callback. Each fix goes to the DeviceState resolver for nearby ids, buildGeofences drops the ids
 * whose data is invalid, and checkGeofences tests the distance to each remaining geofence.
 * enteredSet, stored as JSON in SharedPreferences, records each geofence already reported along
 * with the UUID made at entry, and listeners get one entry event per geofence until its id leaves
 * the resolver's results.
 */
package app.location.geofence;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cloud.priravo.sdk.geo.ProxiCloudGeofenceData;
import cloud.priravo.sdk.geo.ProxiCloudHmsGeofenceData;
import cloud.priravo.sdk.settings.SettingsManager;

import com.google.gson.reflect.TypeToken;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.Geofence;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationServices;

import app.sdk.JsonSerializer;
import app.sdk.availability.HmsAvailability;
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

public class HmsGeofenceManager implements GeofenceManager {
    /**
     * Shares this key with ForegroundGeofenceManager, so with the same SharedPreferences both
     * classes see one stored map.
     */
    private static final String enteredSetKey = "FOREGROUND_ENTERED_SET";

    private final PermissionChecker permissions;
    private final DeviceState resolver;
    /**
     * Created in the constructor with no availability check; startMonitoring checks HMS
     * availability before registering.
     */
    private final FusedLocationProviderClient locationClient;
    private final androidx.collection.ArraySet<GeofenceEventListener> listeners = new androidx.collection.ArraySet<>();
    private final JsonSerializer jsonStore;

    private final SharedPreferences prefs;
    /**
     * Maps a geofence id to the UUID made at its first inside fix. It is never null, because
     * loadEnteredSet returns an empty map on any missing or unreadable value.
     */
    private final HashMap<String, String> enteredSet;
    private final Context context;
    private final SettingsManager settings;
    private LocationCallback locationCallback;

    public HmsGeofenceManager(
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
        this.context = context;
        this.settings = settings;

        // Loads earlier entries so that geofences reported before a restart are not reported
        // again.
        enteredSet = loadEnteredSet();
        locationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * Returns null when the geofence data or the builder throws IllegalArgumentException, so a bad
     * id is skipped instead of aborting the batch.
     */
    private Geofence buildGeofence(String id) {
        try {
            ProxiCloudGeofenceData geofenceData = new ProxiCloudHmsGeofenceData(id);
            Geofence.Builder builder = new Geofence.Builder()
                    .setUniqueId(id)
                    .setRoundArea(
                            geofenceData.getLatitude(),
                            geofenceData.getLongitude(),
                            geofenceData.getRadius())
                    .setValidContinueTime(-1L)
                    .setNotificationInterval(settings.getGeofenceNotificationResponsiveness());

            if (geofenceData.getDwellTime() > 0) {
                // The dwell time times 1000 becomes the dwell delay, so 45 becomes 45000.
                // Dwell-time geofences also get a different conversions value from the others.
                builder.setDwellDelayTime(geofenceData.getDwellTime() * 1000);
                builder.setConversions(6);
            } else {
                builder.setConversions(3);
            }

            return builder.build();
        } catch (IllegalArgumentException e) {
            Logger.log.warn("Invalid geofence: " + id, e);
            return null;
        }
    }

    /**
     * Only the key set is used by callers: the input ids minus the ones buildGeofence rejected.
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
     * Null or empty JSON, or a null result from the serializer, all give an empty map.
     */
    private HashMap<String, String> loadEnteredSet() {
        String json = prefs.getString(enteredSetKey, null);
        if (json == null || json.isEmpty()) {
            return new HashMap<>();
        } else {
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String, String> set = jsonStore.fromJsonType(json, type);
            return set == null ? new HashMap<>() : set;
        }
    }

    private void checkGeofences(Location location, Set<String> geofenceIds) {
        // Pruning first means an id that left the resolver's results and later returns is treated
        // as a new entry.
        removeStaleEntries(geofenceIds);

        for (String id : geofenceIds) {
            ProxiCloudGeofenceData geofenceData = new ProxiCloudHmsGeofenceData(id);

            float[] distance = new float[1];
            Location.distanceBetween(
                    geofenceData.getLatitude(),
                    geofenceData.getLongitude(),
                    location.getLatitude(),
                    location.getLongitude(),
                    distance);

            // distance[0] is in metres, and being on the radius counts as inside; with radius 50,
            // 50.0 is inside and 50.2 is outside.
            boolean inside = distance[0] <= geofenceData.getRadius();
            // Only geofences with zero dwell time are reported here, and an outside fix produces
            // no event.
            if (inside && geofenceData.getDwellTime() == 0) {
                markEntered(geofenceData, location);
            }
        }
    }

    /**
     * Removes entered ids that are not in geofenceIds. This is saved only when markEntered next
     * writes the map.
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
     * apply commits to memory at once and writes to disk asynchronously.
     */
    private void saveEnteredSet(HashMap<String, String> enteredSet) {
        prefs.edit()
                .putString(enteredSetKey, jsonStore.toJson(enteredSet))
                .apply();
    }

    /**
     * Does nothing while the id is already in enteredSet, so repeated inside fixes give one event.
     * The map is saved before listeners are notified.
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
        // Clearing the field lets startMonitoring register a new callback later; enteredSet is not
        // touched.
        if (locationCallback != null) {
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
        if (!HmsAvailability.isAvailable(context)) {
            return;
        }

        // Registers only when location permission is granted without background permission;
        // otherwise it returns at once.
        if (this.permissions.hasBackgroundLocationPermission() || !this.permissions.hasLocationPermission()) {
            // Only needed while location is granted without background access.
            return;
        }
        try {
            LocationRequest locationRequest = LocationRequest.create();
            // 15 * 1000 ms requests a fix every 15 seconds.
            locationRequest.setInterval(15 * 1000);
            locationRequest.setPriority(102);

            // Removes the earlier callback so that repeated calls keep a single registration.
            if (locationCallback != null) {
                locationClient.removeLocationUpdates(locationCallback);
            }
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // Only the newest fix in the result is checked.
                    Location location = locationResult.getLastLocation();

                    Set<String> ids = resolver.findGeofenceIds(location);

                    HashMap<String, Geofence> geofences = buildGeofences(ids);

                    checkGeofences(location, geofences.keySet());

                }
            };
            // The main looper makes onLocationResult run on the main thread.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        } catch (Exception e) {
            Logger.log.error("Could not start foreground Geofences", e);
        }
    }
}
