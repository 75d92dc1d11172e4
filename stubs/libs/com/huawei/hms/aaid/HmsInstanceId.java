// Stand-in for Huawei HMS Core (com.huawei.hms, served by no registry): push tokens;
// without HMS Core there is none.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** Always fails: HMS Core is not on this device. */
    public String getToken(String appId, String scope) {
        throw new IllegalStateException("HMS Core is not available");
    }
}
