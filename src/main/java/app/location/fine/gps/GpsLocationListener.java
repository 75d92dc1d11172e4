package app.location.fine.gps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import me.ixnobex.sdk.enums.ProviderType;
import me.ixnobex.sdk.service.location.listeners.FineLocationChangeListener;
import me.ixnobex.sdk.service.location.types.ILocationInterface;
import me.ixnobex.sdk.util.Log;

/**
 * Asks the platform GPS provider for one fix per connect and forwards it as LOCATION_MANAGER_GPS.
 */
public class GpsLocationListener implements ILocationInterface<FineLocationChangeListener> {

    private LocationManager locationManager;
    private Context context;
    private FineLocationChangeListener listener;

    public GpsLocationListener(Context context, FineLocationChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void connect() {
        Log.d("ListeningLocations - LocationManager - connectIfDisconnected");
        // Fetched on first connect and reused; disconnect before any connect does nothing.
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        // The fix arrives on the main looper. Without location permission this throws
        // SecurityException, which is not caught here.
        locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, locationListener, Looper.getMainLooper());

    }

    @Override
    public void disconnect() {
        Log.d("ListeningLocations - LocationManager - disconnect");
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * The callback comes from the constructor; the value passed here is ignored.
     */
    @Override
    public void setCallback(FineLocationChangeListener callback) {
    }

    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Log.d("ListeningLocations - LocationListening - onLocationChanged " + location);
            if (listener != null) {
                listener.onFineLocationChanged(location, ProviderType.LOCATION_MANAGER_GPS);
            }
            // Clears the request after delivery; a fix can only follow connect, so locationManager
            // is set by now.
            locationManager.removeUpdates(locationListener);
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };
}
