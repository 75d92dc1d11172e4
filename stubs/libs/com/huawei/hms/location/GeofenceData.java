// Stand-in for Huawei HMS Core (com.huawei.hms, served by no registry): a geofence
// event.
package com.huawei.hms.location;

import android.content.Intent;
import android.location.Location;

import java.util.Collections;
import java.util.List;

public class GeofenceData {

    private GeofenceData() {
    }

    /** Null: without HMS Core no intent carries an event. */
    public static GeofenceData getDataFromIntent(Intent intent) {
        return null;
    }

    public boolean isFailure() {
        return false;
    }

    public int getErrorCode() {
        return 0;
    }

    public int getConversion() {
        return 0;
    }

    public Location getConvertingLocation() {
        return null;
    }

    public List<Geofence> getConvertingGeofenceList() {
        return Collections.emptyList();
    }
}
