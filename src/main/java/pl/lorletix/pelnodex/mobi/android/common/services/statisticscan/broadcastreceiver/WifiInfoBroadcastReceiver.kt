/*
 * Reacts only to the scan-results broadcast. It reads the scan list and the current connection
 * from WifiManager and turns each through WifiDataMapper into a record. All records get one server
 * time and one location, both taken before any work starts. The Room inserts then run on a new
 * thread, and goAsync keeps the broadcast open until finish() is called in that thread's finally
 * block.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.broadcastreceiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import app.device.Clock2
import app.events2.LastLocationStore
import app.mapper.WifiDataMapper
import app.storage.room.ConnectedWifiRecord
import app.storage.room.ScannedWifiRecord
import kotlin.concurrent.thread
import pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.database.ConnectedWifiNetworksDatabase
import pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.database.ScannedWifiNetworksDatabase

/**
 * On a finished Wi-Fi scan, stores the networks found and the connected network's signal, each with the best known
 * position, in the statistics scan's databases (off the main thread, as Room requires).
 */
class WifiInfoBroadcastReceiver : BroadcastReceiver(){

    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent?.action != WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) return
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val now = Clock2.getServerTime()
        val location = LastLocationStore.bestLocation
        val mapper = WifiDataMapper()
        // orEmpty turns a null scan list into no rows; each result passes through toWifiScan with
        // the shared time before it becomes a record.
        val scanned = wifiManager.scanResults.orEmpty().map { mapper.toWifiScan(it, now) }.map {
            ScannedWifiRecord(null, it.ssid, it.bssid, it.supplicantState, it.level, it.datetimeScan, it.venueName, it.timestamp, location)
        }
        // A network id of -1: connected to none.
        val connected = wifiManager.connectionInfo?.takeIf { it.networkId != -1 }?.let { mapper.toWifiRssi(it, now) }?.let {
            ConnectedWifiRecord(null, it.ssid, it.bssid, it.supplicantState, it.level, it.timestamp, location)
        }
        // goAsync must be called before the thread starts so the broadcast stays alive after
        // onReceive returns.
        val pending = goAsync()
        thread(name = "WifiInfoBroadcastReceiver") {
            try {
                // An empty scan skips opening the scanned database, and a null connection skips
                // the connected one.
                if (scanned.isNotEmpty()) ScannedWifiNetworksDatabase.getDatabase(context)!!.getDao().insert(scanned)
                connected?.let { ConnectedWifiNetworksDatabase.getDatabase(context)!!.getDao().insert(it) }
            } finally {
                pending.finish()
            }
        }
    }

}
