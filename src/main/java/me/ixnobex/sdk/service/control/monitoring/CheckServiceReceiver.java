/*
 * Handles the periodic check broadcast on a background thread. It ignores broadcasts tagged with
 * another app's package and cancels monitoring when the service is disabled. Otherwise it restarts
 * the service if ServiceControl reports that a restart is needed, then schedules the next check.
 * goAsync keeps the broadcast alive until the Single completes, so this work can run off the main
 * thread.
 */
package me.ixnobex.sdk.service.control.monitoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import service.ServiceHelper;

import me.ixnobex.sdk.util.Log;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import control.ServiceControl;

public class CheckServiceReceiver extends BroadcastReceiver {

    public static final String CHECK_SERVICE_ACTION = "me.CheckService";

    @Override
    public void onReceive( Context context,  Intent intent) {
        // goAsync must be paired with finish; doFinally calls finish after both success and error,
        // so the broadcast is released either way.
        final PendingResult pendingResult = goAsync();
        Single.just(intent).subscribeOn(Schedulers.io()).doFinally(pendingResult::finish).subscribe( receivedIntent -> {
                // A broadcast with no package extra, or with this app's own package, falls through
                // to the check; only a differing package name returns here.
                if (receivedIntent != null){
                    if (receivedIntent.hasExtra(Intent.EXTRA_PACKAGE_NAME)){
                        String application = receivedIntent.getStringExtra(Intent.EXTRA_PACKAGE_NAME);
                        if (!application.equals(context.getPackageName())){
                            Log.d("CheckServiceSystem - CheckServiceReceiver - onReceive sending app"+ application);
                            return;
                        }
                    }
                }

            // When the service is disabled, monitoring is cancelled and the next check is not
            // scheduled, so the loop stops here.
            if (!ServiceHelper.isServiceEnabled(context)) {
                ServiceControl.cancelMonitoring(context);
                return;
            }
            Log.d("CheckServiceSystem - CheckServiceReceiver - onReceive ");
            Log.dToSd("CheckJob.txt","CheckServiceSystem - CheckServiceReceiver - onReceive");
            if (ServiceControl.needsRestart()) {
                Log.d("CheckServiceSystem - CheckServiceReceiver - onReceive - restart ");
                ServiceHelper.restartService(context);
            }

            // Rescheduling also runs after a restart, which keeps the checks repeating.
            ServiceControl.scheduleMonitoring(context);
        });
    }

}
