/*
 * Receives the restart broadcast and decides whether to bring the service back. It first applies
 * the same foreign-package filter as the check receiver, then reads three stored flags. If the
 * library is disabled, has recorded an exception, or cannot start, monitoring is cancelled.
 * Otherwise the service is started in the foreground or in the background, as RestartPolicy
 * decides. The work runs on an io thread while goAsync keeps the broadcast open until doFinally
 * calls finish.
 */
package me.ixnobex.sdk.service.control.monitoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.stats.EventLogger;

import service.ServiceHelper;

import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.util.Log;

import restart.RestartPolicy;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import control.ServiceControl;

public class RestartServiceReceiver extends BroadcastReceiver {


    public static final String SERVICE_ACTION = "me.BluetoothServiceNew";

    @Override
    public void onReceive( Context context,  Intent intent) {
        final PendingResult pendingResult = goAsync();
        Single.just(intent).subscribeOn(Schedulers.io()).doFinally(pendingResult::finish).subscribe( receivedIntent -> {
                // Only a package extra naming a different app ends processing here; a missing
                // extra or this app's own package continues to the flag checks.
                if (receivedIntent != null){
                    if (receivedIntent.hasExtra(Intent.EXTRA_PACKAGE_NAME)){
                        String application = receivedIntent.getStringExtra(Intent.EXTRA_PACKAGE_NAME);
                        if (!application.equals(context.getPackageName())){
                            Log.d("RestartServiceReceiver - onReceive sending app" + application);
                            Log.dToSd("RestartServiceReceiver.txt","RestartServiceReceiver - onReceive sending app" + application);
                            return;
                        }
                    }
                }

            // The enabled flag is read through the application context, while the two failure
            // flags use the receiver's context.
            boolean isEnabled =Pref.getPreferences(context.getApplicationContext()).getBoolean(PrefType.IS_LIBRARY_ENABLED);
            boolean libException = Pref.getPreferences(context).getBoolean(PrefType.LIBRARY_EXCEPTION);
            boolean libCannotStart = Pref.getPreferences(context).getBoolean(PrefType.LIBRARY_CANNOT_START);
            Log.d("RestartServiceReceiver - onReceive - isEnabled: "+isEnabled+" ,libException: "+libException  );
            Log.dToSd("RestartServiceReceiver.txt","RestartServiceReceiver - onReceive - isEnabled: "+isEnabled+" ,libException: "+libException + " cannot start "+libCannotStart);

            EventLogger.getInstance().logEvent("restart_broadcast_receiver");
            // Any single flag is enough to stop monitoring: enabled true with libException true
            // still cancels. Only enabled true with both failure flags false reaches a start.
            if (!isEnabled || libException || libCannotStart) {
                ServiceControl.cancelMonitoring(context);
            } else {
                // Both start paths pass the application context rather than the receiver's
                // short-lived context.
                if (RestartPolicy.shouldStartInForeground(context)) {
                    ServiceHelper.startServiceInForeground(context.getApplicationContext());
                } else {
                    ServiceHelper.startService(context.getApplicationContext());
                }
            }
        });
    }
}
