package pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Both arguments may be null and neither is read, so every broadcast delivered here has no effect.
 */
class AppInfoBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
    }

}
