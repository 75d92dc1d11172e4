/*
 * Connects the Bluetooth layer to the pairing screen by turning manager and device streams into
 * LiveData the UI observes. The init block observes any already-active peripheral, follows
 * connection emissions from the manager, and tracks Bluetooth and location-provider changes that
 * feed updateStatus. observeDevice gathers one device's report subscriptions in
 * compositeDisposable, with isObserving and observedDevice keeping a single device subscribed at a
 * time. startPairing connects each scanned peripheral and runs a timeout coroutine, which
 * stopPairing, a successful pairing or a newly observed device cancels. onCleared unregisters the
 * receiver and disposes every subscription, timer and scan.
 */
package pl.lorletix.pelnodex.alert.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.crashlog.event.DeviceEvent
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.events2.EventReceiver
import app.poi.PoiType
import app.alert.PelnodexAlert
import com.solnoria.bluetooth.BluetoothManager
import app.preferences.disposeIfActive
import app.preferences.preferences
import app.alert.report.ReportMessage
import app.alert.report.ReportType
import app.alert.solnoria.PairingState
import app.alert.solnoria.PeripheralInfo
import app.solnoria.gatt.driving.state.DrivingStateCharacteristic
import app.dfu.SolnoriaOnePlus
import app.alert.gatt.SignalCodes
import alert.tone.AlertCategory
import alert.tone.SelectableTone
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.altbeacon.bluetooth.BluetoothMedic
import pl.lorletix.pelnodex.alert.R

class PelnodexAlertViewModel(
    val context: Context,
    bm: BluetoothManager
) : ViewModel() {

    val bluetoothManager: BluetoothManager = bm

    private val logger = FeatureLogger(
        featureForLog = LogFeature.PELNODEX_ALERT, debugTag = TAG
    )

    /**
     * This is a var because a disposed CompositeDisposable also disposes anything added to it
     * later, so each re-observe first swaps in a fresh instance.
     */
    private var compositeDisposable = CompositeDisposable()

    private var pairingSubscription: Disposable? = null
    private var stateSubscription: Disposable? = null
    private var locationSubscription: Disposable? = null

    /**
     * This holds the pairing timeout coroutine. observeDevice, a PAIR_SUCCESS report, stopPairing
     * and onCleared cancel it.
     */
    private var pairingJob: Job? = null

    /**
     * These two hold the inputs to updateStatus. Both stay null until their first broadcast or
     * emission, and a null value never matches the bluetooth-off or location-inactive branches.
     */
    private val locationStatus = MutableLiveData<LocationState>()
    private val bluetoothEnabled = MutableLiveData<Boolean>()

    val connectedDevice = MutableLiveData<SolnoriaOnePlus>()
    /**
     * This starts from the first Solnoria device saved in preferences, so the screen can show a
     * known device before any connection arrives.
     */
    val deviceState = MutableLiveData<PeripheralInfo?>(context.preferences().getFirstSolnoriaDevice())
    val connectionState = MutableLiveData<PairingState?>(PairingState.DISCONNECTED)
    val moduleState = MutableLiveData<ModuleState>()
    val pairState = MutableLiveData<ReportMessage>()
    private val alertReport = MutableLiveData<DrivingStateCharacteristic.DrivingState>()

    /**
     * Together with observedDevice, this stops observeDevice from stacking a second set of
     * subscriptions on the same device.
     */
    private val isObserving = AtomicBoolean(false)
    private var observedDevice: SolnoriaOnePlus? = null

    private val bluetoothScanner = EventReceiver(this)
    private val bluetoothMedic = BluetoothMedic.getInstance()

    /**
     * The location state is ACTIVE when either provider is on. For example, GPS off and network on
     * gives ACTIVE, and only both off gives INACTIVE.
     */
    private var locationReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                val newState = if (isGpsEnabled || isNetworkEnabled) LocationState.ACTIVE else LocationState.INACTIVE
                logger.log(DeviceEvent.PERMISSION, "Location status is - ${newState.name}")
                // Setting value directly is allowed because a receiver registered without a
                // handler runs onReceive on the main thread.
                locationStatus.value = newState
                updateStatus()
            }
        }
    }

    init {
        // The default true is used here, so the device, its state and its stored info are posted
        // to the UI right away.
        bluetoothManager.solnoriaManager.getActivePeripheral()?.let {
            // The active peripheral must be a SolnoriaOnePlus, or the cast throws.
            observeDevice(it as SolnoriaOnePlus)
        }

        stateSubscription = bluetoothManager.solnoriaManager.peripheralSubject.subscribe {
            logger.log(DeviceEvent.APP, "Received connection state from SolnoriaManager")
            connectedDevice.postValue(it as SolnoriaOnePlus)
            connectionState.postValue(it.peripheralState)
            deviceState.postValue(it.storedInfo)
            when (it.peripheralState) {
                PairingState.CONNECTED -> {
                    // A CONNECTED emission for a device other than the observed one re-subscribes
                    // to it; the same device keeps its subscriptions, so none are duplicated and no
                    // report being delivered is lost. False is passed because this subscriber has
                    // already posted the device, its state and its stored info.
                    if (!isObserving.get() || observedDevice !== it) {
                        // Disposing the old set before observing the new device keeps reports from
                        // the previous device out of alertReport and pairState.
                        compositeDisposable.dispose()
                        compositeDisposable = CompositeDisposable()
                        isObserving.set(false)
                        observeDevice(it, false)
                    }
                }
                else -> Unit
            }
        }

        // The Bluetooth on/off result is stored in locationSubscription, and onCleared disposes it
        // with the others.
        locationSubscription = bluetoothManager.enabledSubject.subscribe { enabled ->
            bluetoothEnabled.value = enabled
            updateStatus()
        }

        // The receiver registered here is unregistered in onCleared. Because it reacts only to
        // changes, locationStatus stays null until providers first change.
        IntentFilter().apply {
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            context.registerReceiver(locationReceiver, this)
        }
    }

    private fun stopScan() {
        bluetoothManager.setActiveScanning(false)
    }

    /**
     * The pairing job is cancelled on entry because a device is now being observed, so the
     * NOTHING_NEARBY and PAIR_FAILED timeouts must not fire.
     */
    private fun observeDevice(connectedDevice: SolnoriaOnePlus, isNotFromConnectingSubject: Boolean = true) {
        if (isObserving.get()) return
        isObserving.set(true)
        observedDevice = connectedDevice
        pairingJob?.cancel()

        logger.log(DeviceEvent.APP, "Start observe device")

        if (isNotFromConnectingSubject) {
            this@PelnodexAlertViewModel.connectedDevice.postValue(connectedDevice)
            connectionState.postValue(connectedDevice.peripheralState)
            deviceState.postValue(connectedDevice.storedInfo)
        }

        // Driving-state reports only reach the private alertReport, and nothing shown here reads
        // it.
        compositeDisposable.add(connectedDevice.stateSubject.subscribe { report ->
            alertReport.postValue(report)
        })

        compositeDisposable.add(connectedDevice.eventSubject.subscribe { report ->
            logger.log(DeviceEvent.APP, "Received pair state from SolnoriaOnePlus")
            when (report.reportType) {
                // After marking the device bonded, persisting it and starting the service, all
                // subscriptions are rebuilt. Disposing ends the subscription that is delivering
                // this report, and the recursive call re-subscribes with the default true, so the
                // UI values are posted again.
                ReportType.PAIR_SUCCESS -> {
                    pairingJob?.cancel()
                    pairState.postValue(report)
                    logger.log(DeviceEvent.CONNECT, "Pair is succeeded, post $report value to fragment")
                    connectedDevice.bonded = true
                    connectedDevice.saveStoredInfo()
                    PelnodexAlert.startService(context)
                    compositeDisposable.dispose()
                    compositeDisposable = CompositeDisposable()
                    isObserving.set(false)
                    observeDevice(connectedDevice)
                }
                // Unlike the success branch, this one clears the bonded flag without calling
                // saveStoredInfo.
                ReportType.PAIR_REMOVED -> {
                    pairState.postValue(report)
                    logger.log(DeviceEvent.CONNECT, "Pair is removed, post $report value to fragment")
                    connectedDevice.bonded = false
                    PelnodexAlert.stopService(context)
                }
                else -> {
                    // Other report types reach the UI only for a device recorded as bonded in
                    // storage, so reports from an unpaired device are dropped.
                    if (connectedDevice.isBondedInStore()) {
                        logger.log(DeviceEvent.APP, "Alert report type is = $report")
                        pairState.postValue(report)
                    }
                }
            }
        })
    }

    /**
     * The branches are checked in order, and the first match wins. A connected device only
     * refreshes connectionState and leaves moduleState alone. With Bluetooth off and location
     * inactive, the result is TURN_ON_BLUETOOTH. Because it sets values directly, this must run on
     * the main thread.
     */
    fun updateStatus() {
        when {
            bluetoothManager.solnoriaManager.isConnected() -> {
                connectionState.value = bluetoothManager.solnoriaManager.getActivePeripheral()?.peripheralState
            }
            bluetoothEnabled.value == false -> {
                moduleState.value = ModuleState.TURN_ON_BLUETOOTH
            }
            locationStatus.value == LocationState.INACTIVE -> {
                moduleState.value = ModuleState.TURN_ON_LOCATION
            }
            else -> {
                logger.log(DeviceEvent.PERMISSION, "All modules for connecting is available")
                moduleState.value = ModuleState.ALL_MODULES_AVAILABLE
            }
        }
    }

    fun getWarningTone(context: Context, poiType: PoiType): SignalCodes.AlarmSound {
        return context.preferences().getPoiTone(poiType)
    }

    fun playWarningTone(tone: SignalCodes.AlarmSound, toneCategory: AlertCategory) {
        // The toast shows whenever the left side of ?: is null, which includes the case where no
        // device has been posted to connectedDevice yet.
        connectedDevice.value?.setVolumeValue(
            solnoriaOnePlusTone = SelectableTone(tone),
            lightSequence = toneCategory.lightSequence,
            lightSequenceRunCount = toneCategory.lightSequenceRunCount
        ) ?: Toast.makeText(context, R.string.pelnodex_alert_pairing_wait_for_connection, Toast.LENGTH_SHORT).show()
    }

    fun startPairing() {
        // A running timeout means pairing is already under way, so a repeated call is ignored.
        if (pairingJob?.isActive == true) return

        pairingSubscription?.disposeIfActive()
        // Any earlier subscription is disposed first. Each peripheral that arrives is connected on
        // the main thread.
        pairingSubscription = bluetoothManager.peripheralStates
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { solnoriaPeripheral ->
                logger.log(DeviceEvent.APP, "Received Solnoria object from ScanResultManager.")
                bluetoothManager.solnoriaManager.connect(solnoriaPeripheral)
            }

        // Reports nothing nearby after 30 seconds and a failed pairing after 60 seconds
        pairingJob = viewModelScope.launch {
            delay(TimeUnit.SECONDS.toMillis(30))
            connectionState.postValue(PairingState.NOTHING_NEARBY)

            logger.log(DeviceEvent.CONNECT, "After 30 seconds try to connect - connection state is NOTHING_NEARBY")

            // This is a second 30-second wait, so PAIR_FAILED arrives 60 seconds after the start
            // unless the job is cancelled first.
            delay(TimeUnit.SECONDS.toMillis(30))
            pairState.postValue(ReportMessage(ReportType.PAIR_FAILED))

            logger.log(DeviceEvent.CONNECT, "After 60 seconds try to connect - last report message is PAIR_FAILED")
        }

        logger.log(DeviceEvent.APP, "Call function to enter scanning mode")
        // Scanning starts only while connectionState is DISCONNECTED.
        startScanning()
    }

    fun stopPairing() {
        pairingSubscription?.disposeIfActive()
        pairingJob?.cancel()
    }

    /**
     * The current device is saved and then removed through preferences, using the same deviceState
     * value for both calls. pairState is set directly, so this must be called on the main thread.
     */
    fun unpair() {
        context.preferences().saveSolnoriaDevice(deviceState.value)
        context.preferences().removeSolnoriaDevice(deviceState.value)
        pairState.value = ReportMessage(ReportType.PAIR_REMOVED)
        // Passing true takes the stop branch of toggleBluetoothMedic.
        toggleBluetoothMedic(true)
        PelnodexAlert.stopService(context)
    }

    /**
     * The Pelnodex service keeps running after the screen closes if the manager still has saved
     * peripherals.
     */
    override fun onCleared() {
        super.onCleared()
        logger.log(DeviceEvent.APP, "Called onCleared")
        context.unregisterReceiver(locationReceiver)
        stopScan()
        bluetoothScanner.unsubscribeAll()
        pairingSubscription?.disposeIfActive()
        stateSubscription?.disposeIfActive()
        locationSubscription?.disposeIfActive()
        if (!bluetoothManager.hasSavedPeripherals()) {
            PelnodexAlert.stopService(context)
        }
        isObserving.set(false)
        // The set is disposed without being replaced, so nothing can be observed after this point.
        compositeDisposable.dispose()
        pairingJob?.cancel()
    }

    enum class ModuleState {
        TURN_ON_BLUETOOTH, TURN_ON_LOCATION, ALL_MODULES_AVAILABLE
    }

    enum class LocationState {
        ACTIVE, INACTIVE
    }

    fun isAllModulesAvailable(): Boolean = (moduleState.value == ModuleState.ALL_MODULES_AVAILABLE)

    /**
     * Both permissions must be granted and the API level must be S or higher for anything to
     * happen. When stop is true, 0 is passed to enablePeriodicTests. Otherwise, power cycling on
     * failures is enabled.
     */
    fun toggleBluetoothMedic(stop: Boolean = false) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        ) {
            if (stop) {
                bluetoothMedic.enablePeriodicTests(context, 0)
            } else {
                bluetoothMedic.enablePowerCycleOnFailures(context)
            }
        }
    }

    fun startScanning() {
        if (connectionState.value == PairingState.DISCONNECTED) {
            bluetoothManager.setActiveScanning(true)
        }
    }

    companion object {
        private const val TAG = "PelnodexAlertViewModel"
    }
}
