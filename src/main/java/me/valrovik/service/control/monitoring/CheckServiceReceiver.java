/*
 * Handles a periodic check broadcast. It restarts the service when ServiceMonitor reports that it
 * should, and asks the service to save a checking message while a scan is running. It then runs
 * ServiceMonitor.check.
 */
package me.valrovik.service.control.monitoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import me.valrovik.scanner.BeaconScanner;
import me.valrovik.service.ServiceLauncher;
import me.valrovik.service.control.action.ControlAction;
import me.valrovik.util.Logger;

public class CheckServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that name another package are ignored, while broadcasts with no package extra
        // are processed.
        if (intent != null && intent.hasExtra(Intent.EXTRA_PACKAGE_NAME)) {
            String sendingPackage = intent.getStringExtra(Intent.EXTRA_PACKAGE_NAME);
            if (!sendingPackage.equals(
                    context.getPackageName())) {
                Logger.log("CheckServiceSystem - CheckServiceReceiver - onReceive sending app" + sendingPackage);
                return;
            }
        }
        Logger.log("CheckServiceSystem - CheckServiceReceiver - onReceive ");
        Logger.log("CheckJob.txt", "CheckServiceSystem - CheckServiceReceiver - onReceive");

        if (ServiceMonitor.shouldRestart()) {
            Logger.log("CheckServiceSystem - CheckServiceReceiver - onReceive - restart ");
            ServiceLauncher.restart(context);
        }
        if (BeaconScanner.isScanning()) {
            ServiceLauncher.sendAction(context, ControlAction.SAVE_CHECKING_MESSAGE);
        }
        // This call runs after the restart and message steps, whatever their outcome.
        ServiceMonitor.check(context);

    }
}
