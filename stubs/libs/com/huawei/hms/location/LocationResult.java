// Stand-in for Huawei HMS Core (com.huawei.hms, served by no registry): a batch of
// locations, newest last.
package com.huawei.hms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationResult {
    private final List<Location> mLocations;

    private LocationResult(List<Location> locations) {
        mLocations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations == null ? new ArrayList<Location>() : locations);
    }

    /** Null: without HMS Core no intent carries a result. */
    public static LocationResult extractResult(Intent intent) {
        return null;
    }

    public List<Location> getLocations() {
        return mLocations;
    }

    public Location getLastLocation() {
        return mLocations.isEmpty() ? null : mLocations.get(mLocations.size() - 1);
    }
}
