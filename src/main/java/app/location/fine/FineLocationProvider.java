package app.location.fine;

import device.support.internal.service.system.state.ScreenStateManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import app.config2.ConfigRegistry;
import app.location.ScanTimeout;
import app.location.fine.gps.GpsLocationListener;
import app.location.work.TimedLocationWorker;
import app.state.ScreenState;

import java.util.LinkedList;
import java.util.List;

import me.ixnobex.sdk.enums.ProviderType;
import me.ixnobex.sdk.service.location.listeners.FineLocationChangeListener;
import me.ixnobex.sdk.service.location.provider.LocationProvidersListener;
import me.ixnobex.sdk.service.location.types.ILocationInterface;
import me.ixnobex.sdk.util.Log;

/**
 * Gathers fine fixes from the injected provider and a GPS single-update listener, keeps only the
 * latest one, and reports it when the timed work runs.
 */
public class FineLocationProvider extends TimedLocationWorker {

    private List<ILocationInterface> providers;
    private LocationProvidersListener listener;
    private LocationManager locationManager;

    private Location lastLocation;
    private ProviderType lastProviderType;
    private boolean timedOut;
    private boolean connected;
    private long lastFixTime = 0;

    public FineLocationProvider(Context context, LocationProvidersListener listener,
                                ILocationInterface<FineLocationChangeListener> fineLocationProvider) {
        // Short fine timeout is the default; adjustWorkMode may swap in the long one on a given
        // connect.
        setWorkMode(ScanTimeout.FINE_SHORT_TIMEOUT);
        this.listener = listener;
        providers = new LinkedList<>();
        fineLocationProvider.setCallback(locationListener);
        providers.add(fineLocationProvider);
        providers.add(new GpsLocationListener(context, locationListener));
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The long-timeout interval is counted from construction, so the first long scan comes no
        // earlier than one interval after creation.
        lastFixTime = System.currentTimeMillis();
    }

    @Override
    public void start(ScanTimeout workMode) {
        super.start(adjustWorkMode(workMode));
        Log.d("ListeningLocations ListeningLocations connectIfDisconnected()");

        Log.d("ListeningLocation  gpsProvider " + locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) + " screenstate " + ScreenStateManager.screenState);
        // Providers are connected only while GPS is enabled and the screen is off; in every other
        // case the scan ends at once.
        if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && ScreenStateManager.screenState == ScreenState.SCREEN_OFF) {
            for (ILocationInterface l : providers) {
                l.connect();
            }
            connected = true;
            Log.d("ListeningLocations ListeningLocations connected " + connected);
        } else {
            // Set before stopListening so its guard passes and the listener still gets
            // onFineLocationScanningFinished.
            connected = true;
            stopListening();
        }
    }

    /**
     * Returns FINE_LONG_TIMEOUT at most once per longTimeoutInterval and restarts the clock when
     * it does. For example, with a 600000 ms interval and 700000 ms elapsed, this connect runs
     * long and the next 600000 ms pass the requested mode through.
     */
    private ScanTimeout adjustWorkMode(ScanTimeout workMode) {
        if(System.currentTimeMillis() - lastFixTime > ConfigRegistry.getBasicConfig().getLocationSettings().longListeningTimeout) {
            lastFixTime = System.currentTimeMillis();
            workMode = ScanTimeout.FINE_LONG_TIMEOUT;
        }

        return workMode;
    }

    @Override
    public void onWork() {
        // With no fix by the deadline the scan ends; a stored fix is reported and listening
        // continues.
        if(lastLocation != null) {
            listener.onFineLocationChanged(lastLocation, lastProviderType);
        } else {
            stopListening();
        }
    }

    private FineLocationChangeListener locationListener = new FineLocationChangeListener() {

        @Override
        public void onFineLocationChanged(Location location, ProviderType providerType) {
            // Only the first fix after a connect restarts the timeout; later fixes just overwrite
            // the stored one. stopListening clears the flag for the next connect.
            if (!timedOut) {
                Log.d("ListeningLocations ListeningLocations onFineLocationChanged restartTimeout()");
                timedOut = true;
                restart();
            }

            Log.d("ListeningLocations new fine location " + location + " providerType " + providerType);

            lastLocation = location;
            lastProviderType = providerType;
        }
    };

    public void stopListening() {
        Log.d("ListeningLocations  disconnect()");
        // Repeated stops are ignored, so scanning-finished reaches the listener once per connect.
        if (!connected) {
            Log.d("ListeningLocations  disconnect() but not connected yet - return");
            return;
        }

        // Clearing these lets the next connect restart the timeout on its first fix and keeps
        // onWork from reporting an old location.
        connected = false;
        timedOut = false;
        lastLocation = null;
        lastProviderType = null;

        cancel();

        for (ILocationInterface i : providers) {
            i.disconnect();
        }

        listener.onFineLocationScanningFinished();
        Log.d("ListeningLocations ListeningLocations connected " + connected);
    }

}
