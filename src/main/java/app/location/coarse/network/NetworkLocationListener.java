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
 * Asks the network provider for one fix per connect and forwards it as LOCATION_MANAGER_NETWORK.
 */
public class NetworkLocationListener implements ILocationInterface<LocationProvidersListener> {

    private LocationManager locationManager;
    private LocationProvidersListener listener;
    private Context context;
    private Looper looper;

    public NetworkLocationListener(Context context, LocationProvidersListener listener) {
        this.listener = listener;
        this.context = context;
        this.looper = Looper.getMainLooper();
    }

    @Override
    public void connect() {
        // Looked up again on every connect, not cached.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, looper);
        } catch(IllegalArgumentException e) {
            Log.e(e);
        } catch(SecurityException e) {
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
            // A null location is still forwarded, but the request is removed only after a non-null
            // one.
            if (listener != null)
                listener.onCoarseLocationChanged(location, ProviderType.LOCATION_MANAGER_NETWORK);
            if (location != null)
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
