package pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.device.Clock2
import app.storage.room.UninstalledAppRecord
import kotlin.concurrent.thread
import pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.database.AppUninstalledDatabase

/**
 * Stores each app removed from the device (not one being replaced by an update) with the time, in the statistics
 * scan's database (off the main thread, as Room requires).
 */
class AppInfoBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent?.action != Intent.ACTION_PACKAGE_REMOVED) return
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
        val record = UninstalledAppRecord(null, intent.data?.schemeSpecificPart, Clock2.getServerTime())
        val pending = goAsync()
        thread(name = "AppInfoBroadcastReceiver") {
            try {
                AppUninstalledDatabase.getDatabase(context)!!.getDao().insert(record)
            } finally {
                pending.finish()
            }
        }
    }

}
