// Stand-in for Huawei HMS Core (com.huawei.hms, served by no registry): whether
// locations can be had.
package com.huawei.hms.location;

import android.content.Intent;

public class LocationAvailability {
    /** Null: without HMS Core no intent carries it. */
    public static LocationAvailability extractLocationAvailability(Intent intent) {
        return null;
    }

    public boolean isLocationAvailable() {
        return false;
    }
}
