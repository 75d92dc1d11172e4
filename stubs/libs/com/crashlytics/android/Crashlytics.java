// Stand-in for Fabric Crashlytics (com.crashlytics.android, served by no registry): crash reporting
// with nowhere to report to; logged exceptions go to the device log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "Non-fatal exception", throwable);
    }
}
