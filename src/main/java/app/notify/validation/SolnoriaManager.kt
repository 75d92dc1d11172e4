/*
 * Manages one peripheral connection at a time. connect subscribes an observer to the peripheral's
 * connection stream, and that observer updates the peripheral field and the connecting flag for
 * each pairing state, then republishes every emission through peripheralSubject. For
 * SolnoriaDevice instances, connect also registers a firmware-update listener. That listener
 * pushes progress and final results into stateRelay and unregisters itself after an abort,
 * completion or error. The connecting flag is guarded by the instance monitor and blocks a second
 * connect until the stream reports DISCONNECTED or fails. When the update service reports a device
 * disconnect, the listener calls disconnect, which disconnects the peripheral and disposes the
 * subscription.
 */
package app.notify.validation

import android.content.Context
import app.alert.solnoria.PairingState
import app.alert.solnoria.SolnoriaDevice
import app.alert.solnoria.SolnoriaPeripheral
import app.crashlog.event.DeviceEvent
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.preferences.DebugLog
import app.preferences.disposeIfActive
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.subjects.BehaviorSubject
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import org.koin.core.component.KoinComponent
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Tracks one Solnoria peripheral connection at a time and republishes its pairing states and firmware
 * update progress.
 */
class SolnoriaManager(private val context: Context) : KoinComponent {

    companion object {
        private const val TAG = "SolnoriaManager"

        // Whether this address matches the peripheral's MAC address, ignoring case.
        private fun String?.matchesAddress(solnoriaPeripheral: SolnoriaPeripheral): Boolean =
            this?.equals(solnoriaPeripheral.storedInfo.macAddress, ignoreCase = true) ?: false
    }

    /**
     * Replays the latest emission to new subscribers. getActivePeripheral reads its current value,
     * so a DISCONNECTED last value yields null.
     */
    val peripheralSubject: BehaviorSubject<SolnoriaPeripheral> = BehaviorSubject.create()
    /**
     * Starts as Uninitialized and is reset to it on each SolnoriaDevice connect, so a previous
     * update's result does not carry into the next connection.
     */
    private val stateRelay: BehaviorSubject<FirmwareUpdateProcessState> =
        BehaviorSubject.createDefault(FirmwareUpdateProcessState.Uninitialized)

    /**
     * Holds the device's pendingUpdate flag captured at connect. It is reported in the Success
     * result and cleared after any final update callback.
     */
    private val dfuMode = AtomicBoolean(false)

    private val logger = FeatureLogger(LogFeature.PELNODEX_ALERT, TAG)

    private var connectionDisposable: Disposable? = null
    /**
     * Set only by the stream observer: it holds the emitting peripheral while connecting,
     * verifying or connected, and becomes null on DISCONNECTED. connect itself never sets it.
     */
    var peripheral: SolnoriaPeripheral? = null
        private set
    /**
     * Read and written under the instance monitor. It is true from connect until the stream emits
     * DISCONNECTED or errors.
     */
    private var connecting = false

    @Synchronized
    fun connect(peripheral: SolnoriaPeripheral) {
        // A second call while the flag is set returns without touching the current subscription or
        // the new peripheral.
        if (connecting) {
            logger.log(DeviceEvent.CONNECT, "We are connected or connecting - skipping connect")
            return
        }
        connecting = true
        // Drops any earlier stream subscription before subscribing to the new peripheral's stream,
        // so an old peripheral's events stop reaching the observer.
        connectionDisposable?.disposeIfActive()
        connectionDisposable = peripheral.connectionSubject.subscribeWith(createConnectionObserver())
        logger.log(DeviceEvent.CONNECT, "Try to connect to " + peripheral.javaClass.simpleName)
        if (peripheral is SolnoriaDevice) {
            // Captured before connecting, so a later Success reports the device's pendingUpdate
            // value as it was at connect time.
            dfuMode.set(peripheral.pendingUpdate)

            // Each SolnoriaDevice connect registers the listener; it is unregistered only after an
            // aborted, completed or failed update.
            DfuServiceListenerHelper.registerProgressListener(context, dfuProgressListener)
            stateRelay.onNext(FirmwareUpdateProcessState.Uninitialized)
        }

        // The subscription is set up before this call, so state changes the call triggers reach
        // the observer.
        peripheral.connect()
    }

    @Synchronized
    fun disconnect() {
        val currentPeripheral = peripheral

        // peripheral is null before the stream's first CONNECTING, VERIFYING or CONNECTED emission
        // and after DISCONNECTED, so disconnect does nothing in those windows.
        if (currentPeripheral == null) {
            DebugLog.message = "$TAG Disconnect: Peripheral is null - skipping disconnect"
            return
        }

        val peripheralInfo = currentPeripheral?.javaClass?.simpleName ?: "N/A"
        val message = String.format(Locale.ENGLISH, "Disconnect from %s", peripheralInfo)
        DebugLog.message = "$TAG$message"

        peripheral?.disconnect()
        // Runs after peripheral.disconnect(), so a DISCONNECTED emitted during that call can still
        // reach the observer; emissions after disposal are dropped.
        connectionDisposable?.disposeIfActive()
    }

    private fun createConnectionObserver(): DisposableObserver<SolnoriaPeripheral> {
        return object : DisposableObserver<SolnoriaPeripheral>() {
            override fun onComplete() {}

            override fun onError(e: Throwable) {
                // An errored stream ends the subscription, so the flag is cleared to let connect
                // be called again.
                synchronized(this@SolnoriaManager) { connecting = false }
                logger.log(DeviceEvent.DISCONNECT, "Connection stream failed: ${e.message}")
            }

            override fun onNext(t: SolnoriaPeripheral) {
                with(t) {
                    val peripheralInfo = storedInfo
                    // States not listed fall into else: the peripheral field is left unchanged,
                    // but the emission is still logged and republished below.
                    when (peripheralState) {
                        PairingState.DISCONNECTED -> {
                            synchronized(this@SolnoriaManager) { connecting = false }
                            peripheral = null
                            logger.log(
                                DeviceEvent.DISCONNECT,
                                "Change connecting state of ${peripheralInfo.deviceType} with the mac address ${peripheralInfo.macAddress} to disconnected"
                            )
                        }
                        PairingState.CONNECTING -> {
                            peripheral = this
                            logger.log(
                                DeviceEvent.CONNECT,
                                "Change connecting state of ${peripheralInfo.deviceType} with the mac address ${peripheralInfo.macAddress} to connecting"
                            )
                        }
                        PairingState.VERIFYING -> {
                            peripheral = this
                            logger.log(
                                DeviceEvent.CONNECT,
                                "Change connecting state of ${peripheralInfo.deviceType} with the mac address ${peripheralInfo.macAddress} to verifying"
                            )
                        }
                        PairingState.CONNECTED -> {
                            peripheral = this
                            logger.log(
                                DeviceEvent.CONNECT,
                                "Change connecting state of ${peripheralInfo.deviceType} with the mac address ${peripheralInfo.macAddress} to connected"
                            )
                        }
                        else -> {
                            // do nothing
                        }
                    }
                    logger.log(DeviceEvent.APP, "Send connecting state = $peripheralState")
                    peripheralSubject.onNext(t)
                }
            }
        }
    }

    /**
     * False when there is no peripheral, when the last state is DISCONNECTED, or when the
     * peripheral's connected flag is not true.
     */
    fun isConnected() = getActivePeripheral()?.connected == true

    fun getActivePeripheral(): SolnoriaPeripheral? {
        return if (peripheralSubject.value?.peripheralState == PairingState.DISCONNECTED) {
            null
        } else {
            peripheralSubject.value
        }
    }

    /**
     * Receives callbacks from the Nordic DFU library. Progress maps to Ongoing(percent,
     * currentPart, partsTotal), and abort, completion and error each publish one Result and
     * unregister. The other callbacks only write debug messages.
     */
    private val dfuProgressListener: DfuProgressListener = object : DfuProgressListener {
        override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float,
                                       avgSpeed: Float, currentPart: Int, partsTotal: Int) {
            DebugLog.message = "$TAG onProgressChanged"

            stateRelay.onNext(FirmwareUpdateProcessState.Ongoing(percent, currentPart, partsTotal))
        }

        override fun onDeviceConnected(deviceAddress: String) {
            DebugLog.message = "$TAG onDeviceConnected"
        }

        override fun onDeviceConnecting(deviceAddress: String) {
            DebugLog.message = "$TAG onDeviceConnecting"
        }

        override fun onDeviceDisconnected(deviceAddress: String) {
            DebugLog.message = "$TAG onDeviceDisconnected"

            // A device disconnect seen by the update service also ends the managed connection and
            // disposes its stream subscription.
            disconnect()
        }

        override fun onDeviceDisconnecting(deviceAddress: String?) {
            DebugLog.message = "$TAG onDeviceDisconnecting"
        }

        override fun onDfuAborted(deviceAddress: String) = runAndUnregister {
            stateRelay.onNext(FirmwareUpdateProcessState.Result.Cancelled)
        }

        override fun onDfuCompleted(deviceAddress: String) = runAndUnregister {
            stateRelay.onNext(FirmwareUpdateProcessState.Result.Success(dfuMode.get()))
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
            DebugLog.message = "$TAG onDfuProcessStarted"
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            DebugLog.message = "$TAG onDfuProcessStarting"
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            DebugLog.message = "$TAG onEnablingDfuMode"
        }

        override fun onError(deviceAddress: String, error: Int, errorType: Int,
                             message: String?) = runAndUnregister {
            stateRelay.onNext(FirmwareUpdateProcessState.Result.Error(error, errorType, message))
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            DebugLog.message = "$TAG onFirmwareValidating"
        }

        // Runs the block first so the final result is published, and Success reads dfuMode, before
        // the listener is removed and dfuMode is reset to false.
        private fun runAndUnregister(block: () -> Unit) {
            block()

            DfuServiceListenerHelper.unregisterProgressListener(context, this)
            dfuMode.set(false)
        }
    }
}
