/*
 * Wraps one Bluetooth LE device connection. connect() posts a connect attempt and a 40-second
 * timeout on a main-looper handler, and the internal BluetoothGattCallback logs each event and
 * forwards reads, writes, notifications, service discovery and connection changes to abstract
 * hooks that a subclass implements. Connection status is carried by the connected flag,
 * peripheralState and connectionSubject, while the device's PeripheralInfo sits behind a
 * read-write lock and is persisted through PreferenceStore. On disconnect the GATT client is
 * closed and dropped, a notification is cancelled, and the device's entry is removed from a
 * companion-level motion-state cache shared by all instances.
 */
package app.alert.solnoria

import android.app.NotificationManager
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import app.notify.NotificationState
import app.solnoria.gatt.driving.state.DrivingStateCharacteristic.DrivingState
import app.preferences.DebugLog
import app.alert.solnoria.PairingState as PeripheralState
import app.preferences.PreferenceStore
import app.alert.report.ReportMessage
import app.crashlog.event.DeviceEvent
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable
import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * Manages the connection and communication with a Solnoria device.
 */
abstract class SolnoriaPeripheral(val context: Context, val bluetoothDevice: BluetoothDevice) : Disposable {

    var reconnecting = false
    var ready = false
    var notifying = false

    var pendingUpdate = false

    private var subscription: Disposable? = null
    private var disposed = false
    /**
     * Set by connectRunnable and cleared by disconnect(); null means no open GATT client, which
     * both disconnect() and the STATE_CONNECTED branch check.
     */
    var gatt: BluetoothGatt? = null

    @Volatile
    var connected = false
    private val logger = FeatureLogger(LogFeature.PELNODEX_ALERT, TAG)
    private val storedInfoLock = ReentrantReadWriteLock()
    private var _storedInfo = PeripheralInfo()
    /**
     * The lock only guards swapping the reference, because the getter hands back the live object;
     * field changes made through that object bypass the lock, while updateStoredInfo mutates it
     * under the write lock.
     */
    var storedInfo: PeripheralInfo
        get() {
            return storedInfoLock.read {
                _storedInfo
            }
        }
        set(value) {
            storedInfoLock.write {
                _storedInfo = value
            }
        }

    /**
     * Runs connectRunnable and timeoutRunnable on the main thread; calling removeCallbacks on this
     * same handler is what cancels them.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    private val peripheralStateLock = ReentrantReadWriteLock()
    /**
     * Starts as DISCONNECTED; connect() sets CONNECTING and disconnect() sets DISCONNECTED through
     * updateConnectingState, which also notifies connectionSubject.
     */
    var peripheralState: PeripheralState = PeripheralState.DISCONNECTED
        get() {
            return peripheralStateLock.read {
                field
            }
        }
        set(value) {
            peripheralStateLock.write {
                field = value
            }
        }

    /**
     * Evaluated while the primary constructor runs, on the default PeripheralInfo; the scan-result
     * constructor evaluates it again for the scanned address.
     */
    var bonded = isBondedInStore()

    abstract fun observeEvents(): PublishSubject<ReportMessage>

    /**
     * Replays the latest emission, so a late subscriber immediately receives this peripheral and
     * can read its peripheralState; it emits on each state update and each time connectRunnable
     * runs.
     */
    val connectionSubject: BehaviorSubject<SolnoriaPeripheral> = BehaviorSubject.create()

    val eventSubject: PublishSubject<ReportMessage> = PublishSubject.create()

    val stateSubject: BehaviorSubject<DrivingState> = BehaviorSubject.create()

    /**
     * Emits before calling connectGatt so that observers see the attempt start; autoConnect is
     * true, so Android waits for the device to become available instead of failing fast, and the
     * returned client is kept in gatt.
     */
    private val connectRunnable = Runnable {
        connectionSubject.onNext(this)
        gatt = bluetoothDevice.connectGatt(context, true, gattCallback)
    }

    /**
     * Fires 40 s after connect() unless onServicesDiscovered has removed it. If the link came up
     * (connected is true) but discovery has not finished, it does nothing; otherwise it logs and
     * tears down through disconnect().
     */
    private val timeoutRunnable = Runnable {
        if (!connected) {
            val message = String.format(Locale.ENGLISH, "Connection to %s timed out after 40 seconds", javaClass.simpleName)
            DebugLog.message = TAG + message
            disconnect()
        }
    }

    private val gattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            this@SolnoriaPeripheral.onCharacteristicChanged(gatt, characteristic)
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            logger.log(DeviceEvent.OTHER, "onCharacteristicRead")
            this@SolnoriaPeripheral.onCharacteristicRead(gatt, characteristic, status)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            logger.log(DeviceEvent.OTHER, "onCharacteristicWrite")
            this@SolnoriaPeripheral.onCharacteristicWrite(gatt, characteristic, status)
        }

        // Only CONNECTED and DISCONNECTED are handled here; every state change, including these
        // two and any other value, is then passed on to onConnectionStateChanged.
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            logger.log(DeviceEvent.OTHER, "Connection state change: newState=$newState, status=$status")
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    connected = true

                    //Cancel a pending connection attempt
                    handler.removeCallbacks(connectRunnable)

                    // Uses the stored field rather than the callback's gatt argument, so if
                    // disconnect() has already nulled it, discovery is skipped and only a debug
                    // message is recorded.
                    this@SolnoriaPeripheral.gatt?.let {
                        it.discoverServices()
                    } ?: run {
                        DebugLog.message = TAG + " Already disconnected on STATE_CONNECTED"
                    }

                }
                // disconnect() closes and drops the client and marks the state DISCONNECTED. If
                // gatt is already null it returns early, but the notification is still cancelled
                // and the cached motion state for this serial number is still removed.
                BluetoothProfile.STATE_DISCONNECTED -> {
                    disconnect()
                    cancelNotification()
                    storeMotionState(storedInfo.serialNumber, null)
                }
            }

            onConnectionStateChanged(gatt, status, newState)
        }

        override fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            logger.log(DeviceEvent.OTHER, "onDescriptorRead")
            this@SolnoriaPeripheral.onDescriptorRead(gatt, descriptor, status)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            logger.log(DeviceEvent.OTHER, "onDescriptorWrite")
            this@SolnoriaPeripheral.onDescriptorWrite(gatt, descriptor, status)
        }

        // MTU, PHY, RSSI and reliable-write events are only logged and are not forwarded to the
        // subclass.
        override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
            logger.log(DeviceEvent.OTHER, "MTU changed: mtu=$mtu, status=$status")
        }

        override fun onPhyRead(gatt: BluetoothGatt?, txPhy: Int, rxPhy: Int, status: Int) {
            logger.log(DeviceEvent.OTHER, "Phy read: tx=$txPhy, rx=$rxPhy, status=$status")
        }

        override fun onPhyUpdate(gatt: BluetoothGatt?, txPhy: Int, rxPhy: Int, status: Int) {
            logger.log(DeviceEvent.OTHER, "Phy update: tx=$txPhy, rx=$rxPhy, status=$status")
        }

        override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
            logger.log(DeviceEvent.OTHER, "Remote RSSI: rssi=$rssi, status=$status")
        }

        override fun onReliableWriteCompleted(gatt: BluetoothGatt?, status: Int) {
            logger.log(DeviceEvent.OTHER, "Reliable write complete: status=$status")
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            logger.log(DeviceEvent.OTHER, "onServicesDiscovered")

            //Stop connection timeout
            handler.removeCallbacks(timeoutRunnable)

            // The subclass setup starts only after the timeout has been removed, so a slow setup
            // here cannot trigger a timeout disconnect.
            this@SolnoriaPeripheral.onServicesDiscovered(gatt, status)
        }
    }

    /**
     * These hooks are called directly from gattCallback without posting to handler;
     * onStoredInfoSaved runs after saveStoredInfo has persisted the info.
     */
    abstract fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int)
    abstract fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int)
    abstract fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int)
    abstract fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int)
    abstract fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic)
    abstract fun onServicesDiscovered(gatt: BluetoothGatt, status: Int)
    abstract fun onStoredInfoSaved()
    abstract fun onPoiUiEvent(poiUiEvent: NotificationState)
    abstract fun onConnectionStateChanged(gatt: BluetoothGatt, status: Int, newState: Int)

    /**
     * Builds a peripheral from a scan hit: the stored record for the scanned address is fetched,
     * its address, signal strength and model are overwritten with the scan's values, and the
     * record is then published as storedInfo.
     */
    constructor(context: Context, scanResult: ScanResult, deviceType: SolnoriaModel) : this(context, scanResult.device) {

        // Update known information
        val storedInfo = PreferenceStore.getInstance(context).findSolnoriaDevice(scanResult.device.address)
        // The fetched object is filled in before it is assigned to _storedInfo, and both happen
        // inside the write lock, so no reader sees it half-updated.
        storedInfoLock.write {
            storedInfo.macAddress = bluetoothDevice.address
            storedInfo.rssi = scanResult.rssi
            storedInfo.deviceType = deviceType
            _storedInfo = storedInfo
        }
        bonded = isBondedInStore()
    }

    /**
     * Applies mutator to the current object in place under the write lock and returns that same
     * object; for example, updateStoredInfo { it.rssi = -60 } changes what storedInfo returns from
     * then on.
     */
    fun updateStoredInfo(mutator: (PeripheralInfo) -> Unit): PeripheralInfo {
        return storedInfoLock.write {
            _storedInfo.also(mutator)
        }
    }

    fun saveStoredInfo() {
        // Persists whatever storedInfo currently holds, then calls the subclass onStoredInfoSaved().
        PreferenceStore.getInstance(context).saveSolnoriaDevice(_storedInfo)
        onStoredInfoSaved()
    }

    fun vibrate() {
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // A single 150 ms pulse at the device's default strength.
        v.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /**
     * Only marks this object as disposed and disposes subscription; it does not close the GATT
     * client, and disconnect() calls it after closing.
     */
    override fun dispose() {
        subscription?.dispose()
        disposed = true
    }

    override fun isDisposed(): Boolean {
        return disposed
    }

    /**
     * Calling this again before the timeout fires restarts both the attempt and the 40-second
     * window, because each pending runnable is removed before it is posted again.
     */
    fun connect() {
        logger.log(DeviceEvent.CONNECT, "Connecting to ${javaClass.simpleName}")

        peripheralState = PeripheralState.CONNECTING
        connected = false
        updateConnectingState(peripheralState)

        // Schedule the connection attempt and its timeout
        handler.removeCallbacks(connectRunnable)
        handler.post(connectRunnable)

        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, TimeUnit.SECONDS.toMillis(40))
    }

    /**
     * The early return on null also skips the state update and dispose(), so a second call after
     * teardown changes nothing.
     */
    fun disconnect() {
        if (gatt == null) {
            logger.log(DeviceEvent.DISCONNECT, "BluetoothGatt is null -> skipping disconnect")
            return
        }
        logger.log(DeviceEvent.DISCONNECT, "Disconnect Alert")
        // disconnect() followed by close() releases the client, and setting gatt to null sends
        // later calls down the early return.
        gatt?.disconnect()
        gatt?.close()
        gatt = null

        // Reset connection state
        updateConnectingState(PeripheralState.DISCONNECTED)
        dispose()
    }

    /**
     * Every call emits this peripheral on connectionSubject, even when the state has not changed.
     */
    fun updateConnectingState(peripheralState: PeripheralState) {
        this.peripheralState = peripheralState
        logger.log(DeviceEvent.APP, "Update connecting state to = ${peripheralState.name}")
        connectionSubject.onNext(this)
    }

    /**
     * Checks PreferenceStore for an entry under the MAC address that storedInfo currently holds.
     */
    fun isBondedInStore(): Boolean {
        val instance = PreferenceStore.getInstance(context)
        return instance.hasSolnoriaDevice(storedInfo.macAddress)
    }

    private fun cancelNotification() {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancels the notification posted under id 300; NotificationManager does nothing if none
        // is showing.
        nm.cancel(300)
    }

    companion object {
        private const val TAG = "SolnoriaPeripheral"

        /*
         * Thread safe management of motion state information. This cache is shared by all
         * instances of SolnoriaPeripheral with a maximum size limit to prevent any unintended
         * increase in memory usage.
         */

        /**
         * Retrieves the last saved state for the [SolnoriaPeripheral] associated with the given serial number
         * @param serialNumber The serial number of the SolnoriaPeripheral
         */
        fun getState(serialNumber: String): DrivingState? {
            // Returns null for a serial number that has no cached state.
            stateLock.readLock().lock()
            val state = motionStates[serialNumber]
            stateLock.readLock().unlock()
            return state
        }

        /**
         * Stores the state for a given serial number, or removes it when the state is null
         *
         * @param serialNumber The serial number of the input device
         * @param state The current state value
         */
        fun storeMotionState(serialNumber: String, state: DrivingState?) {
            stateLock.writeLock().lock()
            // A non-null state inserts or replaces the entry; a null state removes the key.
            state?.also {
                // Evict the oldest entry before adding a new serial number to a full cache
                if ((motionStates[serialNumber] == null) && (motionStates.size > 10)) {
                    // LinkedHashMap keeps insertion order and replacing an existing key does not
                    // move it, so keys.first() is the serial added earliest. Eviction starts only
                    // when size exceeds 10, so the cache grows to 11 entries; with 11 stored, a
                    // new serial removes one and the size stays at 11.
                    motionStates.remove(motionStates.keys.first())
                }
                motionStates[serialNumber] = it
            } ?: run {
                motionStates.remove(serialNumber)
            }
            stateLock.writeLock().unlock()
        }

        /**
         * Lives in the companion object, so one lock is shared by every instance and guards
         * motionStates in both getState and storeMotionState.
         */
        private val stateLock = ReentrantReadWriteLock()
        private var motionStates = LinkedHashMap<String, DrivingState>()

    }

}
