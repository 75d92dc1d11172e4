/*
 * Decides whether to bring the service back when a restart broadcast arrives. It starts the
 * service only while the library is enabled and no library exception is recorded. Otherwise it
 * turns monitoring off through ServiceMonitor.
 */
package me.valrovik.service.control.monitoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import me.valrovik.prefs.PreferenceKey;
import me.valrovik.prefs.Preferences;
import me.valrovik.service.ServiceLauncher;
import me.valrovik.util.Logger;

public class RestartServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // This is the same sender filter as in CheckServiceReceiver: a different package name
        // stops processing here, but a missing extra does not.
        if (intent != null && intent.hasExtra(Intent.EXTRA_PACKAGE_NAME)) {
            String sendingPackage = intent.getStringExtra(Intent.EXTRA_PACKAGE_NAME);
            if (!sendingPackage.equals(
                    context.getPackageName())) {
                Logger.log("RestartServiceReceiver - onReceive sending app" + sendingPackage);
                Logger.log("RestartServiceReceiver.txt", "RestartServiceReceiver - onReceive sending app" + sendingPackage);
                return;
            }
        }
        boolean isEnabled = Preferences.getInstance(context.getApplicationContext()).getBooleanPref(PreferenceKey.IS_LIBRARY_ENABLED);
        boolean libException = Preferences.getInstance(context).getBooleanPref(PreferenceKey.LIBRARY_EXCEPTION);

        Logger.log("RestartServiceReceiver - onReceive - isEnabled: " + isEnabled + " ,libException: " + libException);
        Logger.log("RestartServiceReceiver.txt", "RestartServiceReceiver - onReceive - isEnabled: " + isEnabled + " ,libException: " + libException);

        // For example, after BeaconService.shutdown stores enabled as false, the else branch calls
        // disable, so monitoring stops instead of relaunching the service.
        if (isEnabled && !libException) {
            ServiceLauncher.start(context.getApplicationContext());
        } else {
            ServiceMonitor.disable(context);
        }
    }
}
