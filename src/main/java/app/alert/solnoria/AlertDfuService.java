/*
 * Configures the Nordic DFU service so that tapping its progress notification opens
 * DfuLauncherActivity, with library debug mode enabled.
 */
package app.alert.solnoria;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * Nordic DFU service whose notifications open {@link DfuLauncherActivity}.
 */
public class AlertDfuService extends DfuBaseService {
    @Override
    public Class<? extends Activity> getNotificationTarget() {
        return DfuLauncherActivity.class;
    }

    @Override
    public boolean isDebug() {
        return true;
    }
}
