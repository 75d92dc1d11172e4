// Stand-in for Google Analytics (com.google.android.gms.analytics, whose play-services-analytics-impl
// is served by no registry): a tracker that sends nowhere.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    public void send(Map<String, String> hit) {
    }
}
