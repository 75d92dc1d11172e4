package app.statistics.scan

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Looper
import app.device.installAppEnvironment
import app.device.openAppStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowScanResult
import pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.database.AppUninstalledDatabase
import pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.database.ScannedWifiNetworksDatabase

/**
 * Wi-Fi and app statistics: once the app's services start StatisticScanService, a finished Wi-Fi scan stores
 * each network found, and a removed app (not an updated one) is stored with its package name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticScanServiceTest {

    private fun rows(sql: String, db: androidx.room.RoomDatabase): List<String> {
        val rows = ArrayList<String>()
        repeat(200) {
            if (rows.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                db.openHelper.readableDatabase.query(sql).use { c ->
                    while (c.moveToNext()) rows.add((0 until c.columnCount).joinToString("|") { c.getString(it) ?: "" })
                }
                if (rows.isEmpty()) Thread.sleep(25)
            }
        }
        return rows
    }

    @Test
    fun scansAndRemovedAppsAreStored() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        app.openAppStorage()
        val service = StatisticScanService(app)
        service.onCreate()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setScanResults(listOf(
                ShadowScanResult.newInstance("Dom", "00:11:22:33:44:55", "[WPA2]", -48, 2412),
                ShadowScanResult.newInstance("Kawiarnia", "66:77:88:99:aa:bb", "", -71, 5180)))
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        assertEquals(listOf("Dom|00:11:22:33:44:55|-48", "Kawiarnia|66:77:88:99:aa:bb|-71"),
                rows("SELECT ssid, bssid, level FROM ScannedWifiNetworksData ORDER BY id", ScannedWifiNetworksDatabase.getDatabase(app)!!))

        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.updated"))
                .putExtra(Intent.EXTRA_REPLACING, true))
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.removed")))
        assertEquals(listOf("com.example.removed"),
                rows("SELECT packageName FROM AppUninstalledData", AppUninstalledDatabase.getDatabase(app)!!))
        service.onDestroy()
    }
}
