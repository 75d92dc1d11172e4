package cloud.priravo.sdk.geo;

import com.huawei.hms.location.Geofence;
import com.huawei.hms.location.GeofenceData;

import java.util.ArrayList;
import java.util.List;

/**
 * A geofence registered with Huawei location services.
 */
public class ProxiCloudHmsGeofenceData extends ProxiCloudGeofenceData {

    public ProxiCloudHmsGeofenceData(String geofenceId) {
        super(geofenceId);
    }

    /**
     * The geofences that an HMS event names; an id of the wrong form throws
     * IllegalArgumentException.
     */
    public static List<ProxiCloudGeofenceData> from(GeofenceData event) {
        List<ProxiCloudGeofenceData> result = new ArrayList<>();
        if (event.getConvertingGeofenceList() != null) {
            for (Geofence geofence : event.getConvertingGeofenceList()) {
                result.add(new ProxiCloudHmsGeofenceData(geofence.getUniqueId()));
            }
        }
        return result;
    }
}
