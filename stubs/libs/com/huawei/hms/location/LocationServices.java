// Stand-in for Huawei HMS Core (com.huawei.hms, served by no registry): hands out the
// fused location client.
package com.huawei.hms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
