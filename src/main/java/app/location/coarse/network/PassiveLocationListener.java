package app.location.coarse.network;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import me.ixnobex.sdk.enums.ProviderType;
import me.ixnobex.sdk.service.location.provider.LocationProvidersListener;
import me.ixnobex.sdk.service.location.types.ILocationInterface;
import me.ixnobex.sdk.util.Log;

/**
 * The passive provider only delivers fixes produced by other requests; each one is forwarded as
 * LOCATION_MANAGER_PASSIVE.
 */
public class PassiveLocationListener implements ILocationInterface<LocationProvidersListener> {

    private LocationManager locationManager;
    private LocationProvidersListener listener;
    private Context context;
    private Looper looper;


    public PassiveLocationListener(Context context, LocationProvidersListener listener) {
        this.listener = listener;
        this.context = context;
        this.looper = Looper.getMainLooper();
    }

    @Override
    public void connect() {
        // Fetched on first connect and reused afterwards.
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        // A missing provider or missing permission is only logged, so connect does not throw and
        // no fix arrives.
        try {
            locationManager.requestSingleUpdate(LocationManager.PASSIVE_PROVIDER, locationListener, looper);
        } catch (IllegalArgumentException e) {
            Log.e(e);
        } catch (SecurityException e) {
            Log.e(e);
        }
    }

    @Override
    public void disconnect() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * The callback comes from the constructor; the value passed here is ignored.
     */
    @Override
    public void setCallback(LocationProvidersListener callback) {


    }

    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (listener != null) {
                listener.onCoarseLocationChanged(location, ProviderType.LOCATION_MANAGER_PASSIVE);
            }

            // Removed after any delivery, null or not, unlike the network listener.
            if(locationManager != null) {
                locationManager.removeUpdates(locationListener);
            }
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
