package app.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import app.config.AppConfig
import app.data.repository.DataRepository
import app.storage.model.RawDataUniqueHashModel
import app.wakelock.WakeLockRegistry
import app.wifi.scan.WifiSample
import com.google.protobuf.nano.MessageNano
import me.ixnobex.sdk.util.Log
import org.koin.java.KoinJavaComponent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WifiScanner(private val context: Context) {

    private val database: Lazy<DataRepository> = KoinJavaComponent.inject(DataRepository::class.java)
    private val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val sampleStore: Lazy<WakeLockRegistry> = KoinJavaComponent.inject(WakeLockRegistry::class.java)
    private val scanWifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager


    /**
     * Scan errors are logged rather than thrown, so a missing permission or a failed read never
     * crashes the receiver.
     */
    private val scanReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val samples = wifiManager.scanResults
                processScanResults(samples)
            } catch (e: SecurityException) {
                Log.e(e)
            } catch (e: Exception) {
                Log.e(e)
            }
        }
    }

    private fun processScanResults(samples: List<ScanResult>) {
        // The wake lock is capped at 30 s (30,000 ms). It is released after every result has been
        // handed to saveScanResult.
        sampleStore.value.wfiWakeLock.acquire(TimeUnit.SECONDS.toMillis(30))
        for (scanResult in samples) {
            Log.d("WifiService $scanResult")

            saveScanResult(scanResult)
        }
        sampleStore.value.wfiWakeLock.release()
    }

    private fun saveScanResult(scanResult: ScanResult) {
        // Database work runs on the IO dispatcher, off the thread that delivers onReceive.
        GlobalScope.launch(Dispatchers.IO)
        {
            Log.d("WifiService hourlyLimitAvailable" + database.value.hourlyLimitAvailable())
        // The hourly limit is checked again for each result, so once the budget runs out the rest
        // of a scan is dropped.
        if (database.value.hourlyLimitAvailable()) {
                val wifiSample = WifiSample(scanResult, scanWifiManager.connectionInfo, context.packageName)
                val protoData = MessageNano.toByteArray(wifiSample.toProto())
                // The hash of the sample, widened to Long, is the key given to insertUniqueHash
                // under the "wif" tag.
                val wifiHash = wifiSample.hashCode().toLong()
                val wifi = RawDataUniqueHashModel("wif", System.currentTimeMillis(), wifiHash, protoData)
                database.value.insertUniqueHashData(wifi)
            }
        }
    }

    fun startScanning() {
        if(AppConfig.isWifiScanningAvailable()) {
            // The receiver is registered before startScan so the results broadcast for this scan
            // are not missed.
            context.registerReceiver(scanReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))

            try {
                wifiManager.startScan()
            } catch (e: SecurityException) {
                Log.e(e)
            } catch (e: Exception) {
                Log.e(e)
            }
        }
    }

    fun stopScanning() {
        try {
            // Unregisters only under the same condition startScanning used to register.
            // Unregistering a receiver that was never registered throws, which is caught here.
            if(AppConfig.isWifiScanningAvailable()) {
                context.unregisterReceiver(scanReceiver)
            }
        } catch (ignore: Exception) {
            Log.e(ignore)
        }
    }

}
