/*
 * Callbacks for geofence transitions and location updates. The transition location may be null,
 * but a changed location must not be.
 */
package app.geofence;

import android.location.Location;

import cloud.priravo.sdk.geo.ProxiCloudGeofenceData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface GeofenceEventListener {

    void onGeofenceTransition(ProxiCloudGeofenceData geofenceData, boolean didEnter, @Nullable Location transitionLocation, String timestamp);

    void onLocationChanged(@NonNull Location location);
}
