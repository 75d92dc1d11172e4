/*
 * Answers a broadcast by writing one debug log line only; it reads nothing from the Intent and
 * starts no work.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.poi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

public class PoiProviderAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.debug("PoiProviderAlarmReceiver - onReceive");
    }
}
