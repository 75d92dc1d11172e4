package com.solnoria.bluetooth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import pl.lorletix.pelnodex.alert.service.PelnodexAlertService

/**
 * Target of the wake-up alarm that BluetoothManager sets while the device dozes: the alert service
 * is started again (if enabled), so the connection to the peripheral goes on.
 */
class ServiceBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == BluetoothManager.WAKE_UP_ACTION) {
            PelnodexAlertService.startIfEnabled(context)
        }
    }
}
