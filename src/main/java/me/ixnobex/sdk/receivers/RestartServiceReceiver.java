/*
 * Restarts the beacon service from a broadcast, but only when stored preferences allow it.
 * onReceive passes the intent to restartLibraryIfEnabled on a background scheduler. That method
 * ignores broadcasts that name another package. It then reads three preference flags and starts
 * the service in the foreground or the background, depending on the terminal configuration.
 */
package me.ixnobex.sdk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.config.AppConfig;

import app.service.BeaconHelper;

import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.util.Log;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class RestartServiceReceiver extends BroadcastReceiver {

    public static final String BLUETOOTH_SERVICE_NAME = "me.BluetoothServiceNew";

    @Override
    public void onReceive(final Context context, Intent intent) {
        
        // Prepare async job
        Single.just(intent)
                .subscribeOn(Schedulers.single())
                .subscribe((it) -> restartLibraryIfEnabled(context, it));
    }

    private static void restartLibraryIfEnabled(final Context context, final Intent intent) throws Exception {
        // An intent without the package extra counts as meant for this app; one naming a different
        // package is logged and dropped.
        if (intent != null && intent.hasExtra(Intent.EXTRA_PACKAGE_NAME)) {
            final String packageName = intent.getStringExtra(Intent.EXTRA_PACKAGE_NAME);
            if (!packageName.equals(context.getPackageName())) {
                Log.d("RestartServiceReceiver - onReceive sending app" + packageName);
                Log.dToSd("RestartServiceReceiver.txt", "RestartServiceReceiver - onReceive sending app" + packageName);
                return;
            }
        }
        boolean isEnabled = Pref.getPreferences(context.getApplicationContext()).getBoolean(PrefType.IS_LIBRARY_ENABLED);

        boolean libException = Pref.getPreferences(context).getBoolean(PrefType.LIBRARY_EXCEPTION);

        boolean cannotStart = Pref.getPreferences(context).getBoolean(PrefType.LIBRARY_CANNOT_START);
        Log.d("RestartServiceReceiver - onReceive - isEnabled: " + isEnabled + " ," + "libException: " + libException);
        Log.dToSd("RestartServiceReceiver.txt", "RestartServiceReceiver - onReceive - isEnabled: " + isEnabled + " ," + "libException: " + libException + " cannot start " + cannotStart);
        // Starting needs enabled true, exception false and cannot-start false; any other
        // combination leaves the service alone.
        if (isEnabled && !libException && !cannotStart) {
            // A true result selects a foreground start, false a background start, and both use the
            // application context.
            if (AppConfig.loadTerminalConfig(context)) {
                BeaconHelper.startInForeground(context.getApplicationContext());
            } else {
                BeaconHelper.startInBackground(context.getApplicationContext());
            }
        }
    }
}
