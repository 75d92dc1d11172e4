/*
 * When a broadcast arrives, stops the DVR service through a controller built from the DVR config,
 * but only if the stored preference says recording was started.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.dvr.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.core.runtime.config.AppConfig;

public class ShutdownBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.DVR_REC_STARTED)) {
            AppConfig.getDvrConfig().createController(context).stopDvrService();
        }
    }
}
