/*
 * Builds and runs the beacon scanning pipeline on a service's behalf. The constructor registers
 * system-state listeners and scan conditions, attaches a listener to the beacon provider, and
 * picks a Bluetooth controller from the terminal config. init() creates a coroutine scope and
 * starts the controllers; stop() tears them down and cancels that scope. Provider callbacks and
 * location updates run as coroutines in that scope, update battery states and pass beacons to
 * BeaconsController. Nothing launched here runs before init(), because the scope is null until
 * then.
 */
package app.service

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.Location
import androidx.annotation.RequiresApi
import app.config.AppConfig
import app.events.SingleEvent
import beacon.provider.AbstractBeaconProvider
import app.sdk.core.beacon.scan.condition.BeaconScannerConditionManager
import app.beacon.condition.ScanCondition
import app.scan.condition.impl.BluetoothAvailableCondition
import app.scan.condition.impl.MinSdkVersionCondition
import bluetooth.restart.BluetoothRestartController
import bluetooth.restart.impl.BluetoothRestarter
import app.battery.BatteryMonitor
import app.beacon.control.BeaconsController
import app.mode.UsageTracker
import app.scan.ScanListener
import app.wakelock.WakeLockRegistry
import app.bluetooth.medic.BluetoothMedicController
import app.bluetooth.automanage.BluetoothOnOffController
import device.support.internal.service.system.state.BatteryStateManager
import device.support.internal.service.system.state.BluetoothStateManager
import device.support.internal.service.system.state.ScreenStateManager
import device.support.internal.service.system.state.WifiStateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import me.ixnobex.sdk.data.model.IBeacon
import me.ixnobex.sdk.data.repositories.ReportRepository
import me.ixnobex.sdk.enums.ProviderType
import me.ixnobex.sdk.service.control.mode.ServiceMode
import me.ixnobex.sdk.service.events.NearbyEmptyBeaconsEvent
import me.ixnobex.sdk.service.events.bus.IxnobexChannels
import me.ixnobex.sdk.service.location.listeners.FineLocationChangeListener
import me.ixnobex.sdk.service.location.provider.LocationProvidersListener
import me.ixnobex.sdk.service.location.types.ILocationInterface
import me.ixnobex.sdk.util.Log
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext

/**
 * @brief Creates, initialize and clean up structures used to scan, cache and process beacons.
 * Also manages scan configuration and listens to different events, that can change that
 * configuration.
 */
@RequiresApi(api = 18)
class BeaconServiceManager(private val context: Context,
                           private val corutineContext: CoroutineContext,
                           private val stateListener: StateListener,
                           private val libraryActivityController: UsageTracker,
                           private val abstractBeaconProvider: AbstractBeaconProvider,
                           private val wakelockManager: WakeLockRegistry,
                           fineLocationProvider: ILocationInterface<FineLocationChangeListener>,
                           coarseProvider: Array<ILocationInterface<LocationProvidersListener>>,
                           private val reportRepository: ReportRepository) {

    private val beaconProcessor = BeaconsController(context, libraryActivityController, wakelockManager, fineLocationProvider, coarseProvider)
    private val beaconBuffer = BeaconScannerConditionManager(context, abstractBeaconProvider)
    /**
     * Started in init() and stopped in stop(); each detection and location update passes beacons
     * to it through updateBatteryStates.
     */
    private val cache = BatteryMonitor()

    private val components = mutableListOf<ScanListener>()
    /**
     * Checked in insertion order by evaluateFilters, so the SDK-version check runs before the
     * Bluetooth check.
     */
    private val filters = mutableListOf<ScanCondition>()

    private var mode: ServiceMode = ServiceMode.UNKNOWN

    /**
     * Assigned in the init block, so it needs no lateinit even though it is a var.
     */
    private var scanBackend: BluetoothRestartController

    private val beaconListener = NewBeaconsListener()

    /**
     * Null until init(). stop() cancels it but does not clear it, so coroutines launched into it
     * after stop() are cancelled before their bodies run.
     */
    private var scope: CoroutineScope? = null

    /**
     * Makes init() and stop() no-ops when repeated, while still allowing init() again after a
     * stop().
     */
    private var initialized = false

    /**
     * Called by evaluateFilters when any scan condition reports that scanning cannot start.
     */
    interface StateListener {
        fun onRestartRequired()
    }

    init {
        Log.d("IxnobexSdkManager - create")
        components += BatteryStateManager(context, libraryActivityController.activityListener)
        components += ScreenStateManager(context, libraryActivityController.activityListener)
        components += BluetoothStateManager(BluetoothAdapter.getDefaultAdapter(), context)
        components += WifiStateManager(context)

        filters += MinSdkVersionCondition()
        filters += BluetoothAvailableCondition(context)

        // Attached at construction, but its callbacks only launch work once init() has created the
        // scope.
        abstractBeaconProvider.listener = beaconListener

        // A terminal config selects BluetoothRestarter; every other device uses
        // BluetoothOnOffController behind the same interface.
        scanBackend = if (AppConfig.loadTerminalConfig(context))
            BluetoothRestarter(context)
        else
            BluetoothOnOffController(context)

        // Receives the backend chosen above; this class keeps no reference to the instance.
        if (AppConfig.isBluetoothMedicAvailable()) {
            BluetoothMedicController(context, scanBackend)
        }
    }

    fun init() {
        if (initialized) return
        initialized = true
        
        // Adding a new Job replaces any Job in the given context, so stop() cancels only this
        // manager's coroutines and leaves the caller's context running.
        scope = CoroutineScope(corutineContext + Job())

        Log.d("IxnobexSdkManager - init()")

        for (scanListener in components) {
            scanListener.stopScan()
        }

        cache.start()

        scanBackend.init()

        // Non-null here because the scope was assigned earlier in this call.
        beaconProcessor.init(scope!!)

        abstractBeaconProvider.init(scope!!)

        // Started last, after the provider has been given the scope its callbacks need.
        beaconBuffer.start()
    }

    fun setMode(mode: ServiceMode) {
        this.mode = mode
        // Only the provider's scan cycle reacts to the mode; the stored field is written here and
        // nowhere else.
        abstractBeaconProvider.changeScanCycle(mode)
    }

    fun evaluateFilters() {
        // With filters [MinSdk=true, Bluetooth=false], the second check fails, onRestartRequired
        // fires once and beaconBuffer.start is skipped. An empty list goes straight to start.
        var canStart = true

        for (filter in filters) {
            if (canStart) {
                canStart = filter.canStart()
            }

            // Checking outside the if makes the method return on the first failed filter, so no
            // later filter is evaluated.
            if (!canStart) {
                stateListener.onRestartRequired()
                return
            }
        }

        beaconBuffer.start()
    }

    fun pauseScan() {
        beaconBuffer.stop()
    }

    fun resumeScan() {
        // Ignored before init() and after stop(); otherwise it re-runs the backend's init.
        if (!initialized) return

        scanBackend.init()
    }

    fun stop() {
        if (!initialized) return
        // Cleared first, so a second stop() or a late resumeScan() returns at once.
        initialized = false

        Log.d("IxnobexSdkManager - uninit()")

        for (scanListener in components) {
            scanListener.startScan()
        }

        cache.stop()

        beaconBuffer.stopConditions()

        abstractBeaconProvider.uninit()

        scanBackend.uninit()

        beaconProcessor.uninit()

        // Cancelled last, after every controller has been uninitialised.
        scope?.cancel()
    }

    fun onCoarseLocation(location: Location, providerType: ProviderType) {
        // Only beacons that are already connected are tagged with the coarse fix. With no
        // connected beacons, the update is dropped.
        scope?.launch {
            if (beaconProcessor == null) return@launch
            val connectedBeacons = beaconProcessor.getConnectedBeacons()
            if (connectedBeacons.size > 0) {
                cache.updateBatteryStates(connectedBeacons)
                beaconProcessor.addAllWithPassiveLocation(connectedBeacons, location, providerType)
            }
        }
    }

    fun onFineLocation(location: Location, providerType: ProviderType) {
        // Same path as onCoarseLocation, applied to a fine fix.
        scope?.launch {
            if (beaconProcessor == null) return@launch
            val connectedBeacons = beaconProcessor.getConnectedBeacons()
            if (connectedBeacons.size > 0) {
                cache.updateBatteryStates(connectedBeacons)
                beaconProcessor.addAllWithPassiveLocation(connectedBeacons, location, providerType)
            }
        }
    }

    fun onLowMemory() {
        scanBackend.onLowMemory()
        Log.d("IxnobexSdkManager - restart Service onLowMemory")
    }

    fun restartBluetooth() {
        Log.d("IxnobexSdkManager restartBluetoothNow !!!")

        scanBackend.restartBluetooth()
    }

    /**
     * Inner, so its callbacks share this manager's scope, processor, cache and wake lock.
     */
    private inner class NewBeaconsListener : AbstractBeaconProvider.BeaconsListener {

        /**
         * Releases the wake lock taken in onBeaconsDetected. Previously connected beacons are
         * routed through an empty detection, so they are still posted and processed.
         */
        override fun onNoBeaconsFound() {
            scope?.launch {
                Log.dToSd("AltBeacon.txt", "IxnobexSdkManager - OnNewBeaconsListener - onNoBeacons()")
                Log.d("IxnobexSdkManager - OnNewBeaconsListener - onNoBeacons()")

                wakelockManager.sdkWakeLock.release()

                val connectedBeacons = beaconProcessor.getConnectedBeacons()

                if (connectedBeacons.size > 0) {
                    // beacons were connected earlier, so an empty detection is processed instead
                    onBeaconsDetected(ArrayList<IBeacon>())
                    return@launch
                }

                // Recorded only when nothing is connected, marking a scan cycle that found no
                // devices.
                reportRepository.insertSingleEvent(SingleEvent(SingleEvent.noDeviceScannerTime, System.currentTimeMillis()))
                beaconProcessor.onNoBeacons()
            }
        }

        /**
         * Launches its own coroutine, including when called from onNoBeaconsFound.
         */
        override fun onBeaconsDetected(beacons: List<IBeacon>) {
            scope?.launch {
                Log.d("IxnobexSdkManager - OnNewBeaconsListener - onNewBeacons() " + beacons.size)
                beacons.size
                val connectedBeacons = beaconProcessor.getConnectedBeacons()

                if (connectedBeacons.size > 0) {
                    // post the beacons that are already connected
                    val emptyBeaconsEvent = NearbyEmptyBeaconsEvent(connectedBeacons, true)
                    // Posted even when the scan list is empty.
                    IxnobexChannels.post(emptyBeaconsEvent, false)
                }

                if (AppConfig.isDebugMode()) {
                    for (beacon in beacons) {
                        Log.d("IxnobexSdkManager beacon list :" + beacon.toString())
                    }

                    for (beacon in connectedBeacons) {
                        Log.d("IxnobexSdkManager beacon list connected :" + beacon.toString())
                    }
                }

                // Continues when either list is non-empty. Example: 0 scanned and 2 connected
                // still acquires the wake lock and calls onNewBeacons(empty, connected).
                if (beacons.size <= 0 && connectedBeacons.size <= 0)
                    return@launch

                // Held with a timeout so it expires even if onNoBeaconsFound never releases it.
                wakelockManager.sdkWakeLock.acquire(WakeLockRegistry.wakeLockTimeout)

                Log.dToSd("AltBeacon.txt", "IxnobexSdkManager - beacons detected " + beacons.size)
                reportRepository.insertSingleEvent(SingleEvent(SingleEvent.newDeviceScannerTime, System.currentTimeMillis()))
                cache.updateBatteryStates(beacons)

                beaconProcessor.onNewBeacons(beacons, connectedBeacons)
            }
        }
    }
}
