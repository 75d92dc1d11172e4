/*
 * Keeps a BLE scan running while Bluetooth is on and no peripheral is connected. It reacts both to
 * adapter broadcasts and to peripheral states emitted by the peripheral manager. Adapter changes
 * update enabledSubject and start scanning, stop it or disconnect. Peripheral emissions update
 * connectionState, which startScan checks along with the adapter flag and a scan counter. A
 * coroutine clears that counter every 30 seconds, so at most five scans start per window. When a
 * peripheral connects while the device is idle, a wake-up alarm is set five seconds ahead, and
 * dispose undoes the receiver, subscription, timer and scan.
 */
package com.solnoria.bluetooth

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.app.AlarmManagerCompat
import androidx.core.content.ContextCompat
import app.crashlog.event.DeviceEvent
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.notify.validation.BleScanner
import app.notify.validation.SolnoriaManager as PeripheralManager
import app.alert.solnoria.SolnoriaPeripheral as PairedPeripheral
import app.alert.solnoria.PairingState
import app.preferences.DebugLog
import app.preferences.isDeviceIdle
import app.preferences.preferences
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * This class scans and maintains connection to the peripherial.
 * Scanning is restarted when the peripheral disconnects and saved peripherals exist;
 * at most 5 scans are started in each 30 seconds period.
 */
class BluetoothManager(
    /** A context with access to [Context.BLUETOOTH_SERVICE]. */
    private val context: Context,

    /**
     * This service provides a [PeripheralManager.peripheralSubject].
     */
    val solnoriaManager: PeripheralManager,

    private val bluetoothScanner: BleScanner
) : Disposable {

    companion object {
        private const val TAG = "BluetoothManager"

        /** Use this to launch a wake up alarm */
        private const val ALARM_REQUEST_CODE = 909

        /**
         * Builds an immutable broadcast to ServiceBroadcastReceiver with WAKE_UP_ACTION and sets
         * it as an alarm clock, passing the same PendingIntent as both the shown and the fired
         * intent; the fixed request code makes a later call replace a pending alarm for the same
         * intent.
         */
        private fun scheduleWakeUpAlarm(bluetoothManager: BluetoothManager) {
            val alarmManager = ContextCompat.getSystemService(bluetoothManager.context, AlarmManager::class.java) as AlarmManager
            val intent = Intent(bluetoothManager.context, ServiceBroadcastReceiver::class.java).apply {
                action = WAKE_UP_ACTION
            }
            val pendingIntent = PendingIntent.getBroadcast(
                bluetoothManager.context,
                ALARM_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_IMMUTABLE,
            )

            // Wake the device up in 5 seconds.
            val calendar = Calendar.getInstance()
            // Example: called at time t, the alarm fires at t plus 5000 ms of wall-clock time.
            calendar.add(Calendar.SECOND, 5)
            AlarmManagerCompat.setAlarmClock(
                alarmManager,
                calendar.timeInMillis,
                pendingIntent,
                pendingIntent,
            )
        }

        /** Action of the wake-up alarm broadcast. */
        const val WAKE_UP_ACTION = "action_wake_up_device"
    }

    /** Emits whether the Bluetooth adapter is enabled. */
    val enabledSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as android.bluetooth.BluetoothManager)
            .adapter.isEnabled
    )

    private val logger = FeatureLogger(LogFeature.PELNODEX_ALERT, TAG)

    /**
     * Asks the scanner each time it is read; nothing is cached here.
     */
    val peripheralStates get() = bluetoothScanner.getPeripheralScanResults()

    /** Last known state of the active peripheral. */
    private var connectionState = PairingState.DISCONNECTED

    /**
     * Filled in by onSubscribe so dispose can end the peripheral subscription.
     */
    private var subscription: Disposable? = null

    /**
     * Runs the counter-reset timer off the main thread until dispose cancels it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Follows Bluetooth adapter state changes and starts or stops scanning accordingly.
     */
    private val stateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            if (action == null) {
                logger.log(DeviceEvent.PERMISSION, "Received Bluetooth status broadcast with missing action")
                return
            }
            when (action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing extra falls back to ERROR, which matches no case below and is only
                    // logged.
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                    val message = when (state) {
                        BluetoothAdapter.STATE_ON -> "Bluetooth has been enabled"
                        BluetoothAdapter.STATE_OFF -> "Bluetooth is fully disabled"
                        BluetoothAdapter.STATE_TURNING_OFF ->
                            "Bluetooth is being disabled"
                        else -> ""
                    }
                    logger.log(DeviceEvent.PERMISSION, "Bluetooth state = $state. $message")

                    // ON publishes true and tries to scan, OFF publishes false and disconnects the
                    // peripheral, and TURNING_OFF stops scanning before the adapter is off; other
                    // states such as TURNING_ON change nothing.
                    when (state) {
                        BluetoothAdapter.STATE_ON -> {
                            enabledSubject.onNext(true)
                            startScan()
                        }
                        BluetoothAdapter.STATE_OFF -> {
                            enabledSubject.onNext(false)
                            solnoriaManager.disconnect()
                        }
                        BluetoothAdapter.STATE_TURNING_OFF -> {
                            stopScan()
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates [connectionState].
     * If we get disconnected we might want to restart scanning.
     */
    private val peripheralObserver = object : Observer<PairedPeripheral> {

        override fun onSubscribe(d: Disposable) {
            subscription = d
        }

        override fun onError(e: Throwable) {
            // do nothing
        }

        override fun onComplete() {
            // do nothing
        }

        override fun onNext(solnoriaPeripheral: PairedPeripheral) {
            // Stored before the switch so the startScan call below already sees the new state; a
            // DISCONNECTED emission is what unblocks scanning.
            connectionState = solnoriaPeripheral.peripheralState
            when (solnoriaPeripheral.peripheralState) {
                PairingState.CONNECTING -> {
                    stopScan()
                }
                PairingState.DISCONNECTED -> {
                    // Scanning restarts after a disconnect only when at least one device is saved
                    // in preferences.
                    if (hasSavedPeripherals()) {
                        startScan()
                    }
                }
                PairingState.CONNECTED -> {
                    scheduleWakeUpIfDozing()
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    init {
        solnoriaManager.peripheralSubject.subscribe(peripheralObserver)
        context.registerReceiver(
            stateReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
        // Starts the 30-second counter reset, which repeats until coroutineScope is cancelled in
        // dispose.
        coroutineScope.launch {
            quantityOfScanTimer()
        }
    }

    private suspend fun quantityOfScanTimer() {
        // Each pass waits 30000 ms and clears scanCount under the same monitor that startScan
        // locks, then calls itself again; windows count from construction, not from the first
        // scan.
        delay(30 * 1000)
        synchronized(this) { scanCount = 0 }

        quantityOfScanTimer()
    }

    fun hasSavedPeripherals(): Boolean {
        val paired = context.preferences().loadSolnoriaDevices()
        return paired.isNotEmpty()
    }

    private fun scheduleWakeUpIfDozing() {
        // The alarm is scheduled only when isDeviceIdle is true; otherwise a connection changes
        // nothing here.
        if (context.isDeviceIdle) {
            DebugLog.message = "BluetoothManager " + "Device is in doze mode. Scheduling wake-up alarm."
            scheduleWakeUpAlarm(this)
        }
    }

    private var disposed = false
    override fun isDisposed(): Boolean {
        return disposed
    }

    override fun dispose() {
        // Adapter broadcasts and peripheral emissions are cut off first so neither can start a new
        // scan, and then the timer and the scanner are stopped.
        context.unregisterReceiver(stateReceiver)
        subscription?.dispose()
        coroutineScope.cancel()
        stopScan()
        disposed = true
    }

    /**
     * Scans started in the current 30-second window; startScan raises it and quantityOfScanTimer
     * clears it.
     */
    private var scanCount = 0

    /**
     * Volatile so a value written by setActiveScanning is seen by isActiveScanning on other
     * threads; startScan does not read it.
     */
    @Volatile
    private var activeScanning = false

    fun setActiveScanning(value: Boolean) {
        activeScanning = value
        if (value) {
            // True unless the current peripheral is CONNECTING or VERIFYING; a null peripheral or
            // state also gives true, so scanning starts when nothing is active.
            val restartScanning = (setOf(PairingState.CONNECTING, PairingState.VERIFYING)
                .contains(solnoriaManager.peripheral?.peripheralState)).not()
            logger.log(DeviceEvent.SCAN,
                "Entering active scanning mode " +
                        if (restartScanning) "with restart scanning" else "without restart scanning"
            )
            if (restartScanning) {
                startScan()
            }
        } else {
            // Leaving active mode stops the scanner only when a peripheral exists; with none, any
            // running scan continues.
            val isActivePeripheralExist = solnoriaManager.peripheral != null
            logger.log(DeviceEvent.SCAN,
                "Leaving active scanning mode " +
                        if (isActivePeripheralExist) "with stop scanning" else "without stop scanning"
            )
            if (isActivePeripheralExist) {
                stopScan()
            }
        }
    }

    fun isActiveScanning(): Boolean {
        return activeScanning
    }

    /**
     * Guards run in order: adapter disabled, then state not DISCONNECTED, then the five-scan
     * limit, and a failing guard logs and returns without counting. A null enabledSubject value
     * passes the first guard. Example: a sixth call within one window is refused until the timer
     * sets scanCount back to 0.
     */
    @Synchronized
    fun startScan(forceRestart: Boolean = false) {
        logger.log(DeviceEvent.SCAN, "Try to start scan" + if (forceRestart) " forced" else "")
        if (enabledSubject.value == false) {
            logger.log(DeviceEvent.SCAN,
                "Cannot start scan bluetooth is disabled"
            )
            return
        }
        if (connectionState != PairingState.DISCONNECTED) {
            logger.log(DeviceEvent.SCAN, "Cannot start scan we are already connected")
            return
        }
        if (scanCount >= 5) {
            logger.log(DeviceEvent.SCAN,
                "Cannot start scan. Limit for 30 seconds period is 5 scans, this limit was exceeded"
            )
            return
        }
        bluetoothScanner.startScan(forceRestart)
        scanCount++
    }

    /**
     * Not synchronized and not counted; it forwards to the scanner whatever the current state.
     */
    fun stopScan() {
        logger.log(DeviceEvent.SCAN, "Try to stop scan")
        bluetoothScanner.stopScan()
    }
}
