// Stand-in for Huawei AppGallery Connect (com.huawei.agconnect, served by no registry): the app's
// AppGallery settings, of which this build has none.
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {

    private AGConnectServicesConfig() {
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    /** Null for every path, as no agconnect-services.json is bundled. */
    public String getString(String path) {
        return null;
    }
}
