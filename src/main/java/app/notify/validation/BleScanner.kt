/*
 * Runs Bluetooth LE scans filtered to one service UUID and hands every matching result to a
 * ScanResultProcessor, whose subject callers subscribe to. startScan picks a continuous
 * low-latency scan while the app is in the foreground, and otherwise a repeating scan-and-pause
 * cycle in balanced mode. Each mode runs in a coroutine that is a child of scannerJob. stopScan
 * stops the radio scan and, by default, cancels those coroutines. The scanning flag and scanMode
 * are shared by the public methods and the coroutines, and they decide whether a new start is
 * skipped.
 */
package app.notify.validation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.ParcelUuid
import app.action.model.FeatureConfig
import app.action.model.RemoteConfigRegistry
import app.crashlog.event.DeviceEvent
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.dfu.SolnoriaOnePlus
import app.util3.isAppInForeground
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback

@SuppressLint("MissingPermission")
class BleScanner(val context: Context) : org.koin.core.component.KoinComponent {

    private val logger = FeatureLogger(LogFeature.PELNODEX_ALERT, TAG)

    val scanResultManager = ScanResultProcessor(context)

    /**
     * Parent of every scan coroutine, so cancelChildren in stopScan ends whichever mode is running
     * without cancelling the scope itself.
     */
    private val scannerJob = Job()
    private val scannerScope = CoroutineScope(Dispatchers.Main + scannerJob)
    /**
     * Placeholder children of scannerJob until startScan replaces them with the launched
     * coroutine.
     */
    private var balancedScanJob: Job = Job(scannerJob)
    private var latencyScanJob: Job = Job(scannerJob)
    /**
     * Mode of the scan last started; startScan compares it with preferredScanMode to decide
     * whether a running scan can be kept.
     */
    private var scanMode: Int = ScanSettings.SCAN_MODE_BALANCED

    private val bleScanner by lazy { BluetoothLeScannerCompat.getScanner() }
    /**
     * Only advertisements carrying this service UUID reach scanCallback.
     */
    private val scanFilters: List<ScanFilter> = listOf(
        ScanFilter.Builder()
            .setServiceUuid(ParcelUuid.fromString("27831530-33ee-9b9c-124d-109d6b0c0a91"))
            .build(),
    )

    private val scanCallback = object : ScanCallback() {
        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            logger.log(DeviceEvent.SCAN, "Batch scan results success ${results.size}")
        }

        override fun onScanFailed(errorCode: Int) {
            logger.log(DeviceEvent.SCAN, "Scan failed with error code = $errorCode")
        }

        // Each matching result goes to scanResultManager, which publishes it on resultSubject.
        override fun onScanResult(callbackType: Int, scanResult: ScanResult) {
            logger.log(DeviceEvent.SCAN, "Scan result success for = ${scanResult.device.name}")
            scanResultManager.onScanResult(scanResult)
        }
    }

    /**
     * True between a start and a cancelling stop; the balanced loop leaves it true through its
     * pause phase.
     */
    private var scanning = false

    /**
     * A PublishSubject only delivers results emitted after the caller subscribes.
     */
    fun getPeripheralScanResults(): io.reactivex.subjects.PublishSubject<SolnoriaOnePlus> {
        return scanResultManager.resultSubject
    }

    private fun preferredScanMode() =
        if (isAppInForeground()) ScanSettings.SCAN_MODE_LOW_LATENCY else ScanSettings.SCAN_MODE_BALANCED

    /**
     * Before Android 12 (API 31) there is no BLUETOOTH_SCAN runtime permission, so the check
     * passes.
     */
    private fun hasScanPermission() =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S || androidx.core.content.ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_SCAN
        ) == PackageManager.PERMISSION_GRANTED

    // Alternates a scan phase and a pause phase, with durations from the remote config, in seconds
    private tailrec suspend fun scanInBalancedMode() {
        // Both durations are read again on every cycle, so a config change applies from the next
        // scan phase.
        val pausePhaseDuration =
            RemoteConfigRegistry.getSelectedPrefs()
                .getInt(FeatureConfig.PELNODEX_ALERT_PAUSE_TIME)
                .toLong()
        val scanPhaseDuration =
            RemoteConfigRegistry.getSelectedPrefs()
                .getInt(FeatureConfig.PELNODEX_ALERT_SCAN_TIME)
                .toLong()
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
            .build()
        logger.log(DeviceEvent.SCAN, "Start balanced scan")
        if (hasScanPermission()) {
            bleScanner.startScan(scanFilters, settings, scanCallback)
        } else {
            logger.log(DeviceEvent.PERMISSION, "Don't have permission, can't continue scanning")
        }
        // Set whether or not the permission check passed, unlike the low-latency path.
        scanning = true
        scanMode = settings.scanMode
        // The config values are seconds: scan time 10 and pause time 20 give 10 s of scanning,
        // then 20 s idle, a 30 s cycle.
        delay(1000 * scanPhaseDuration)
        logger.log(DeviceEvent.SCAN, "Stop balanced scan after $scanPhaseDuration seconds scan")
        // false keeps this coroutine alive, because cancelling scannerJob's children here would
        // cancel this loop itself; scanning stays true through the pause.
        stopScan(false)
        delay(1000 * pausePhaseDuration)
        logger.log(
            DeviceEvent.SCAN,
            "Start balanced scan after $pausePhaseDuration seconds pause"
        )
        // The tail call is compiled into a loop, so the cycle repeats until the coroutine is
        // cancelled, without growing the stack.
        scanInBalancedMode()
    }

    /**
     * Starts one continuous scan and returns; the scan keeps running until stopScan is called.
     */
    private suspend fun scanInLatencyMode() {
        // Report delay 0 delivers each result at once instead of in batches; hardware batching and
        // filtering are switched off.
        val bleScanSettings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setReportDelay(0)
            .setUseHardwareBatchingIfSupported(false)
            .setUseHardwareFilteringIfSupported(false)
            .build()
        logger.log(DeviceEvent.SCAN, "Start low latency scan")
        delay(100)
        val permitted = hasScanPermission()
        if (permitted) {
            bleScanner.startScan(scanFilters, bleScanSettings, scanCallback)
        } else {
            logger.log(DeviceEvent.PERMISSION, "Don't have permission, can't continue scanning")
        }
        // When permission is missing, this overrides the true set by startScan, so the next
        // startScan call is not skipped.
        scanning = permitted
        scanMode = bleScanSettings.scanMode
    }

    fun startScan(forceRestart: Boolean = false) {
        try {
            // Example: a balanced scan is running and the app comes to the foreground;
            // preferredScanMode is now low latency, the modes differ, and the scan restarts.
            if (!forceRestart && scanMode == preferredScanMode() && scanning) {
                logger.log(
                    DeviceEvent.SCAN,
                    "We're already scanning in ${scanModeName(scanMode)} mode - skipping start scan"
                )
                return
            } else {
                // Cancels any running mode coroutine before a new one is launched; does nothing if
                // nothing is scanning.
                stopScan()
            }

            if (preferredScanMode() == ScanSettings.SCAN_MODE_LOW_LATENCY) {
                latencyScanJob = scannerScope.launch {
                    scanInLatencyMode()
                }
            } else {
                balancedScanJob = scannerScope.launch {
                    scanInBalancedMode()
                }
            }
            // Set before the coroutine runs; the latency path may reset it once it checks
            // permission.
            scanning = true
        } catch (ex: Exception) {
            logger.log(DeviceEvent.SCAN, "Failed to start scanning: ${ex.localizedMessage}")
            // Retries with forceRestart so the skip check cannot return early.
            startScan(true)
        }
    }

    /**
     * withJobCanceling false is used by the balanced loop to stop only the radio scan from inside
     * its own coroutine.
     */
    fun stopScan(withJobCanceling: Boolean = true) {
        if (!scanning) {
            logger.log(DeviceEvent.SCAN, "We're already not scanning - skipping stop scan")
            return
        }
        logger.log(
            DeviceEvent.SCAN,
            "Stop scan ${if (withJobCanceling) "with jobs canceling" else "without jobs canceling"}"
        )
        try {
            bleScanner.stopScan(scanCallback)
        } catch (exception: Exception) {
            logger.log(
                DeviceEvent.SCAN,
                "Stopping scan failed: ${exception.localizedMessage}. Cleaning up..."
            )
        } finally {
            // Runs even when stopScan threw, so the coroutines and the flag are reset either way.
            if (withJobCanceling) {
                scannerJob.cancelChildren()
                scanning = false
            }
        }
    }

    /**
     * Readable mode name, used only in log messages.
     */
    private fun scanModeName(mode: Int) = when (mode) {
        ScanSettings.SCAN_MODE_LOW_POWER -> "SCAN_MODE_LOW_POWER"
        ScanSettings.SCAN_MODE_BALANCED -> "SCAN_MODE_BALANCED"
        ScanSettings.SCAN_MODE_LOW_LATENCY -> "SCAN_MODE_LOW_LATENCY"
        else -> "NIE WIEM"
    }

    companion object {
        private const val TAG = "BluetoothScanner"
    }
}
