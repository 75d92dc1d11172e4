/*
 * When a broadcast arrives after the app state reports shutdown, checks whether any service from a
 * fixed list is still running and reports it to the crash reporter. If none are running but
 * logging went on past shutdown, that is reported instead. A developer preference, honoured only
 * when push is enabled, turns the running-services report into a deliberate crash on the UI
 * thread.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.monitor;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.log2.AppLogger;
import app.log2.CrashReporter;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import app.core.runtime.config.AppConfig;
import app.state2.AppStates;
import app.util4.RunningServicesUtils;

public class ServicesMonitorReceiver extends BroadcastReceiver {
    /**
     * Simple service names matched against the running services; a name added here is checked
     * after shutdown.
     */
    private final String[] serviceNames = new String[]{
            "BeaconService",
            "HeapAnalyzerService",
            "IxnobexSdkService",
            "PelnodexFirebaseMessagingService",
            "PelnodexFirebaseInstanceIDService",
            "ScanJob",
            "SmartAccessibilityService",
            "PelnodexAlertService",
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppStates.getAppStateGetter().isShutdown()) {
            AppLogger.setShutdown(true);
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Null or an empty string both mean none of the listed services is running; otherwise
            // the string names the ones found.
            final String actualServiceNames = RunningServicesUtils.getRunningServiceNames(RunningServicesUtils.getRunningServices(activityManager), serviceNames);

            // jesli uslugi dzialaja to logujemy blad
            if (actualServiceNames != null && actualServiceNames.length() > 0) {
                CrashReporter.INSTANCE.logException(new IllegalStateException("Services still running while app is already closed: " + actualServiceNames));

                // jesli ustawiono odpowiednia opcje to klasa sie crashuje
                if (AppConfig.pushEnabled && AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.DEVELOPER_CRASH_AFTER_SHUTDOWN)) {
                    crashOnRunningServices(actualServiceNames);
                }
            } else if (AppLogger.isLogAfterShutdown()) {
                CrashReporter.INSTANCE.logException(new IllegalStateException("Logs still running while app is already closed (see logs)"));
            }
        }
    }

    private void crashOnRunningServices(final String actualServiceNames){
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                // Thrown from a posted task, so the exception escapes on the UI thread rather than
                // inside onReceive.
                throw new RuntimeException("Application is shutdown but still running! services: "+actualServiceNames);
            }
        });
    }
}
