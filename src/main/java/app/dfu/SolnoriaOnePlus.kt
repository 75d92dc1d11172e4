/*
 * Drives one Bluetooth LE alert button over GATT. After service discovery it queues reads of four
 * device-information characteristics. Once all four replies have arrived and the challenge service
 * is present, it sets up the motion, battery, watchdog and alert services and reports CONNECTED.
 * Every read, write and descriptor write goes through one GattOperationQueue, and each GATT
 * callback hands its result back to that queue. Notifications are routed by characteristic UUID:
 * button events become ReportMessage values on eventSubject, driving-state bytes go to
 * stateSubject and can trigger a battery read, and battery readings update the stored info and can
 * raise a low-battery warning.
 */
package app.dfu

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.content.Context
import app.alert.gatt.AlertGattService
import app.alert.gatt.SignalCodes
import app.alert.report.ReportMessage
import app.alert.report.ReportType
import app.alert.solnoria.FirmwareVersion
import app.alert.solnoria.PairingState
import app.alert.solnoria.SolnoriaDeviceController
import app.alert.solnoria.SolnoriaModel
import app.alert.solnoria.SolnoriaPeripheral
import app.crashlog.event.DeviceEvent
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.device.AppEnvironment
import app.gatt.operation.GattOperationQueue
import app.gatt.operation.GattPriority
import app.notify.NotificationState
import app.preferences.DebugLog
import app.preferences.PreferenceType
import app.preferences.preferences
import app.solnoria.gatt.driving.DrivingGattService
import app.solnoria.gatt.driving.state.DrivingStateCharacteristic.DrivingState
import alert.service.ServiceCommand
import alert.tone.SelectableTone
import app.alert.PelnodexAlert
import solnoria.battery.BatteryService
import solnoria.auth.ChallengeService
import solnoria.deviceinfo.DeviceInfoService
import solnoria.firmware.FirmwareService
import pelnodex.notifications.WarningNotification
import no.nordicsemi.android.support.v18.scanner.ScanResult
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Instances are created only from within the module, from the scan result the device was found
 * with; the model passed to the base class is always SolnoriaOnePlus.
 */
class SolnoriaOnePlus internal constructor(context: Context, scanResult: ScanResult) : SolnoriaPeripheral(context, scanResult, SolnoriaModel.SolnoriaOnePlus), SolnoriaDeviceController {

    private val logger = FeatureLogger(LogFeature.PELNODEX_ALERT, LOG_TAG)

    /**
     * Null until services are discovered, so every ?. call on it before then does nothing; each
     * discovery replaces it with a new queue.
     */
    private var gattManager: GattOperationQueue? = null

    /**
     * Always reports unverified, whatever the challenge exchange produced.
     */
    override fun isVerified(): Boolean = false

    override fun onConnectionStateChanged(gatt: BluetoothGatt, status: Int, newState: Int) {
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        // The queue is built on the base class's gatt, while the services below are built on the
        // callback's parameter.
        gattManager = GattOperationQueue(this.gatt, false)
        deviceInfoService = DeviceInfoService(context, gatt)
        challengeService = ChallengeService(context, gatt)

        // If device information is not ready, the device is disconnected and none of the four
        // reads is queued.
        deviceInfoService?.run {
            if (this.isReady()) {
                // Each characteristic is registered with the queue before its read is queued. The
                // replies reach onCharacteristicRead in whatever order the queue runs them, which
                // is why completion is tracked by flags rather than by order.
                gattManager?.characteristics?.add(serialNumber)
                gattManager?.readCharacteristic(serialNumber, GattPriority.HIGH)
                gattManager?.characteristics?.add(softwareRevision)
                gattManager?.readCharacteristic(softwareRevision, GattPriority.HIGH)
                gattManager?.characteristics?.add(modelNumber)
                gattManager?.readCharacteristic(modelNumber, GattPriority.HIGH)
                gattManager?.characteristics?.add(firmwareRevision)
                gattManager?.readCharacteristic(firmwareRevision, GattPriority.HIGH)
            } else {
                disconnect()
            }
        }
    }

    private var challengeService: ChallengeService? = null

    private var alertService: AlertGattService? = null

    private var deviceInfoService: DeviceInfoService? = null
    private var firmwareService: FirmwareService? = null


    private val pairNotifications = io.reactivex.subjects.PublishSubject.create<Pair<ByteArray, ByteArray>>()
    private val rawNotifications = io.reactivex.subjects.PublishSubject.create<ByteArray>()

    /**
     * Before initLightService has set alertService, or when alertStatus is absent, each call
     * returns a new subject that nothing emits to. A subscriber taken at that point sees no button
     * events.
     */
    override fun observeEvents(): io.reactivex.subjects.PublishSubject<ReportMessage> {
        return alertService?.let {
            it.alertStatus?.let { alert ->
                alert.updates
            }
        } ?: io.reactivex.subjects.PublishSubject.create()
    }



    /**
     * A branch whose service is still null evaluates to null and cannot match a UUID.
     * Notifications that match no branch are ignored.
     */
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        when (characteristic.uuid) {
            alertService?.alertStatus?.characteristic?.uuid -> handleButtonCharacteristic(characteristic)
            motionService?.drivingCharacteristic?.characteristic?.uuid -> handleMotionCharacteristic(characteristic)
            challengeService?.challengeC?.characteristic?.uuid -> {
                // Logs only the first byte in hex; for example, a value starting with 10 yields
                // "Device says 0x0A".
                val response = String.format(Locale.ENGLISH, "Device says 0x%02X", characteristic.value[0])
                DebugLog.message = LOG_TAG + response
            }
        }
    }

    /**
     * The raw value is stored in alertStatus first, so buttonColor and buttonAction are parsed
     * from it. If either is null, the event is dropped.
     */
    private fun handleButtonCharacteristic(characteristic: BluetoothGattCharacteristic) {
        alertService?.alertStatus?.setData(characteristic.value)
        val toneColor: SignalCodes.ButtonColor = alertService?.alertStatus?.buttonColor ?: return
        val action: SignalCodes.ButtonAction = alertService?.alertStatus?.buttonAction ?: return


        // A full press arrives as Pushed, then zero or more Pressed, then Released. Pushed resets
        // pressCount and each Pressed adds one, so Released sees how many Pressed events came in
        // between.
        when (action) {
            SignalCodes.ButtonAction.Released -> {
                logger.log(DeviceEvent.APP, "Button was released, button pressed $pressCount times")
                PelnodexAlert.serviceControlSubject.onNext(ServiceCommand.START_SERVICE)

                // The report runs in a new coroutine so the optional one-second delay does not
                // hold up the callback. pressCount is read after the delay, so a Pushed arriving
                // in that time would already have reset it.
                CoroutineScope(SupervisorJob()).launch {
                    // Wait a moment before reporting unless the app state check passes
                    delay(if (!AppEnvironment.appState.isInitialized) 1000L else 0L)
                    // Only a release with no Pressed events gives a real report: Blue gives
                    // NOTIFY_CONFIRM and Red gives CANCEL. A count above zero gives UNKNOWN, and
                    // any other colour ends the coroutine without emitting.
                    val typeMeaning = when (toneColor) {
                        SignalCodes.ButtonColor.Blue -> if (pressCount == 0) {
                            ReportType.NOTIFY_CONFIRM
                        } else {
                            ReportType.UNKNOWN
                        }
                        SignalCodes.ButtonColor.Red -> if (pressCount == 0) {
                            ReportType.CANCEL
                        } else {
                            ReportType.UNKNOWN
                        }
                        else -> return@launch
                    }
                    logger.log(DeviceEvent.APP, "ReportType $typeMeaning was send")
                    eventSubject.onNext(ReportMessage(typeMeaning))
                    // Cancels this scope's job once the single report is sent.
                    cancel()
                }
            }
            SignalCodes.ButtonAction.Pushed -> {
                pressCount = 0
                logger.log(DeviceEvent.APP, "Button pushed")
                // Every push emits UNRECOGNIZED at once, before the release decides the actual
                // report type.
                eventSubject.onNext(ReportMessage(ReportType.UNRECOGNIZED))
            }
            SignalCodes.ButtonAction.Pressed -> {
                pressCount += 1
                logger.log(DeviceEvent.APP, "Button was pressed $pressCount times")

                when (toneColor) {
                    SignalCodes.ButtonColor.Blue -> {
                        // With Blue, each of the third, fourth and fifth Pressed events plays the
                        // green pulse and emits PAIR_SUCCESS. Five presses therefore send it three
                        // times, and from the sixth press on nothing is sent.
                        if (pressCount in 3..5) {
                            sendLightAndVolume()
                            logger.log(DeviceEvent.APP, "Send pair state")
                            eventSubject.onNext(ReportMessage(ReportType.PAIR_SUCCESS))
                        } else {
                            ReportType.UNKNOWN
                        }
                    }
                    else -> return
                }
            }
            else -> return
        }
    }

    /**
     * Sets informAlert to one run of the green pulsating sequence and one play of the notification
     * tone, then queues the write. setVolume also calls this after writing warningAlert.
     */
    private fun sendLightAndVolume() {
        alertService?.informAlert?.let { info ->
            info.setLightSequence(SignalCodes.LightSequence.LIGHT_SEQUENCE_GREEN_PULSATING_1_1HZ)
            info.setLightSequenceRunCount(1)
            info.setTone(SignalCodes.Tone.Notification)
            info.setTonePlayCount(1)
        }
        gattManager?.writeCharacteristic(alertService?.informAlert, GattPriority.HIGH)
    }

    /**
     * Counts Pressed events since the last Pushed. It is also read by the release coroutine, which
     * runs off the callback.
     */
    private var pressCount = 0

    // Set as each device-info read arrives; finishAuthentication proceeds once all four came in, then clears them.
    private var isConnected = false
    private var isReady = false
    private var isNotifying = false
    private var isPendingUpdate = false

    private var batteryService: BatteryService? = null

    /**
     * Set in initMotionService; until then, driving-state notifications match no branch in
     * onCharacteristicChanged.
     */
    private var motionService: DrivingGattService? = null

    /**
     * Registers the driving characteristic and queues an initial read of it. It then enables
     * notifications locally with setCharacteristicNotification and on the device by writing
     * ENABLE_NOTIFICATION_VALUE to each descriptor; the device sends updates only after those
     * descriptor writes. The gatt!! throws if the base class has no gatt.
     */
    private fun initMotionService() {
        motionService = DrivingGattService(context, gatt!!)
        motionService?.let {
            if (motionService?.isReady() == true) {
                gattManager?.characteristics?.add(motionService?.drivingCharacteristic)
                readDrivingState()
                val characteristic = motionService?.drivingCharacteristic
                gatt?.setCharacteristicNotification(characteristic?.characteristic, true);
                if (characteristic?.characteristic != null) {
                    characteristic.characteristic?.descriptors?.forEach { descriptor ->
                        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        gattManager?.writeDescriptor(descriptor, GattPriority.HIGH)
                    }
                } else {
                    logger.log(DeviceEvent.APP, "GattCharacteristic in MotionService is null -> Disconnect")
                    disconnect()
                }
            } else {
                logger.log(DeviceEvent.APP, "MotionService is not initialized correctly -> Disconnect")
                disconnect()
            }
        }
    }

    private fun readDrivingState() {
        gattManager?.readCharacteristic(motionService?.drivingCharacteristic, GattPriority.HIGH)
    }

    private fun handleMotionCharacteristic(characteristic: BluetoothGattCharacteristic) {
        // The first byte is used as an index into DrivingState.values(), so byte 0 maps to the
        // first constant. A byte outside the range of constants throws
        // ArrayIndexOutOfBoundsException.
        val state = DrivingState.values()[characteristic.value[0].toInt()]
        logger.log(DeviceEvent.APP, "Motion state changed send this state")
        stateSubject.onNext(state)

        // Compares against the state stored before this update. A battery read is queued whenever
        // the previous state was PARKED or none was stored yet, and the new state is stored only
        // afterward.
        if (SolnoriaPeripheral.getState(storedInfo.serialNumber) == DrivingState.PARKED || SolnoriaPeripheral.getState(storedInfo.serialNumber) == null) {
            readBatteryVoltage()
        }
        SolnoriaPeripheral.storeMotionState(storedInfo.serialNumber, state)
    }

    /**
     * Loaded from preferences in init and kept within 0..15 by setVolume.
     */
    private var volume: Int

    fun getVolume(): Int {
        return volume
    }

    /**
     * Writes tone, play count (taken from the tone's priority), light sequence and run count into
     * informAlert in one queued write. The stored volume is not changed here.
     */
    fun setVolumeValue(solnoriaOnePlusTone: SelectableTone, lightSequence: SignalCodes.LightSequence, lightSequenceRunCount: Int) {
        alertService?.informAlert?.let { characteristic ->
            characteristic.setUserSelectableTone(solnoriaOnePlusTone.tone)
            characteristic.setTonePlayCount(solnoriaOnePlusTone.priority)
            characteristic.setLightSequence(lightSequence)
            characteristic.setLightSequenceRunCount(lightSequenceRunCount)
        }
        gattManager?.writeCharacteristic(alertService?.informAlert, GattPriority.HIGH)
    }

    fun setVolume(value: Int) {
        // Values outside 0..15 throw IllegalArgumentException, and a value equal to the current
        // one skips all writes. For example, with volume 7, setVolume(7) does nothing and
        // setVolume(16) throws.
        require(value in 0..15) { "Permitted value only in range of 0-15 (incl). Actual=$value" }
        if (value == volume) {
            return
        }

        // The field is updated before the writes are queued. warningAlert is written first, then
        // informAlert through sendLightAndVolume, and the value is persisted last.
        volume = value
        alertService?.warningAlert?.setVolume(value)
        gattManager?.writeCharacteristic(alertService?.warningAlert, GattPriority.HIGH)
        sendLightAndVolume()
        context.preferences().setIntPreference(PreferenceType.VOLUME, value)
    }

    /**
     * True unless the last battery read reported low voltage. It is also false when the battery
     * service was missing, because a null result is not equal to false.
     */
    private var isNotCharging = true

    init {
        // Restores the last saved volume, so setVolume's equality check compares against it.
        volume = context.preferences().getIntPreference(PreferenceType.VOLUME)

        // Calls updateStoredInfo with the token assigned to itself, so the lambda leaves the
        // stored values unchanged.
        updateStoredInfo { it.deviceToken = it.deviceToken }
    }



    /**
     * The first matching branch wins, and a null service cannot match. Whatever branch runs, every
     * read, matched or not, is handed to the queue at the end.
     */
    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        when (characteristic.uuid) {
            deviceInfoService?.serialNumber?.characteristic?.uuid -> {
                // The characteristic bytes are decoded as UTF-8 text.
                val serialNumber = characteristic.value.toString(Charsets.UTF_8)
                updateStoredInfo { it.serialNumber = serialNumber }
                logger.log(DeviceEvent.APP, "Serial number fetched = ${storedInfo.serialNumber}")
                isReady = true
                finishAuthentication()
            }

            deviceInfoService?.firmwareRevision?.characteristic?.uuid -> {
                val bootLoaderVersion = characteristic.value.toString(Charsets.UTF_8)
                updateStoredInfo { it.bootLoaderVersion = bootLoaderVersion }
                logger.log(DeviceEvent.APP, "Boot loader fetched = ${storedInfo.bootLoaderVersion}")
                isPendingUpdate = true
                finishAuthentication()
            }

            deviceInfoService?.modelNumber?.characteristic?.uuid -> {
                val modelNumber = characteristic.value.toString(Charsets.UTF_8)
                updateStoredInfo { it.modelNumber = modelNumber }
                logger.log(DeviceEvent.APP, "Model number fetched = ${storedInfo.modelNumber}")
                isNotifying = true
                finishAuthentication()
            }

            deviceInfoService?.softwareRevision?.characteristic?.uuid -> {
                // A new FirmwareService is built on every software-revision read. If it is not
                // ready, the device is disconnected and isConnected stays unset, so
                // finishAuthentication cannot proceed.
                firmwareService = FirmwareService(context, this, FirmwareVersion(1,0,1))
                firmwareService?.let {
                    if (firmwareService?.isReady() == true) {
                        firmwareService?.parseVersion(characteristic.value)
                        // A null parsed version is stored as an empty string.
                        updateStoredInfo { info -> info.firmwareVersion = firmwareService?.version ?: "" }
                        logger.log(DeviceEvent.APP, "Firmware version fetched: ${storedInfo.firmwareVersion}")
                        isConnected = true
                        finishAuthentication()
                    } else {
                        disconnect()
                    }
                }
            }

            challengeService?.challengeA?.characteristic?.uuid -> {
                // Pairs the service's readBuffer with the bytes just read; the !! throws
                // NullPointerException when the buffer is null.
                pairNotifications.onNext(Pair(challengeService?.challengeA?.readBuffer!!, characteristic.value))
            }

            challengeService?.challengeB?.characteristic?.uuid -> {
                rawNotifications.onNext(characteristic.value)
            }

            batteryService?.voltage?.characteristic?.uuid -> {
                val voltageLow = batteryService?.voltage?.isVoltageLow(characteristic.value)
                isNotCharging = voltageLow == false
                updateStoredInfo {
                    it.batteryOk = isNotCharging
                }

                // The warning is shown only for low voltage on a device that is bonded in the
                // store. Every reading still emits on connectionSubject, and bonded devices are
                // saved each time.
                if (voltageLow == true && isBondedInStore()) {
                    val batteryLow = context.getString(pl.lorletix.pelnodex.alert.R.string.battery_change_for).format(context.getString(pl.lorletix.pelnodex.alert.R.string.pelnodex_alert))
                    val batteryState = context.getString(pl.lorletix.pelnodex.alert.R.string.battery_low)
                    WarningNotification(context, batteryState, batteryLow).show(420)
                }

                logger.log(DeviceEvent.OTHER, "Battery status: ${storedInfo.batteryOk}")
                connectionSubject.onNext(this)
                if (isBondedInStore()) context.preferences().saveSolnoriaDevice(storedInfo)
            }

            motionService?.drivingCharacteristic?.characteristic?.uuid -> {
                handleMotionCharacteristic(characteristic)
            }
        }
        gattManager?.onCharacteristicRead(characteristic)
    }

    /**
     * Of the four calls made per connection, only the one made by the last read to arrive gets
     * past this guard.
     */
    private fun finishAuthentication() {
        if (!isConnected || !isReady || !isNotifying || !isPendingUpdate) return
        logger.log(DeviceEvent.CONNECT, if (!isConnected || !isReady || !isNotifying || !isPendingUpdate) "Fetch data is failed." else "Data is fetch successfully.")
        // The challenge service is checked only here, after device information has arrived, not at
        // discovery.
        if (challengeService?.isReady() == true) {
            startServices()
        } else {
            disconnect()
        }
        logger.log(DeviceEvent.CONNECT, if (challengeService?.isReady() == true) "Authentication succeeded." else "Authentication failed. Disconnect.")
        isNotifying = false
        isPendingUpdate = false
        isConnected = false
        isReady = false
    }

    /**
     * Runs the setups in this order and then reports CONNECTED. Each setup disconnects on its own
     * if its service or characteristic is missing.
     */
    private fun startServices() {
        vibrate()
        initMotionService()
        initRaService()
        initWatchDogService()
        initLightService()
        updateConnectingState(PairingState.CONNECTED)
    }

    /**
     * Only registers the voltage characteristic. The first battery read comes later, from a
     * driving-state change or from onStoredInfoSaved.
     */
    private fun initRaService() {
        batteryService = BatteryService(context, gatt!!)
        batteryService?.let {
            if (it.isReady()) {
                gattManager?.characteristics?.add(batteryService?.voltage)
            }
        }
    }

    /**
     * Registers informAlert and enables notifications on alertStatus the same way
     * initMotionService does for the driving characteristic. It then registers warningAlert and
     * queues a write of its current contents.
     */
    private fun initLightService() {
        alertService = AlertGattService(context, gatt!!)
        alertService?.let {
            if (alertService?.isReady() == true) {
                gattManager?.characteristics?.add(alertService?.informAlert)


                val characteristic = alertService?.alertStatus
                gatt?.setCharacteristicNotification(characteristic?.characteristic, true);
                if (characteristic?.characteristic != null) {
                    characteristic.characteristic?.descriptors?.forEach { descriptor ->
                        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        gattManager?.writeDescriptor(descriptor, GattPriority.HIGH)
                    }

                    gattManager?.characteristics?.add(alertService?.warningAlert)
                    gattManager?.writeCharacteristic(alertService?.warningAlert, GattPriority.HIGH)
                } else {
                    logger.log(DeviceEvent.APP, "GattCharacteristic in RaService is null -> Disconnect")
                    disconnect()
                }
            } else {
                logger.log(DeviceEvent.APP, "RaService is not initialized correctly -> Disconnect")
                disconnect()
            }
        }
    }

    /**
     * The watchdog is challengeC; onCharacteristicChanged only logs its notifications.
     */
    private fun initWatchDogService() {
        if (challengeService?.challengeC?.hasCharacteristic() == true) {
            val watchDog = challengeService?.challengeC
            gatt?.setCharacteristicNotification(watchDog?.characteristic, true);
            watchDog?.characteristic?.descriptors?.forEach { descriptor ->
                descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                gattManager?.writeDescriptor(descriptor, GattPriority.HIGH)
            }
        } else {
            logger.log(DeviceEvent.APP, "WatchDogService is not initialized correctly -> Disconnect")
            disconnect()
        }
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        // The status is forwarded so the queue can complete the pending write.
        gattManager?.onCharacteristicWrite(characteristic, status)
    }

    override fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
        // The queue receives only success or failure, not the status code.
        gattManager?.onDescriptorWrite(status == BluetoothGatt.GATT_SUCCESS)
    }

    // The name is the MAC address with its last byte incremented by one
    override val name: String
        get() {
        // Splits on colons and parses the last group as hex; for example, a last group of 0F
        // becomes 10.
        val nameParts = ArrayList(listOf(*storedInfo.macAddress.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
        val current = Integer.parseInt(nameParts[nameParts.lastIndex], 16).toByte()
        // FF wraps to 00. Any other byte is incremented; for example, 7F becomes 80, because %02X
        // prints a negative Byte as unsigned.
        val next = (if (current == 0xFF.toByte()) 0x00 else (current.plus(1))).toByte()
        nameParts.removeAt(nameParts.lastIndex)
        nameParts.add(String.format(Locale.ENGLISH,"%02X", next))
        return nameParts.joinToString(":")
    }

    override fun reset() {
        // Works only after a software-revision read has created a ready FirmwareService; otherwise
        // it disconnects. It writes ENABLE_INDICATION_VALUE, not the notification value, to each
        // descriptor, then sets the status and queues the write.
        if (firmwareService?.isReady() == true) {
            val updateCharacteristic = firmwareService?.updateCharacteristic
            gatt?.setCharacteristicNotification(updateCharacteristic?.characteristic, true);
            updateCharacteristic?.characteristic?.descriptors?.forEach { descriptor ->
                descriptor.value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                gattManager?.writeDescriptor(descriptor, GattPriority.HIGH)
            }
            firmwareService?.updateCharacteristic?.enableStatus()
            gattManager?.writeCharacteristic(updateCharacteristic, GattPriority.HIGH)

            DebugLog.message = "${LOG_TAG} Starting firmware update"

        } else {
            disconnect()
        }
    }


    override fun onStoredInfoSaved() {
        // Each save of the stored info queues a fresh battery read. If the battery service is not
        // set up yet, the queue is passed null.
        readBatteryVoltage()
    }

    private fun readBatteryVoltage() {
        gattManager?.readCharacteristic(batteryService?.voltage, GattPriority.HIGH)
    }

    /**
     * The POI event is always forwarded to the alert service. informAlert is written only when its
     * isActive is true, so a null informAlert or an isActive of null or false sends nothing.
     */
    override fun onPoiUiEvent(poiUiEvent: NotificationState) {
        logger.log(DeviceEvent.INFORM, "Inform new POI.")
        alertService?.forwardPoiEvent(poiUiEvent)
        alertService?.informAlert?.let {
            if (it.isActive == true) {
                logger.log(DeviceEvent.INFORM, "Send inform info about new POI to PelnodexAlert")
                gattManager?.writeCharacteristic(alertService?.informAlert, GattPriority.HIGH)
            }
        }
    }

    /**
     * Returns a string resource id, not a version number.
     */
    override fun getVersion(): Int =
        pl.lorletix.pelnodex.alert.R.string.solnoria_one_plus_requires_an_update


    companion object {
        private const val LOG_TAG = "SolnoriaOnePlus"
    }
}
