// Stand-in for Huawei HMS Core (com.huawei.hms, served by no registry): receives
// location results.
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
