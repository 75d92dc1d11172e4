package app.statistics.scan

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import app.device.Clock2
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.service2.BaseService
import pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.broadcastreceiver.AppInfoBroadcastReceiver
import pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.broadcastreceiver.WifiInfoBroadcastReceiver

/**
 * Listens, while the app's services run, for finished Wi-Fi scans and for removed apps, and stores
 * when this scanning last started.
 */
class StatisticScanService(context: Context) : BaseService(context) {

    private val wifiReceiver = WifiInfoBroadcastReceiver()
    private val appReceiver = AppInfoBroadcastReceiver()
    private var registered = false

    override fun onCreateAsync() {
        super.onCreateAsync()
        ContextCompat.registerReceiver(context, wifiReceiver,
                IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION), ContextCompat.RECEIVER_EXPORTED)
        ContextCompat.registerReceiver(context, appReceiver,
                IntentFilter(Intent.ACTION_PACKAGE_REMOVED).apply { addDataScheme("package") },
                ContextCompat.RECEIVER_EXPORTED)
        registered = true
        AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.STATISTIC_SCAN_DATE, Clock2.getServerTime())
    }

    override fun onDestroyAsync() {
        // A service destroyed before its delayed create has registered nothing.
        if (registered) {
            context.unregisterReceiver(wifiReceiver)
            context.unregisterReceiver(appReceiver)
            registered = false
        }
        super.onDestroyAsync()
    }

    override fun provideUniqueServiceTag(): String = "StatisticScanService"
}
