// Stand-in for Huawei HMS Core (com.huawei.hms, served by no registry): without HMS
// Core on the device no location update is ever delivered.
package com.huawei.hms.location;

import android.content.Context;
import android.os.Looper;

public class FusedLocationProviderClient {

    FusedLocationProviderClient(Context context) {
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    }
}
