/*
 * Receives geofence transitions, location updates and provider changes as broadcasts and forwards
 * them to a geofence manager, using the HMS location library to decode the first two. Two static
 * factories build the pending intents that deliver those broadcasts, each with its own request
 * code and action. onReceive returns early when offline, then initializes and injects the SDK and
 * checks HMS availability. After that it fetches the manager from the injected component and
 * dispatches on the intent action; the handlers rely on that manager field being set first.
 */
package cloud.priravo.sdk.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;

import cloud.priravo.sdk.geo.ProxiCloudGeofenceData;
import cloud.priravo.sdk.geo.ProxiCloudHmsGeofenceData;
import cloud.priravo.sdk.receivers.ProxiCloudBroadcastReceiver;

import com.huawei.hms.location.GeofenceData;
import com.huawei.hms.location.LocationAvailability;
import com.huawei.hms.location.LocationResult;

import app.sdk.ProxiCloudSdk;
import app.sdk.internal.AppComponent;
import app.sdk.core.Logger;
import app.geofence.GeofenceManager;
import app.sdk.availability.ConnectivityChecker;
import app.sdk.availability.HmsAvailability;

import java.util.List;

import javax.inject.Inject;

public class HmsGeofenceReceiver extends ProxiCloudBroadcastReceiver {

    public static final String GEOFENCE_ACTION = "cloud.priravo.sdk.receiver.GEOFENCE";
    public static final String LOCATION_UPDATE_ACTION = "cloud.priravo.sdk.receiver.LOCATION_UPDATE";

    public static PendingIntent geofencePendingIntent(Context context) {
        Intent intent = new Intent(context, HmsGeofenceReceiver.class);
        intent.setAction(GEOFENCE_ACTION);
        // Request code 0 separates this pending intent from the location-update one, which uses 1.
        // On Android 12 and later the intent is marked mutable, because the location service adds
        // its event data to it when firing.
        return PendingIntent.getBroadcast(
                context,
                0,
                intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT |
                        PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT
        );
    }

    public static PendingIntent locationUpdatePendingIntent(Context context) {
        Intent intent = new Intent(context, HmsGeofenceReceiver.class);
        intent.setAction(LOCATION_UPDATE_ACTION);
        // Request code 1 and a distinct action identify this intent; it follows the same
        // mutability rule as the geofence intent.
        return PendingIntent.getBroadcast(
                context,
                1,
                intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT |
                        PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT
        );
    }

    @Inject
    public AppComponent geofenceController;

    /**
     * Set at the start of each dispatch in onReceive; the private handlers assume it is non-null.
     */
    private GeofenceManager geofenceManager;
   
    private void handleGeofenceEvent(Intent intent) {

        // Extract the geofence event
        GeofenceData dataFromIntent = GeofenceData.getDataFromIntent(intent);
        if (dataFromIntent == null) {
            Logger.Logger.error("GeofencingEvent is null", null);
            return;
        }

        // Geofencing service not available (error 10200): geofences have to be registered again.
        if (dataFromIntent.isFailure() && dataFromIntent.getErrorCode() == 10200) {
            Logger.Logger.debug("Received GEOFENCE_NOT_AVAILABLE from service, will re-register");
            geofenceManager.reRegisterGeofences();
            return;
        }

        try {
            // An IllegalArgumentException from the conversion or the forwarding loop is logged,
            // and the rest of the event is dropped.
            List<ProxiCloudGeofenceData> geofences = ProxiCloudHmsGeofenceData.from(dataFromIntent);

            // Conversion 1 is an entry, 4 a dwell; anything else counts as an exit.
            boolean isEntry = dataFromIntent.getConversion() == 1 ||
                    dataFromIntent.getConversion() == 4;

            for (ProxiCloudGeofenceData geofence : geofences) {
                Logger.Logger.debug("Received " + (isEntry ? "entry" : "exit") + " event " + geofence.getGeohash() +
                        ", radius " + geofence.getRadius());
                // Each geofence in the event is forwarded separately, with the same entry flag and
                // converting location.
                geofenceManager.onGeofenceEvent(geofence, isEntry,
                        dataFromIntent.getConvertingLocation(), "<unused>");
            }
        } catch (IllegalArgumentException x) {
            Logger.Logger.error("GeofencingEvent is invalid", x);
        }
    }

    private void handleLocationUpdate(Intent intent) {
        LocationResult result = LocationResult.extractResult(intent);
        LocationAvailability availability = LocationAvailability.extractLocationAvailability(intent);

        // Only the last location of the result is passed on; a missing availability is logged but
        // does not prevent that.
        if (result != null && result.getLastLocation() != null) {
            geofenceManager.onLocationChanged(result.getLastLocation());
        }
        if (availability == null) {
            Logger.Logger.error("Received invalid location update", null);
        }
    }
    

    private void handleProvidersChanged(Context context) {
        LocationManager service = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The manager is notified only when the GPS or network provider is enabled; providers
        // being turned off is ignored here.
        if (service == null || !isLocationProviderEnabled(service)) {
            return;
        }
        geofenceManager.onLocationProviderEnabled();
    }
    
    private boolean isLocationProviderEnabled(LocationManager locationManager) {
        // getProviders(true) lists only enabled providers, so any GPS or network entry means
        // location is on.
        List<String> allLocationProviders = locationManager.getProviders(true);
        for (String provider : allLocationProviders) {
            if (LocationManager.GPS_PROVIDER.equals(provider) || LocationManager.NETWORK_PROVIDER.equals(provider)) {
                return true;
            }
        }
        return false;
    }

    public static void setReceiverEnabled(boolean isEnabled, Context context) {
        ProxiCloudBroadcastReceiver.setComponentEnabled(isEnabled, context, HmsGeofenceReceiver.class);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Broadcasts arriving offline are dropped before any SDK setup or HMS check.
        if (!ConnectivityChecker.isConnected(context)) {
            return;
        }

        ProxiCloudSdk.init(context);
        ProxiCloudSdk.getBootstrapper().injectHmsGeofenceReceiver(this);

        // Without HMS nothing is dispatched, though the SDK has already been initialized and
        // injected.
        if(!HmsAvailability.isAvailable(context)){
            return;
        }

        String action = intent.getAction();

        if (action == null || action.isEmpty()) {
            Logger.Logger.error("Received intent without action", null);
            return;
        }

        geofenceManager = geofenceController.getGeofenceManager();
        // A disabled manager ignores every event, including provider changes.
        if (geofenceManager.isDisabled()) {
            return;
        }

        try {
            switch (action) {
                case GEOFENCE_ACTION:
                    handleGeofenceEvent(intent);
                    break;
                case LOCATION_UPDATE_ACTION:
                    handleLocationUpdate(intent);
                    break;
                // Provider changes arrive as the system's own broadcast, not through the pending
                // intents built above.
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                    handleProvidersChanged(context);
                    break;
                default:
                    Logger.Logger.error("Received intent with unknown action " + action, null);
                    break;
            }
        } catch (NoClassDefFoundError err) {
            // HMS location classes may be missing on this device; ignore.
        }
    }
    
}
