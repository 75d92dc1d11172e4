package pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WifiInfoBroadcastReceiver : BroadcastReceiver(){

    override fun onReceive(context: Context?, intent: Intent?) {
    }

}
