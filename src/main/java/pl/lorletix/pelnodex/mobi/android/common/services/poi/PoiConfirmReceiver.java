package pl.lorletix.pelnodex.mobi.android.common.services.poi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * onReceive ignores the intent, so a broadcast delivered here has no effect.
 */
public class PoiConfirmReceiver extends BroadcastReceiver {
    public PoiConfirmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This method is called when the BroadcastReceiver is receiving
        // an Intent broadcast.
    }
}
