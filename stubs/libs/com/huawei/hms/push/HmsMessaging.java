// Stand-in for Huawei HMS Core (com.huawei.hms, served by no registry): topic
// subscriptions; without HMS Core they go nowhere.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {

    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public void subscribe(String topic) {
    }
}
