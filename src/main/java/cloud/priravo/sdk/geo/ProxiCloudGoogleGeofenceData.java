package cloud.priravo.sdk.geo;

/**
 * A geofence registered with Google Play services location.
 */
public class ProxiCloudGoogleGeofenceData extends ProxiCloudGeofenceData {

    public ProxiCloudGoogleGeofenceData(String geofenceId) {
        super(geofenceId);
    }
}
