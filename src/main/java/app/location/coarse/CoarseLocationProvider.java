package app.location.coarse;

import android.content.Context;
import android.location.LocationManager;

import app.location.ScanTimeout;
import app.location.work.TimedLocationWorker;
import app.location.coarse.network.NetworkLocationListener;
import app.location.coarse.network.PassiveLocationListener;

import java.util.LinkedList;
import java.util.List;

import me.ixnobex.sdk.service.location.provider.LocationProvidersListener;
import me.ixnobex.sdk.service.location.types.ILocationInterface;
import me.ixnobex.sdk.util.Log;

/**
 * Runs the injected coarse providers plus network and passive single-update listeners, all
 * reporting straight to the shared listener; the timed work only ends the scan.
 */
public class CoarseLocationProvider extends TimedLocationWorker {

    private LocationManager locationManager;
    private List<ILocationInterface> providers;
    private LocationProvidersListener listener;

    public CoarseLocationProvider(Context context, LocationProvidersListener listener,
                                  ILocationInterface<LocationProvidersListener>[] coarseProvider) {
        this.listener = listener;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        providers = new LinkedList<>();
        for (ILocationInterface<LocationProvidersListener> provider : coarseProvider) {
            // Injected providers get the shared listener here; the network and passive listeners
            // receive it through their constructors.
            provider.setCallback(listener);
            providers.add(provider);
        }
        providers.add(new NetworkLocationListener(context, listener));
        providers.add(new PassiveLocationListener(context, listener));
    }

    @Override
    public void start(ScanTimeout workMode) {
        super.start(workMode);
        Log.d("SingleLocations  connectIfDisconnected() - NetworkProvider " + locationManager.getAllProviders());
        // When both network and GPS are disabled, no provider is connected and the scan finishes
        // at once; passive is not checked.
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            notifyScanningFinished();
        } else {
            for (ILocationInterface i : providers) {
                i.connect();
            }
        }

    }

    @Override
    public void onWork() {
        // On timeout the scan just ends, since each fix already went to the listener when it
        // arrived.
        notifyScanningFinished();
    }

    /**
     * Used both on timeout and when no provider is enabled; disconnect on an unconnected network
     * or passive listener does nothing.
     */
    private void notifyScanningFinished() {
        cancel();
        if(listener != null) {
            listener.onCoarseLocationScanningFinished();
        }
        for (ILocationInterface i : providers) {
            i.disconnect();
        }
    }

}
