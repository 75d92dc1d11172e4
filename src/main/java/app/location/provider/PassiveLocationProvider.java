/*
 * Receives fixes from the platform passive provider, which delivers locations that other requests
 * produce without asking for its own. connect obtains the LocationManager on first use and
 * registers passiveListener, and disconnect removes that listener. Each accepted fix is copied
 * into the shared CommonData.LAST_KNOWN_LOCATION and then handed to the callback as a coarse
 * location tagged LOCATION_MANAGER_PASSIVE.
 */
package app.location.provider;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import me.ixnobex.sdk.data.CommonData;
import me.ixnobex.sdk.enums.ProviderType;
import me.ixnobex.sdk.service.location.provider.LocationProvidersListener;
import me.ixnobex.sdk.service.location.types.ILocationInterface;
import me.ixnobex.sdk.util.Log;

public class PassiveLocationProvider implements ILocationInterface<LocationProvidersListener> {

    private LocationProvidersListener callback;
    private LocationManager locationManager;
    private Context context;

    public LocationListener passiveListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            // Drops the fix if either coordinate is exactly zero, so a point on the equator or on
            // the prime meridian is ignored as well.
            if(location == null || location.getLongitude() == 0 || location.getLatitude() == 0){
                return;
            }
            // The shared last-known location is stored before the callback check, so it still
            // updates when no callback was given.
            CommonData.LAST_KNOWN_LOCATION = new Location(location);
            if (callback != null) {
                Log.d("PassiveLocationProvider " + location);
                callback.onCoarseLocationChanged(location, ProviderType.LOCATION_MANAGER_PASSIVE);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

    };


    public PassiveLocationProvider(Context context, LocationProvidersListener callback) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * The listener passed here is not stored; the callback stays the one given to the constructor.
     */
    @Override
    public void setCallback(LocationProvidersListener listener) {
    }

    @Override
    public void connect() {
        // The manager is fetched on the first connect; a disconnect before any connect finds it
        // null and does nothing.
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        try {
            // Minimum interval of 5000 ms and minimum distance of 0 m; callbacks are delivered on
            // the main thread's looper.
            locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, TimeUnit.SECONDS.toMillis(5), 0, passiveListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            Log.e(e);
        }
    }

    @Override
    public void disconnect() {
        if (locationManager != null) {
            locationManager.removeUpdates(passiveListener);
        }
    }

}
