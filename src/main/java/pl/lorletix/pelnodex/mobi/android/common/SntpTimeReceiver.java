/*
 * Broadcast receiver that only writes a debug log line each time it fires, without reading the
 * intent.
 */
package pl.lorletix.pelnodex.mobi.android.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.log2.AppLogger;

public class SntpTimeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.logDebug("SntpTimeReceiver - onReceive");
    }
}
