/*
 * Connects the AltBeacon library's BeaconManager to the abstract provider. Construction registers
 * both frame parsers and the notifiers, and foreground app-state events lead to startScanning.
 * Each ranging cycle's results become BeaconModel objects, which go to the event bus, then the
 * listener, then the shared beaconsSubject. changeScanCycle sets scan timings per ServiceMode, and
 * configureBeaconService chooses between a foreground service and scheduled scan jobs. uninit
 * stops ranging and monitoring and lets the manager shut down when idle.
 */
package beacon.provider

import android.content.Context
import android.os.RemoteException
import app.config.AppConfig
import app.controller.AppStateEvent
import app.controller.AppStateMonitor
import app.config2.ConfigRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import me.ixnobex.sdk.bluetooth.scanner.filters.NotiBeaconsUUIDConst
import me.ixnobex.sdk.data.model.BeaconModel
import me.ixnobex.sdk.data.model.IBeacon
import me.ixnobex.sdk.service.ServiceConfigurator
import me.ixnobex.sdk.service.control.mode.ServiceMode
import me.ixnobex.sdk.service.events.NearbyEmptyBeaconsEvent
import me.ixnobex.sdk.service.events.bus.EventCallback
import me.ixnobex.sdk.service.events.bus.EventsReceiver
import me.ixnobex.sdk.service.events.bus.IxnobexChannels
import me.ixnobex.sdk.util.BluetoothUtil
import me.ixnobex.sdk.util.Log
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.MonitorNotifier
import app.beacon.parser.NotiBeaconParser as NotinoteBeaconParser
import org.altbeacon.beacon.RangeNotifier
import app.beacon.parser.NotiBeacon
import org.altbeacon.beacon.Region
import org.altbeacon.beacon.service.ScanJobScheduler
import org.koin.java.KoinJavaComponent
import java.util.Collections

class AltBeaconProvider(
    val context: Context,
    onScanPeriod: Long,
    offScanPeriod: Long,
    val region: Region,
    private val serviceConfigurator: ServiceConfigurator
) :
    AbstractBeaconProvider(), MonitorNotifier {
    /**
     * This is the application-wide manager, so the removeAll calls below also affect notifiers
     * that other users of the same manager registered.
     */
    private val beaconManager: BeaconManager = BeaconManager.getInstanceForApplication(context)
    private var serviceMode = ServiceMode.APP_BACKGROUND
    private val appState: Lazy<AppStateMonitor> =
        KoinJavaComponent.inject(AppStateMonitor::class.java)
    /**
     * Delivers subscribed events on the main dispatcher; init registers its AppStateEvent
     * subscription here.
     */
    private val eventsReceiver =
        EventsReceiver(this, Dispatchers.Main)
    /**
     * Both parsers are appended to the manager's parser list in the init block, so one ranging
     * cycle can hold frames of either layout.
     */
    val beaconParser =
        BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24")
    val notiBeaconParser =
        NotinoteBeaconParser().setBeaconLayout("m:2-3=6E54,i:4-19,i:9-10,i:11-12,p:24-24,d:25-25")
    /**
     * Runs once per ranging cycle. An empty cycle with Bluetooth on reports no beacons and emits
     * an empty list. A non-empty cycle is converted and published. An empty cycle with Bluetooth
     * off emits nothing, so subscribers keep their last list.
     */
    private val rangeNotifier = RangeNotifier { collection, region ->
        Log.d("AltBeaconAndroidOProvider - cycle - didRangeBeaconsInRegion() ")
        Log.d("AltBeaconAndroidOProvider - collection size " + collection.size + " region " + region)
        // Defaults to true, so if reading the adapter throws SecurityException or
        // NullPointerException, an empty cycle still counts as no beacons found.
        var bleEnabled = true
        try {
            bleEnabled = BluetoothUtil.getBluetoothAdapter(context).isEnabled
        } catch (e: SecurityException) {
            Log.e(e)
        } catch (e: NullPointerException) {
            Log.e(e)
        }

        if (collection.isEmpty() && bleEnabled) {
            if (listener != null) {
                listener!!.onNoBeaconsFound()
            }
            beaconsSubject.onNext(Collections.emptyList())
        } else if (!collection.isEmpty()) {
            // The same list instance goes to the event, the listener and the subject, so a change
            // made by one receiver is seen by the others.
            val result =
                Collections.synchronizedList(ArrayList<IBeacon>())
            for (beacon in collection) {
                Log.d("AltBeaconAndroidOProvider - beaconDetected mac " + beacon.bluetoothAddress + " " + beacon)
                // Raw bytes and device type come only with notiBeacon frames; iBeacons give none and 0.
                val notiBeacon = beacon as? NotiBeacon
                val beaconModel =
                    BeaconModel(
                        beacon.id1.toUuid().toString(), beacon.bluetoothAddress,
                        beacon.rssi, beacon.id3.toInt(), beacon.id2.toInt(),
                        beacon.txPower, false,
                        beacon.lastCycleDetectionTimestamp, beacon.distance,
                        notiBeacon?.bytes, notiBeacon?.deviceType ?: 0,
                        null
                    )

                // for the known UUIDs only the low byte of the major is kept
                if (NotiBeaconsUUIDConst.CONST_UUIDS.contains(
                        beaconModel.uuid
                    )
                ) {
                    // Keeps only the low byte of the major, read as an unsigned value. For
                    // example, 0x1234 (4660) becomes 0x34 (52), and 0x12FF becomes 255.
                    beaconModel.major = beaconModel.major and 0xFF
                }
                result.add(beaconModel)
                Log.d(
                    "AltBeaconAndroidOProvider - beaconDetected mac " + beaconModel.macAddress + " " + beaconModel.major + " " +
                            beaconModel.minor + " type " + beaconModel.deviceType
                )
            }
            IxnobexChannels.post(
                NearbyEmptyBeaconsEvent(
                    result,
                    false
                )
            )
            if (listener != null) {
                listener!!.onBeaconsDetected(result)
            }
            beaconsSubject.onNext(result)
        }
        // When monitoredRegions is an empty collection, startMonitoring and startRangingBeacons are run again on the region.
        // startScanning issues the same pair.
        if (beaconManager.monitoredRegions.isEmpty()) {
            Log.d("AltBeaconAndroidOProvide monitored regions is empty")
            beaconManager.startMonitoring(region)
            beaconManager.startRangingBeacons(region)
        }
    }

    /**
     * Region enter, exit and state callbacks do nothing; beacon data arrives only through
     * rangeNotifier.
     */
    override fun didEnterRegion(region: Region) {}
    override fun didExitRegion(region: Region) {}
    override fun didDetermineStateForRegion(
        state: Int,
        region: Region
    ) {
    }

    /**
     * Each foreground AppStateEvent calls onBeaconServiceReady. While the provider is already
     * SCANNING, its startScanning returns false, so monitoring and ranging are not issued again.
     */
    override fun init(coroutineScope: CoroutineScope?) {
        Log.d("AltBeaconAndroidOProvider - init monitored regions size" + beaconManager.monitoredRegions.size)
        eventsReceiver.subscribeTo(
            AppStateEvent::class.java,
            object : EventCallback<AppStateEvent> {
                override fun onEvent(event: AppStateEvent) {
                    if (event.isForeground()) onBeaconServiceReady()
                }
            }
        )
    }

    /**
     * Maps the mode's timings onto the manager as follows. getScanDuration gives the background
     * scan period and getRestartDelay the foreground scan period. getScanPeriod gives the
     * background between-scan period and getPauseDuration the foreground one.
     */
    override fun changeScanCycle(serviceMode: ServiceMode) {
        Log.d("AltBeaconAndroidOProvider changeScanCycle appState background? -> " + appState.value.isInBackground())
        // In the background with scheduled scan jobs on, no timing is applied and serviceMode keeps its previous
        // value.
        if (appState.value.isInBackground() &&
            beaconManager.scheduledScanJobsEnabled
        ) {
            return
        }
        Log.d(
            "AltBeaconAndroidOProvider scanOn " + ConfigRegistry.getBasicConfig().getRestartDelay(
                serviceMode
            ) + " scanOf " + ConfigRegistry.getBasicConfig().getPauseDuration(
                serviceMode
            ) + "background scanOn" + ConfigRegistry.getBasicConfig().getScanDuration(
                serviceMode
            ) +
                    " background scanOf" + ConfigRegistry.getBasicConfig().getScanPeriod(serviceMode)
        )
        beaconManager.setBackgroundScanPeriod(ConfigRegistry.getBasicConfig().getScanDuration(serviceMode))
        beaconManager.setForegroundScanPeriod(ConfigRegistry.getBasicConfig().getRestartDelay(serviceMode))
        beaconManager.setBackgroundBetweenScanPeriod(ConfigRegistry.getBasicConfig().getScanPeriod(serviceMode))
        beaconManager.setForegroundBetweenScanPeriod(ConfigRegistry.getBasicConfig().getPauseDuration(serviceMode))
        // Recorded after the four timings are set, and kept even if updateScanPeriods then throws
        // RemoteException.
        this.serviceMode = serviceMode
        try {
            Log.d("AltBeaconAndroidOProvider - changemode() ")
            // Pushes the periods just set to the scanner that is already running.
            beaconManager.updateScanPeriods()
        } catch (e1: RemoteException) {
            Log.e(e1)
        }
    }

    /**
     * Monitoring and ranging start only when the base class has just switched to SCANNING, so a
     * repeat call returns false without touching the manager.
     */
    override fun startScanning(): Boolean {
        return if (super.startScanning()) {
            beaconManager.startMonitoring(region)
            beaconManager.startRangingBeacons(region)
            Log.d("AltBeaconAndroidOProvider - cycle - startScanning() ")
            true
        } else {
            false
        }
    }

    override fun stopScanning(): Boolean {
        return if (super.stopScanning()) {
            Log.d("AltBeaconAndroidOProvider - cycle - stopScanning() ")
            // Removes every monitor notifier on the manager, including this one, while the range
            // notifier stays; onBeaconServiceReady registers this object again before its next
            // start.
            beaconManager.removeAllMonitorNotifiers()
            beaconManager.stopRangingBeacons(region)
            beaconManager.stopMonitoring(region)
            true
        } else {
            false
        }
        //otherwisenic nie zostalo zmienione wiec nie musimy nic zrobic
    }

    /**
     * super.uninit dispatches to the overridden stopScanning, so the manager is stopped there. The
     * second stopScanning inside onBeaconServiceUnbind then returns false and does nothing.
     */
    override fun uninit() {
        super.uninit()
        Log.d("AltBeaconAndroidOProvider - uninit() ")
        onBeaconServiceUnbind()
    }

    /**
     * With a foreground service available, any pending scan job is cancelled and scheduled jobs
     * are turned off; otherwise scheduled jobs are turned on. Turning them on makes
     * changeScanCycle skip its timings while the app is in the background.
     */
    fun configureBeaconService() {
        try {
            Log.d("AltBeaconAndroidOProvider configureBeaconService")
            // Any exception is logged and swallowed, so setEnableScheduledScanJobs may never be called.
            if (serviceConfigurator.canStartForegroundService()) {
                ScanJobScheduler.getInstance().cancelSchedule(context)
                beaconManager.setEnableScheduledScanJobs(false)
            } else {
                beaconManager.setEnableScheduledScanJobs(true)
            }
        } catch (e: Exception) {
            Log.e(e)
        }
    }

    val isBound: Boolean
        get() = beaconManager.isAnyConsumerBound

    /**
     * odpowiccialne za wlaczenie skanowania i nasluchiwania
     */
    fun onBeaconServiceReady() {
        Log.d("AltBeaconAndroidOProvider - onBeaconServiceReadyToBind - ) ")
        beaconManager.addRangeNotifier(rangeNotifier)
        beaconManager.addMonitorNotifier(this)
        startScanning()
    }

    /**
     * odpowiedzialne za wylaczenie skanowania i nasluchiwania
     */
    fun onBeaconServiceUnbind() {
        Log.d("AltBeaconAndroidOProvider - onBeaconServiceUnbindNeeded - ) ")
        stopScanning()
        // Range notifiers, rangeNotifier among them, are removed only while a consumer is still
        // bound; shutdownIfIdle is called either way.
        if (beaconManager.isAnyConsumerBound) {
            beaconManager.removeAllRangeNotifiers()
        }
        beaconManager.shutdownIfIdle()
    }

    /**
     * Runs after all the property initializers above, so beaconManager, both parsers and
     * rangeNotifier already exist. Registering the notifiers here puts them in place before init
     * or startScanning is ever called.
     */
    init {
        // onScanPeriod and offScanPeriod are only logged; the actual timings are applied by
        // changeScanCycle.
        Log.d("AltBeaconAndroidOProvider scanOn $onScanPeriod scanOf $offScanPeriod")
        // A static setting: a region counts as exited after 60000 ms without a sighting, for every
        // manager in the process.
        BeaconManager.setRegionExitPeriod(60000)
        beaconManager.beaconParsers.add(beaconParser)
        beaconManager.beaconParsers.add(notiBeaconParser)
        configureBeaconService()
        beaconManager.addRangeNotifier(rangeNotifier)
        beaconManager.addMonitorNotifier(this)
        if (AppConfig.isDebugMode()) {
            BeaconManager.setDebug(true)
        }
    }

    /**
     * Takes both periods from the APP_BACKGROUND configuration; the primary constructor only logs
     * them, so this choice shows up only in the log line.
     */
    constructor(
        context: Context,
        region: Region,
        serviceConfigurator: ServiceConfigurator
    ) : this(
        context,
        ConfigRegistry.getBasicConfig().getRestartDelay(ServiceMode.APP_BACKGROUND),
        ConfigRegistry.getBasicConfig().getPauseDuration(ServiceMode.APP_BACKGROUND),
        region,
        serviceConfigurator
    )
}
