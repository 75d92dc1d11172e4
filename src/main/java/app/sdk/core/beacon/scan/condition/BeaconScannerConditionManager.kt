/*
 * Gates beacon scanning on a list of conditions, and the init block adds one Bluetooth-state
 * condition. start marks the manager started and starts the conditions, but only if scanning is
 * enabled in preferences. The conditions report changes through one shared listener. It calls
 * startScanning once all of them allow it and stopScanning at the first that does not. The flags
 * keep calls from repeating: active says whether the conditions are running, and scanning says
 * whether startScanning was the last provider call. stop clears all three and stops the provider
 * if needed.
 */
package app.sdk.core.beacon.scan.condition

import android.content.Context
import app.beacon.condition.BaseCondition
import app.beacon.condition.ScanCondition
import beacon.provider.AbstractBeaconProvider
import app.scan.condition.impl.BluetoothStateCondition
import app.controller.AppStateMonitor
import app.scanner.prefs.ScanPreferences
import me.ixnobex.sdk.util.Log
import org.altbeacon.beacon.BeaconManager
import org.koin.java.KoinJavaComponent

class BeaconScannerConditionManager(context: Context, private val beaconProvider: AbstractBeaconProvider) {
    private val scanConfig: Lazy<ScanPreferences> = KoinJavaComponent.inject(ScanPreferences::class.java)
    private val beaconManager: BeaconManager = BeaconManager.getInstanceForApplication(context)
    /**
     * Set by start and cleared by stop; while false the listener ignores every change.
     */
    private var started = false
    /**
     * True while the conditions run, so each condition's start and stop are called only once per
     * cycle.
     */
    private var active = false
    private val batteryState: Lazy<AppStateMonitor> =
        KoinJavaComponent.inject(AppStateMonitor::class.java)
    /**
     * True only between this manager's startScanning and stopScanning calls.
     */
    private var scanning = false

    private val conditions: MutableList<BaseCondition> = ArrayList()

    // Re-evaluates all conditions: stops scanning on the first failing one,
    // starts scanning when every condition allows it.
    private val conditionListener = BaseCondition.ConditionListener {
        Log.d("BeaconScannerConditionManager onConditionChanged")
        if (started) {
            // In background with scheduled scan jobs enabled, condition changes are ignored and the
            // current scanning state is left untouched.
            if (batteryState.value.isInBackground() && beaconManager.scheduledScanJobsEnabled) {
                return@ConditionListener
            }
            // With an empty condition list this stays true, so scanning would start.
            var canStart = true
            for (condition in conditions) {
                // Every entry must also be a ScanCondition, or this cast throws
                // ClassCastException.
                canStart = (condition as ScanCondition).canStart()
                Log.d("BeaconScannerConditionManager $condition canStart: $canStart")
                if (!canStart) {
                    if (scanning) {
                        scanning = false
                        beaconProvider.stopScanning()
                        Log.d("BeaconScannerConditionManager  beaconProvider.stopScanning() ")
                    }
                    break
                }
            }
            if (canStart) {
                // Already scanning, so startScanning is not called a second time.
                if (scanning) return@ConditionListener
                scanning = true
                Log.d("BeaconScannerConditionManager  beaconProvider.startScanning(); ")
                beaconProvider.startScanning()
            }
        }
    }

    fun start() {
        started = true
        startConditions()
    }

    fun stop() {
        started = false
        stopConditions()
        // Calls stopScanning only if this manager had started scanning.
        if (scanning) {
            scanning = false
            beaconProvider.stopScanning()
        }
    }

    init {
        conditions.add(BluetoothStateCondition(conditionListener))
    }

    /**
     * Returns early when scanning is disabled in preferences or before start has been called.
     * Repeated calls are harmless because active blocks a second start of the conditions.
     */
    fun startConditions() {
        if (!scanConfig.value.isScanningEnabled()) return
        if (started && !active) {
            for (condition in conditions) condition.start()
            active = true
        }
    }

    fun stopConditions() {
        if (active) {
            for (condition in conditions) condition.stop()
            active = false
        }
    }
}
