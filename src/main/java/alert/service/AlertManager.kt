/*
 * Connects to bonded Solnoria peripherals and turns their connection, driving-state and report
 * streams into alert actions. A DRIVING state starts a trip and emits START_SERVICE on
 * PelnodexAlert.serviceControlSubject. Any other state arms one ten-minute timer that emits
 * STOP_SERVICE unless driving resumes first. A CONNECTED peripheral starts the AlertPoiManager and
 * a DISCONNECTED one stops it, ends the trip and emits STOP_SERVICE at once; CANCEL and
 * NOTIFY_CONFIRM reports pause and resume it. start() must run before any events arrive; stop()
 * disposes the scan subscription, disconnects and clears the connection subscriptions.
 */
package alert.service

import android.content.Context
import app.alert.PelnodexAlert
import alert.connection.AlertPoiManager
import app.alert.report.ReportMessage
import app.alert.report.ReportType
import app.alert.solnoria.PairingState
import app.alert.solnoria.SolnoriaPeripheral
import app.crashlog.event.DeviceEvent
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.dfu.SolnoriaOnePlus
import app.solnoria.gatt.driving.state.DrivingStateCharacteristic
import com.solnoria.bluetooth.BluetoothManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AlertManager(
    private val context: Context,
    val bluetoothManager: BluetoothManager
) {
    companion object AlertManagerCompanion {
        private const val TAG = "PelnodexAlertManager"
        private const val REQUEST_CODE = 777
    }

    private var scanSubscription: Disposable? = null
    private val logger: FeatureLogger = FeatureLogger(LogFeature.PELNODEX_ALERT, TAG)
    /**
     * Built on first use; stop() touches it too, so calling stop() before any connection still
     * constructs it.
     */
    private val permissionRequest: AlertPoiManager by lazy {
        AlertPoiManager(context, bluetoothManager)
    }
    /**
     * True from the first DRIVING state until a non-driving state, a disconnect or the timer
     * clears it, so START_SERVICE is sent once per driving run.
     */
    private val tripStarted: AtomicBoolean = AtomicBoolean(false)
    /**
     * While set, observeDevice returns at once. stop() and a bonded scan result clear it, so the
     * next device gets fresh subscriptions.
     */
    private val deviceObserving: AtomicBoolean = AtomicBoolean(false)

    /**
     * Composite disposable for connections
     */
    private val connectionSubscriptions = CompositeDisposable()

    /**
     * Composite disposable for motion check
     */
    private val motionSubscriptions = CompositeDisposable()
    private var job: Job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main)

    fun start() {
        // Every peripheral emitted goes to onScanResult; the reference is kept so stop() can
        // dispose it.
        scanSubscription = bluetoothManager.peripheralStates.subscribe(::onScanResult)

        val connectedDevice = bluetoothManager.solnoriaManager.getActivePeripheral()

        // An already active peripheral is observed right away instead of waiting for a scan
        // result.
        if (connectedDevice != null) {
            // The cast throws if the active peripheral is not a SolnoriaOnePlus.
            observeDevice(connectedDevice = connectedDevice as SolnoriaOnePlus)
        }
    }

    fun stop() {
        if (scanSubscription != null) {
            if (!scanSubscription!!.isDisposed) {
                scanSubscription!!.dispose()
            }
        }
        bluetoothManager.solnoriaManager.disconnect()
        connectionSubscriptions.clear()
        permissionRequest.stop()
        // Lets a later start() subscribe to the device again.
        deviceObserving.set(false)
    }

    private fun observeDevice(connectedDevice: SolnoriaOnePlus) {
        if (deviceObserving.get()) {
            return
        }
        deviceObserving.set(true)
        logger.log(DeviceEvent.OTHER, "In observe device function")
        // This stream belongs to the manager, while the next two come from the specific device.
        connectionSubscriptions.add(bluetoothManager.solnoriaManager.peripheralSubject.subscribe {
            onConnectionStateChanged(it)
        })
        connectionSubscriptions.add(connectedDevice.stateSubject.subscribe(::onMotionState))
        connectionSubscriptions.add(connectedDevice.eventSubject.subscribe(::onReportType))
    }

    private fun onConnectionStateChanged(peripheral: SolnoriaPeripheral) {
        when (peripheral.peripheralState) {
            PairingState.CONNECTED -> {
                logger.log(DeviceEvent.APP, "PoiManager is init")
                job.cancel()
                permissionRequest.start()
            }

            PairingState.DISCONNECTED -> {
                logger.log(DeviceEvent.APP, "PoiManager is uninit. Stop PelnodexService.")
                // Clearing cancels any pending stop timer, since STOP_SERVICE is sent immediately
                // below.
                motionSubscriptions.clear()
                tripStarted.set(false)
                PelnodexAlert.serviceControlSubject.onNext(ServiceCommand.STOP_SERVICE)
                permissionRequest.stop()
            }

            else -> {}
        }
    }

    /**
     * A null state is not DRIVING, so it arms the stop timer like any other state.
     */
    private fun onMotionState(state: DrivingStateCharacteristic.DrivingState?) {
        if (state == DrivingStateCharacteristic.DrivingState.DRIVING) {
            // Cancels a pending stop timer: DRIVING within ten minutes of stopping keeps the
            // service running.
            motionSubscriptions.clear()
            logger.log(DeviceEvent.APP, "Motion state received from SolnoriaOnePlus")
            if (tripStarted.get().not()) {
                tripStarted.set(true)
                logger.log(DeviceEvent.AUTOSTART, "Motion was registered. Trip started.")
                sendStartService()
            }
        } else {
            // Every non-driving state lands here, but only the first one arms a timer (see
            // scheduleStopTimer).
            scheduleStopTimer()
        }
    }

    private fun onReportType(report: ReportMessage) {
        logger.log(DeviceEvent.NOTIFY, "ReportType ${report.reportType} from SolnoriaOnePlus was received")
        when (report.reportType) {
            ReportType.CANCEL -> {
                permissionRequest.pause()
            }

            ReportType.NOTIFY_CONFIRM -> {
                permissionRequest.resume()
            }

            else -> {}
        }
    }

    private fun sendStartService() {
        logger.log(DeviceEvent.APP, "Send START_SERVICE external service status")
        PelnodexAlert.serviceControlSubject.onNext(ServiceCommand.START_SERVICE)
    }

    private fun scheduleStopTimer() {
        // Clearing the flag right away means the next DRIVING sends START_SERVICE again, even
        // before the timer fires.
        tripStarted.set(false)
        // Only one timer is pending at a time, so the countdown runs from the first non-driving
        // state. For example, STOPPED at minute 0 and again at minute 5 gives STOP_SERVICE at
        // minute 10, not 15.
        if (motionSubscriptions.size() == 0) {
            motionSubscriptions.add(
                Observable.timer(10, TimeUnit.MINUTES).subscribe(::onStopTimerElapsed)
            )
        }
    }

    /**
     * The timestamp is the value Observable.timer emits and is not used.
     */
    private fun onStopTimerElapsed(timestamp: Long) {
        tripStarted.set(false)
        PelnodexAlert.serviceControlSubject.onNext(ServiceCommand.STOP_SERVICE)
    }


    /**
     * Bonded peripherals replace the current device and trigger a connect. For an unbonded one,
     * observeDevice only subscribes if nothing is observed yet.
     */
    private fun onScanResult(peripheral: SolnoriaOnePlus) {
        logger.log(
            DeviceEvent.APP,
            "Received Solnoria object from ScanResultManager. Paired status: ${peripheral.bonded}"
        )
        if (peripheral.bonded) {
            // Drops the old device's subscriptions and resets the guard so observeDevice below
            // subscribes to this peripheral.
            connectionSubscriptions.clear()
            deviceObserving.set(false)
            val solnoriaManager = bluetoothManager.solnoriaManager
            solnoriaManager.connect(peripheral = peripheral)
            logger.log(DeviceEvent.CONNECT, "Is paired try to connect")
        }
        observeDevice(peripheral)
    }
}
