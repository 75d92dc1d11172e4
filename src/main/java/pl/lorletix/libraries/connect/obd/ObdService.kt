/*
 * Connects to a Bluetooth OBD-II adapter as a background service and streams its readings. A
 * NavigationStartEvent with start set runs a chain of steps: discovery, name and address
 * filtering, device verification, socket connect, adapter initialization for the current protocol
 * index, a test read, and then a reading loop. The reading loop fills dashboard gauges about once
 * a second, while a 15 000 ms timer reads a longer set of values and sends them. Steps run one at
 * a time on a single-thread dispatcher, and every command exchange is serialized on one lock
 * object. Failures go through stopComputation, which resets readings and closes the socket, then
 * either stops the service or restarts at discovery or at connection. Progress is published
 * through EventBus events and preferences.
 */
package pl.lorletix.libraries.connect.obd

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.Keep
import app.common.base.broadcast.BroadcastActions
import app.events2.EventBus
import app.events2.EventReceiver
import app.location.status.CurrentLocationEvent
import app.events.navigation.ConnectionResult2
import app.events.navigation.NavigationStartEvent
import app.log2.AppLogger
import app.log2.AppLogger.logInfo as logi
import app.roadservice.model.ObdConnectionProtocol
import app.gps.model.ObdData
import app.message.DelayedMsgTypeMessage
import app.network.downloader.Downloader
import app.connect.simulator.ObdNotificationHelper
import app.connect.simulator.ObdSampleDatabase
import app.obd.reading.ObdReading
import app.obd.reading.SpeedReading
import app.obd.reading.control.EquivalentRatioReading
import app.obd.reading.control.ModuleVoltageReading
import app.obd.reading.control.TroubleCodeReading
import app.obd.reading.control.VinReading
import app.obd.reading.engine.EngineLoadReading
import app.obd.reading.engine.EngineRpmReading
import app.obd.reading.engine.MassAirFlowReading
import app.obd.reading.engine.OilTempReading
import app.obd.reading.engine.ThrottlePositionReading
import app.obd.reading.fuel.FuelConsumptionReading
import app.obd.reading.fuel.FuelLevelReading
import app.obd.reading.fuel.FuelTypeReading
import app.obd.reading.pressure.BarometricPressureReading
import app.obd.reading.pressure.FuelPressureReading
import app.obd.reading.pressure.IntakeManifoldPressureReading
import app.obd.reading.protocol.HeadersOffReading
import app.obd.reading.protocol.ProtocolAckReading
import app.obd.reading.protocol.ProtocolStatusReading
import app.obd.init.DefaultTimeoutInit
import app.obd.init.EchoOffInit
import app.obd.init.ElmResetInit
import app.obd.init.LineFeedOffInit
import app.obd.init.ProtocolMemoryOffInit
import app.obd.init.ResetTroubleCodesInit
import app.obd.init.SelectProtocolInit
import app.obd.data.AirIntakeTempItem
import app.obd.data.AmbientAirTempItem
import app.obd.data.CoolantTempItem
import app.obd.verification.ConnectionCallbacks2
import app.obd.verification.DeviceVerificationManager
import app.obd.verification.ProtocolCounter
import app.obd.verification.ObdSamplesManager
import app.obd.verification.BluetoothConnector
import app.obd.model.ScannedDevice
import obd.state.ServiceAction as RestartState
import obd.state.ConnectionStep as Step
import tracking.TrackingId
import app.connect.model.EmptyBase
import app.connect.model.ConnectionState
import app.connect.model.GaugeReadings
import app.connect.model.TroubleCodeStore
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.service2.BaseService
import app.device.BluetoothUtils
import app.device.Clock2
import app.geo.util.launchTimer
import app.crypto.AesCrypto
import app.net.message.ProtobufMessage
import com.github.pires.obd.exceptions.BusInitException
import com.github.pires.obd.exceptions.MisunderstoodCommandException
import com.github.pires.obd.exceptions.NoDataException
import com.github.pires.obd.exceptions.ResponseException
import com.github.pires.obd.exceptions.UnableToConnectException
import com.github.pires.obd.exceptions.UnsupportedCommandException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.lorletix.libraries.events.model.ILocation
import java.io.IOException
import java.util.concurrent.Executors
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime

/**
 * Lifecycle comes from BaseService: onCreateAsync subscribes to events, and the service then waits
 * for a NavigationStartEvent to begin connecting.
 */
@Keep
@ExperimentalTime
class ObdService(context: Context) : BaseService(context) {

    /**
     * Subscribed in onCreateAsync and released by unsubscribeAll in onDestroyAsync.
     */
    private val receiver = EventReceiver()

    /**
     * Shown only when the real reading loop starts (not during the protocol test) and hidden on
     * every stopComputation.
     */
    private val notification = ObdNotificationHelper(context)

    /**
     * Holds the timer started in START_READING. It is cancelled by stopComputation, or by its own
     * tick once isReadingData is false.
     */
    private var cycleJob: Job? = null

    /**
     * One gauge object is reused for the whole session. readerMechanizm writes each command's
     * value and progress into it by column, startReadingData posts it after each pass, and
     * stopComputation zeroes every reading before posting it once more.
     */
    private val obdDashboardLiveEvent = GaugeReadings()

    /**
     * Filled from TroubleCodeReading during the long cycle and cleared when an EmptyBase event
     * resets the codes.
     */
    private val obdTroubleCodesEvent = TroubleCodeStore()

    /**
     * Carries the overall connection state written by setState.
     */
    private val obdConnectionStateEvent = ConnectionResult2()

    /**
     * Carries the user-facing step (searching, authorization, testing) that setState updates
     * together with the state.
     */
    private val obdConnectionStepToUserEvent = ConnectionState()

    /**
     * Lock object for every runCommand call. The dashboard loop on the step thread, the cycle
     * timer and the IO-dispatched trouble-code reset can all reach the same socket, and this lock
     * keeps their request/response exchanges from interleaving.
     */
    private val batman = Any()

    /**
     * Sends the ObdData built by each long cycle. Both listener callbacks are empty, so the
     * outcome of a send is not acted on here.
     */
    private val messageSender: Downloader<ObdData, DelayedMsgTypeMessage> =
        Downloader.Builder<ObdData, DelayedMsgTypeMessage>(object : Downloader.Listener<ObdData, DelayedMsgTypeMessage> {
            override fun onSuccess(request: ObdData, response: DelayedMsgTypeMessage) {}
            override fun onNetworkFail(request: ObdData) {}
        }).build()

    /**
     * Fast gauge commands, rebuilt by reInitializeCommands before the test step. They are read by
     * readerMechanizm, checked for data in startReadingData and handed to obdSamplesManager.
     */
    private val commandsList = ArrayList<ObdReading>()

    /**
     * Replaced with a fresh list of new command objects on every long cycle; cycleRequested
     * iterates over a copy.
     */
    private var longCycleCommandsList: MutableList<ObdReading> = ArrayList()

    /**
     * True from startReadingData until stopComputation, the only place that clears it. The loops
     * and cycleRequested check it to stop work after a failure.
     */
    private var isReadingData = false

    /**
     * Gates the protocol advance on initialization failure and on IOException, so that a service
     * already told to stop does not schedule a reconnect.
     */
    private var isServiceRunning = false

    /**
     * Set on the first start request so that repeated start events do not launch discovery again.
     */
    private var started = false

    /**
     * Counts restarts only while IS_OBD_VIRGIN is true; stopComputation compares it with
     * CONNECTION_TRIES_LIMIT.
     */
    private var connectionTries = 0

    /**
     * The same instance is placed in commandsList. startReadingData reads its value directly to
     * reject a protocol whose coolant temperature comes back at -30 or lower.
     */
    private var engineCoolantTemperatureCommand: CoolantTempItem
    /**
     * Null on devices without Bluetooth, which is why every use goes through the safe-call
     * operator.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }

    /**
     * Its device is set by the verification listener's onDeviceFound. The CONNECT step and all
     * queries use its socket, and stopComputation closes it.
     */
    private val mSocketManager: BluetoothConnector by lazy {
        BluetoothConnector()
    }

    /**
     * Starts from the protocol index saved by the last successful test. Failures call advance, so
     * the next CONNECT tries another index, and startReadingData saves count once a protocol
     * passes.
     */
    private val obdProtocolNumberManager: ProtocolCounter by lazy {

        val protokółZeSłownika = readPreference<Int>(
            PreferenceKey2.OBD_LAST_PROTOCOL
        )

        ProtocolCounter(protokółZeSłownika)
    }

    private val obdSamplesManager: ObdSamplesManager by lazy {
        ObdSamplesManager(context)
    }

    /**
     * Checks candidate devices on the same single-thread dispatcher and reports back through
     * listener.
     */
    private val deviceVerificationManager: DeviceVerificationManager by lazy {
        DeviceVerificationManager(listener, dispatcher)
    }

    /**
     * One thread, so step coroutines, verification work and their shared fields never run
     * concurrently with each other; closed in onDestroyAsync.
     */
    private val dispatcher: ExecutorCoroutineDispatcher by lazy {
        Executors.newFixedThreadPool(1).asCoroutineDispatcher()
    }

    /**
     * SupervisorJob keeps the scope usable after a child fails or is cancelled. This matters
     * because stopComputation cancels all children and then immediately launches the restart step
     * in the same scope.
     */
    private val stepScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + dispatcher)
    }

    /**
     * Called when discovery starts; shows the SEARCHING step.
     */
    private val onSearchStarted = {
        setState(
            ConnectionResult2.ConnectionState.CONNECTING,
            ConnectionState.ConnectionStep.SEARCHING
        )
    }

    /**
     * Stops the scan once a device shows up.
     */
    private val onDeviceFound: () -> Unit = { bluetoothAdapter?.cancelDiscovery() }

    /**
     * Keeps devices named "OBDII", treating a missing name as "OBDII", then keeps only the first
     * device per address. For example, [A "OBDII", B unnamed, A again, C "Car"] leaves [A, B].
     * Survivors go to verification; an empty result restarts discovery.
     */
    private val onDiscoveryFinished: (List<ScannedDevice>) -> Unit = { devices: List<ScannedDevice> ->

        bluetoothAdapter?.cancelDiscovery()

        bluetoothAdapter?.let {
            if (it.isDiscovering) {
                logi("$TAG onDiscoverFinished ERROR EXPECTED bluetoothAdapter.isDiscovering == false")
            } else {
                logi("$TAG onDiscoverFinished OK bluetoothAdapter.isDiscovering is FALSE")
            }

        } ?: logi("$TAG onDiscoverFinished ERROR EXPECTED bluetoothAdapter NOT NULL")

        val filteredBluetoothDevicesList = ArrayList<ScannedDevice>()

        devices.forEach { current ->

            val deviceName = current.device.name ?: "OBDII"

            if (deviceName == "OBDII") {
                filteredBluetoothDevicesList.add(current)
            }
        }

        val macAddressesSet = HashSet<String?>()
        val uniqueDevices = ArrayList<ScannedDevice>()

        filteredBluetoothDevicesList.forEach { current ->

            if (macAddressesSet.add(current.device.address)) {
                // HashSet.add returns false for an address already seen, so later duplicates are
                // dropped; a null address is kept only once as well.
                uniqueDevices.add(current)
            }
        }

        uniqueDevices.forEach {
            logi("$TAG onDiscoverFinished device: ${it.device.address} ${it.device.name}")
        }
        logi("$TAG onDiscoverFinished devices.size: ${devices.size}; uniqueDevices.size: ${uniqueDevices.size}")

        if (uniqueDevices.isNotEmpty()) {
            // The outcome arrives later through listener: onDeviceFound picks the device,
            // onConnected moves on to CONNECT, and onDisconnected restarts discovery.
            deviceVerificationManager.checkDevices(uniqueDevices)
        } else {
            stopComputation(RestartState.RE_DISCOVER)
        }
    }

    /**
     * Routes Bluetooth discovery broadcasts to the three lambdas above. It is registered in the
     * START step and unregistered on STOP_SERVICE and in onDestroyAsync.
     */
    private val bluetoothReceiver = BluetoothReceiver(
        onSearchStarted,
        onDeviceFound,
        onDiscoveryFinished
    )

    /**
     * Receives verification results and turns them into state updates, device selection or the
     * next step.
     */
    private val listener = object : ConnectionCallbacks2 {

        override fun onConnecting() {
            setState(
                ConnectionResult2.ConnectionState.CONNECTING,
                ConnectionState.ConnectionStep.AUTHORIZATION
            )
        }

        override fun onDisconnected() {
            stopComputation(RestartState.RE_DISCOVER)
        }

        override fun onDeviceFound(currentDevice: BluetoothDevice?) {
            mSocketManager.setDevice(currentDevice)
        }

        override fun onConnected() {
            handleMessage(Step.CONNECT)
        }
    }

    /**
     * Registered on each start request; its callback stops the whole service.
     */
    private val cancelReceiver: CancelBroadcastReceiver by lazy {
        CancelBroadcastReceiver(context) { stopComputation(RestartState.STOP_SERVICE) }
    }

    init {
        engineCoolantTemperatureCommand = CoolantTempItem()
    }

    /**
     * One long-cycle pass. It returns at once when reading has stopped, otherwise builds fresh
     * commands and queries each with querryCommandLight, whose errors are only logged. Each result
     * is pushed into one ObdData, trouble codes are also published, and the combined slot is sent.
     */
    private val cycleRequested = verbose@{
        if (!isReadingData) return@verbose
        reInitializeCycleCommands()

        val slot = ObdData()
        // Iterating over a copy keeps the loop independent of the field, which the next cycle
        // replaces.
        val longCycleCommands = ArrayList(longCycleCommandsList)
        longCycleCommands.forEach { obdCommandSelfUpdating ->

            querryCommandLight(obdCommandSelfUpdating)
            obdCommandSelfUpdating.pushTo(slot)

            // Trouble codes are posted only when the reading actually returned data, so an empty
            // reply does not wipe codes shown earlier.
            if (obdCommandSelfUpdating is TroubleCodeReading) {
                if (obdCommandSelfUpdating.hasData()) {
                    obdCommandSelfUpdating.pushTo(slot)
                    obdTroubleCodesEvent.setTroubleCodes(obdCommandSelfUpdating.troubleCodes)
                    EventBus.postEvent(obdTroubleCodesEvent, true)
                }
            }
        }

        messageSender.send(slot)
    }


    /**
     * Every step runs in its own child of stepScope. Exceptions, including the cancellation raised
     * when stopComputation cancels the running step, are logged here instead of reaching the
     * scope.
     */
    private fun handleMessage(step: Step) {
        stepScope.launch {
            try {
                handleMessageInternal(step)
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        }
    }

    // Steps follow each other within the same coroutine; errors after connecting restart discovery
    private suspend fun handleMessageInternal(step: Step) {
        logi("$TAG handleMessageInternal($step)")
        when (step) {
            // With Bluetooth off, the service stops. Otherwise the receiver is registered before
            // discovery starts so that no discovery broadcast is missed, and the chain continues
            // from the receiver callbacks.
            Step.START -> {
                if (!BluetoothUtils.isBluetoothEnabled()) {
                    stopComputation(RestartState.STOP_SERVICE)
                    logi(
                        "$TAG stopComputation(RestartState.STOP_SERVICE)"
                    )
                    return
                }

                bluetoothReceiver.register(context)

                val isDiscoveryStarted = bluetoothAdapter?.startDiscovery()
                logi("$TAG $isDiscoveryStarted = ($bluetoothAdapter)bluetoothAdapter?.startDiscovery()")
            }

            // Connects the chosen device's socket. On success it stores the encrypted address with
            // all spaces removed and continues directly into INITIALIZE in the same coroutine; any
            // exception restarts from discovery.
            Step.CONNECT -> {
                try {
                    mSocketManager.socket.connect()
                    logi(
                        "$TAG onDiscoverFinished CONNECTED " +
                                "device: ${mSocketManager.device.address} ${mSocketManager.device.name}"
                    )
                    AppPreferencesHolder.appPreferences.putStringPref(
                        PreferenceKey2.TEST_CODE,
                        Regex(" ").replace(AesCrypto.encryptDefault(mSocketManager.device.address), "")
                    )
                    handleMessageInternal(Step.INITIALIZE)
                } catch (e: Exception) {
                    logi(
                        "$TAG onDiscoverFinished NOT CONNECTED " +
                                "device: ${mSocketManager.device.address} ${mSocketManager.device.name}"
                    )
                    logger.write("$TAG handleMessage(${step.value}) - [Exception] connect - $e")
                    stopComputation(RestartState.RE_DISCOVER)
                }
            }

            // On success the chain continues to TEST. On failure the next protocol index is chosen
            // and the connection is retried, but only while the service is still meant to run.
            Step.INITIALIZE -> {
                if (initializeObd()) {
                    logi(
                        "$TAG onDiscoverFinished INITIALIZE TRUE " +
                                "(protocol:${obdProtocolNumberManager.count}) " +
                                "device: ${mSocketManager.device.address} ${mSocketManager.device.name}"
                    )
                    handleMessageInternal(Step.TEST)
                } else {
                    if (isServiceRunning) {
                        logi(
                            "$TAG onDiscoverFinished INITIALIZE FALSE " +
                                    "(protocol:${obdProtocolNumberManager.count}) " +
                                    "device: ${mSocketManager.device.address} ${mSocketManager.device.name}"
                        )
                        logger.writeDebug("handleMessage(${step.value}) - obdProtocolNumberManager{${obdProtocolNumberManager.count}} FAILURE_2")
                        obdProtocolNumberManager.advance()
                        stopComputation(RestartState.RE_CONNECT)
                    }
                }
            }

            // Runs the test pass. A false result means isReadingData was cleared, which only
            // stopComputation does, so recovery has already been arranged there.
            Step.TEST -> {
                reInitializeCommands()
                val isProtocolOK = startReadingData(true)

                if (!isProtocolOK) {
                    logger.writeDebug("$TAG onDiscoverFinished FAIL PROTOCOL: ${obdProtocolNumberManager.count}")
                    logger.writeDebug("handleMessage(${step.value}) - obdProtocolNumberManager{${obdProtocolNumberManager.count}} FAILURE_1")
                    return
                }

                logger.writeDebug("$TAG onDiscoverFinished FOUND DEVICE AND PROTOCOL: ${obdProtocolNumberManager.count}")
                logger.writeDebug("handleMessage(${step.value}) - obdProtocolNumberManager{${obdProtocolNumberManager.count}} SUCCESS")

                handleMessageInternal(Step.START_READING)
            }

            // Order matters: track preferences are prepared and pending samples flushed before the
            // cycle timer starts and CONNECTED is published. startReadingData(false) then blocks
            // this coroutine until reading stops.
            Step.START_READING -> {
                preparePreferences()
                obdSamplesManager.flushNow()
                startCycleTimer()

                ObdSampleDatabase.getInstance(context).deleteOldData()
                setState(ConnectionResult2.ConnectionState.CONNECTED, null)
                startReadingData(false)
            }

            else -> {
            }
        }
    }

    /**
     * Sends the adapter setup commands in order; the final one selects the protocol at the current
     * index. Each command gets up to three tries, judged by hasData. The first command still
     * without data after three tries makes the whole call return false, and later commands are not
     * sent.
     */
    private fun initializeObd(): Boolean {

        val commands = ArrayList<ObdReading>()
        commands.add(ElmResetInit())
        commands.add(EchoOffInit())
        commands.add(LineFeedOffInit())
        commands.add(HeadersOffReading())
        commands.add(DefaultTimeoutInit())
        commands.add(ProtocolMemoryOffInit())
        commands.add(ProtocolAckReading())
        commands.add(ProtocolStatusReading())
        commands.add(SelectProtocolInit(ObdConnectionProtocol.getProtocolObjectAtIndex(obdProtocolNumberManager.count)))

        // Shows the tried index as, for example, "3/11".
        setState(
            ConnectionResult2.ConnectionState.CONNECTING,
            ConnectionState.ConnectionStep.TESTING.setCurrentProtocolName(
                obdProtocolNumberManager.count.toString() + "/11"
            )
        )

        for (item in commands) {
            var i = 0
            var success = false

            while (i < 3) {
                i++
                querryCommandLight(item)
                if (item.hasData()) {
                    success = true
                    break
                }
            }

            if (!success) {
                return false
            }
        }

        return true
    }

    /**
     * Handles a start or stop request. Start requires Bluetooth and is ignored once started. Stop
     * broadcasts the stopped action, resets the flags and flushes samples, without calling
     * stopComputation.
     */
    private fun onNewObdServiceCommunication(event: NavigationStartEvent) {
        logi("$TAG onNewObdServiceCommunication(${event.start})")

        if (event.start) {

            // Registered before the Bluetooth check, so the cancel broadcast is listened for even
            // when the start request is refused.
            cancelReceiver.register(context)

            if (!BluetoothUtils.isBluetoothEnabled()) {
                return stopComputation(RestartState.STOP_SERVICE)
            }

            // A run request while already started is ignored.
            if (!started) {
                logi("$TAG onNewObdServiceCommunication Step.START")
                started = true
                connectionTries = 0
                isServiceRunning = true

                handleMessage(Step.START)
            } else {
                logi("$TAG onNewObdServiceCommunication started already. Do nothing(?)")
            }

        } else {
            context.sendBroadcast(Intent(BroadcastActions.obdServiceStoppedAction(context)))
            started = false
            connectionTries = 0
            isServiceRunning = false
            obdSamplesManager.flushNow()
        }
    }

    /**
     * Decides whether a new track begins, and runs only when a retained location event exists. If
     * 3600 or more seconds passed since the last sample date, a new track id, start time and start
     * coordinates are stored; for example, 5000 s starts a new track while 600 s reuses the saved
     * id. The current coordinates are stored in both cases.
     */
    private fun preparePreferences() {
        // Server time in milliseconds, divided by 1000 to compare against the seconds stored in
        // preferences.
        val currentTime: Long = Clock2.getServerTime() / 1000

        logger.writeDebug("preparePreferences()")

        val last = currentTime - AppPreferencesHolder.appPreferences.getLongPref(
            PreferenceKey2.OBD_LAST_SAMPLE_DATE_IN_SECONDS
        )

        val gpsPositionModel = EventBus.getRetainedOfType(CurrentLocationEvent::class.java)

        if (gpsPositionModel != null) {
            val location: ILocation = gpsPositionModel.location
            if (last >= 1.hours.inWholeSeconds) {
                AppPreferencesHolder.appPreferences.putLongPref(
                    PreferenceKey2.OBD_LAST_TRACK_DATE_START_IN_SECONDS,
                    currentTime
                )
                AppPreferencesHolder.appPreferences.putStringPref(
                    PreferenceKey2.OBD_LAST_TRACK_ID,
                    TrackingId.getInstance().generateTrackId()
                )
                AppPreferencesHolder.appPreferences.putStringPref(
                    PreferenceKey2.OBD_LAST_START_PLACE_COORD_LAT,
                    location.latitude.toString()
                )
                AppPreferencesHolder.appPreferences.putStringPref(
                    PreferenceKey2.OBD_LAST_START_PLACE_COORD_LON,
                    location.longitude.toString()
                )
            } else {
                TrackingId.getInstance().setTrackId(
                    AppPreferencesHolder.appPreferences.getStringPref(PreferenceKey2.OBD_LAST_TRACK_ID)
                )
            }
            AppPreferencesHolder.appPreferences.putStringPref(
                PreferenceKey2.OBD_CURRENT_PLACE_COORD_LAT,
                location.latitude.toString()
            )
            AppPreferencesHolder.appPreferences.putStringPref(
                PreferenceKey2.OBD_CURRENT_PLACE_COORD_LON,
                location.longitude.toString()
            )
        }
    }

    // Reads a preference according to the value type declared by its key
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any> readPreference(prefType: PreferenceKey2): T {
        val prefs = AppPreferencesHolder.appPreferences
        return when {
            prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as T
            prefType.isFloatUsed -> prefs.getFloatPref(prefType) as T
            prefType.isIntUsed -> prefs.getIntPref(prefType) as T
            prefType.isLongUsed -> prefs.getLongPref(prefType) as T
            prefType.isStringUsed -> prefs.getStringPref(prefType) as T
            // Object keys are read with T's class. The other branches use checked casts on the
            // reified T, so asking for a type other than the key's own throws ClassCastException.
            prefType.isObjectUsed -> prefs.getObjectPref(prefType, T::class.java)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }
    }

    /**
     * Query used by the dashboard loop, with recovery chosen by exception type. IOException
     * advances the protocol and reconnects only while the service runs. UnableToConnectException
     * and ResponseException always advance and reconnect. BusInitException reconnects on the same
     * protocol. No-data, unsupported and misunderstood replies are just logged, leaving the
     * command without data.
     */
    private fun querryCommand(model: ObdReading) {
        logger.writeDebug("querryCommand() - model[${model.name}]")
        try {
            synchronized(batman) {
                model.runCommand(mSocketManager.socket)
            }
            logger.writeDebug("querryCommand() - model[${model.name}], response[${model.getValue()}]")
        } catch (e: IOException) {
            logger.writeDebug("[IOException] - currentProtocol{${obdProtocolNumberManager.count}}, PREFprotokół{${readPreference<Int>(PreferenceKey2.OBD_LAST_PROTOCOL)}}, [ obdCommand: ${model.name} ] {IOException} - ${e.localizedMessage}")
            if (isServiceRunning) {
                obdProtocolNumberManager.advance()
                stopComputation(RestartState.RE_CONNECT)
            }
        } catch (e: UnableToConnectException) {
            logger.writeDebug("querryCommand() - [UnableToConnectException] - currentProtocol{${obdProtocolNumberManager.count}}, PREFprotokół{${readPreference<Int>(PreferenceKey2.OBD_LAST_PROTOCOL)}}, [ obdCommand: ${model.name} ] {UnableToConnectException} - ${e.localizedMessage}")
            obdProtocolNumberManager.advance()
            stopComputation(RestartState.RE_CONNECT)
        } catch (e: BusInitException) {
            logger.writeDebug("querryCommand() - [BusInitException] - currentProtocol{${obdProtocolNumberManager.count}}, PREFprotokół{${readPreference<Int>(PreferenceKey2.OBD_LAST_PROTOCOL)}}, [ obdCommand: ${model.name} ] {BusInitException} - ${e.localizedMessage}")
            stopComputation(RestartState.RE_CONNECT)
        } catch (e: NoDataException) {
            logger.writeDebug("querryCommand() - [NoDataException | UnsupportedCommandException | MisunderstoodCommandException] - currentProtocol{${obdProtocolNumberManager.count}}, PREFprotokół{${readPreference<Int>(PreferenceKey2.OBD_LAST_PROTOCOL)}}, [ obdCommand: ${model.name} ] {NoDataException | UnsupportedCommandException | MisunderstoodCommandException} - ${e.localizedMessage}")
        } catch (e: UnsupportedCommandException) {
            logger.writeDebug("querryCommand() - [NoDataException | UnsupportedCommandException | MisunderstoodCommandException] - currentProtocol{${obdProtocolNumberManager.count}}, PREFprotokół{${readPreference<Int>(PreferenceKey2.OBD_LAST_PROTOCOL)}}, [ obdCommand: ${model.name} ] {NoDataException | UnsupportedCommandException | MisunderstoodCommandException} - ${e.localizedMessage}")
        } catch (e: MisunderstoodCommandException) {
            logger.writeDebug("querryCommand() - [NoDataException | UnsupportedCommandException | MisunderstoodCommandException] - currentProtocol{${obdProtocolNumberManager.count}}, PREFprotokół{${readPreference<Int>(PreferenceKey2.OBD_LAST_PROTOCOL)}}, [ obdCommand: ${model.name} ] {NoDataException | UnsupportedCommandException | MisunderstoodCommandException} - ${e.localizedMessage}")
        } catch (e: ResponseException) {
            logger.writeDebug("querryCommand() - [ResponseException] - currentProtocol{${obdProtocolNumberManager.count}}, PREFprotokół{${readPreference<Int>(PreferenceKey2.OBD_LAST_PROTOCOL)}}, [ obdCommand: ${model.name} ] {ResponseException} - ${e.localizedMessage}")
            obdProtocolNumberManager.advance()
            stopComputation(RestartState.RE_CONNECT)
        } catch (e: Exception) {
            logger.writeDebug("querryCommand() - [Exception] - currentProtocol{${obdProtocolNumberManager.count}}, PREFprotokół{${readPreference<Int>(PreferenceKey2.OBD_LAST_PROTOCOL)}}, [ obdCommand: ${model.name} ] {Exception} - ${e.localizedMessage}")
        }
    }

    /**
     * Same locked exchange as querryCommand, but every exception is only logged; callers check
     * hasData themselves. Used for initialization, long cycles and the trouble-code reset.
     */
    private fun querryCommandLight(model: ObdReading) {
        logger.writeDebug("querryCommandLight() - model[${model.name}]")
        try {
            synchronized(batman) {
                model.runCommand(mSocketManager.socket)
            }

            logger.writeDebug("querryCommandLight() - model[${model.name}], response[${model.getValue()}]")
        } catch (e: Exception) {
            logger.writeDebug("querryCommandLight() [Exception] - currentProtocol{${obdProtocolNumberManager.count}}, PREFprotokół{${readPreference<Int>(PreferenceKey2.OBD_LAST_PROTOCOL)}}, [ model: ${model.name} ] {Exception} - ${e.localizedMessage}")
        }
    }

    /**
     * Creates a new coolant command and places that same instance in the list, so the field and
     * the list entry stay identical for the -30 check.
     */
    private fun reInitializeCommands() {
        logger.writeDebug("reInitializeCommands()")
        commandsList.clear()
        engineCoolantTemperatureCommand = CoolantTempItem()
        commandsList.addAll(
            listOf(
                EngineLoadReading(),
                EngineRpmReading(),
                SpeedReading(),
                engineCoolantTemperatureCommand
            )
        )
    }

    /**
     * Builds new command objects on every call, so each cycle starts with no values left over from
     * the previous one.
     */
    private fun reInitializeCycleCommands() {
        longCycleCommandsList.clear()
        val commandsListTemp = ArrayList<ObdReading>()
        longCycleCommandsList = commandsListTemp
        commandsListTemp.add(IntakeManifoldPressureReading())
        commandsListTemp.add(MassAirFlowReading())
        commandsListTemp.add(AirIntakeTempItem())
        commandsListTemp.add(AmbientAirTempItem())
        commandsListTemp.add(BarometricPressureReading())
        commandsListTemp.add(FuelPressureReading())
        commandsListTemp.add(FuelLevelReading())
        commandsListTemp.add(ThrottlePositionReading())
        commandsListTemp.add(ModuleVoltageReading())
        commandsListTemp.add(FuelConsumptionReading())
        commandsListTemp.add(OilTempReading())
        commandsListTemp.add(EquivalentRatioReading())
        commandsListTemp.add(FuelTypeReading())
        commandsListTemp.add(VinReading())
        commandsListTemp.add(
            TroubleCodeReading(
                context
            )
        )
    }

    /**
     * One dashboard pass. Each command is queried and its gauge gets progress = value * 100 / max
     * and the value truncated to Int. For example, 3000 rpm with a max of 6000 gives progress 50
     * and value 3000. A command without data sets both to 0. Returns isReadingData as it stands
     * after the pass.
     */
    private val readerMechanizm = fun(): Boolean {
        logger.writeDebug("readerMechanizm()")
        commandsList.forEach { obdCommand ->

            with (obdDashboardLiveEvent.getReading(
                obdCommand.column)) {

                querryCommand(obdCommand)

                if (obdCommand.hasData()) {
                    setProgress((obdCommand.numericValue * 100 / max).toInt())
                    setValue(obdCommand.numericValue.toInt())
                } else {
                    setProgress(0)
                    setValue(0)
                }
            }
        }
        return isReadingData
    }

    /**
     * Publishes a state. CONNECTED sets both the connected-dialog and map flags to true; any other
     * state sets only the map flag to false and leaves the dialog flag as it was. Both events are
     * posted after the preferences are written.
     */
    private fun setState(state: ConnectionResult2.ConnectionState, infoState: ConnectionState.ConnectionStep?) {
        obdConnectionStateEvent
            .state = state
        logi("$TAG setState state $state")
        if (state == ConnectionResult2.ConnectionState.CONNECTED) {
            AppPreferencesHolder.appPreferences
                .putBooleanPref(
                    PreferenceKey2.OBD_SHOW_CONNECTED_DIALOG,
                    true
                )
            AppPreferencesHolder.appPreferences
                .putBooleanPref(
                    PreferenceKey2.OBD_SHOW_CONNECT_ON_MAP,
                    true
                )
        } else {
            AppPreferencesHolder.appPreferences
                .putBooleanPref(
                    PreferenceKey2.OBD_SHOW_CONNECT_ON_MAP,
                    false
                )
        }
        EventBus.postEvent(
            obdConnectionStateEvent,
            true
        )
        obdConnectionStepToUserEvent.update(state, infoState)
        EventBus.postEvent(
            obdConnectionStepToUserEvent,
            true
        )
    }

    /**
     * Each tick runs one long cycle and then cancels the timer when reading has stopped, so the
     * timer ends by itself after a failure.
     */
    private fun startCycleTimer() {
        cycleJob = launchTimer(
            15.seconds.inWholeMilliseconds
        ) {

            cycleRequested()

            if (!isReadingData) {
                cycleJob?.cancel()
            }
        }
    }

    /**
     * Runs timed dashboard passes. Each pass is padded to about one second: a 300 ms pass waits
     * 700 ms, and a 1200 ms pass waits 0. In test mode it returns true after the first pass that
     * passes the protocol check, saving the protocol index and clearing the first-use flag.
     * Otherwise it posts gauges and collects samples until stopComputation clears isReadingData.
     */
    private suspend fun startReadingData(isProtocolSchedule: Boolean): Boolean {
        isReadingData = true
        logger.writeDebug("startReadingData($isProtocolSchedule)")

        if (!isProtocolSchedule) {
            cycleRequested()
            notification.showNotification()
        }

        if (isReadingData) {
            logger.writeDebug("startReadingData() - WHILE(...)")
            var workStarted = System.currentTimeMillis()
            readerMechanizm()
            delay((1000 - (System.currentTimeMillis() - workStarted)).coerceAtLeast(0L))
        } else {
            return isReadingData
        }

        while (true) {
            if (!isReadingData) return isReadingData
            // A pass in which no command has data, or the coolant reads -30 or below (for example
            // -40), counts as a wrong protocol: the next index is chosen and the connection is
            // retried.
            if (commandsList.none { it.hasData() } ||
                engineCoolantTemperatureCommand.numericValue <= -30f
            ) {
                logger.writeDebug("$TAG onDiscoverFinished INCORRECT PROTOCOL: ${obdProtocolNumberManager.count} /engineCoolantTemperatureCommand.value:${engineCoolantTemperatureCommand.numericValue}/")
                obdProtocolNumberManager.advance()
                stopComputation(RestartState.RE_CONNECT)
                return isReadingData
            }

            if (isProtocolSchedule) {
                logger.writeDebug("$TAG onDiscoverFinished FOUND DEVICE AND PROTOCOL: ${obdProtocolNumberManager.count}")
                AppPreferencesHolder.appPreferences.putIntPref(
                    PreferenceKey2.OBD_LAST_PROTOCOL,
                    obdProtocolNumberManager.count
                )
                AppPreferencesHolder.appPreferences.putBooleanPref(
                    PreferenceKey2.IS_OBD_VIRGIN,
                    false
                )
                return isReadingData
            }

            EventBus.postEvent(
                obdDashboardLiveEvent,
                false
            )
            obdSamplesManager.collectSample(commandsList)

            if (isReadingData) {
                logger.writeDebug("startReadingData() - WHILE(...)")
                val workStarted = System.currentTimeMillis()
                readerMechanizm()
                delay((1000 - (System.currentTimeMillis() - workStarted)).coerceAtLeast(0L))
            } else {
                return isReadingData
            }
        }
    }


    /**
     * Tears down the current attempt and either stops or restarts. Clearing isReadingData and
     * cancelling the timer and step children first ends the loops. The calling step is itself
     * cancelled, but only at its next suspension point, so the rest of this function still runs.
     */
    private fun stopComputation(mode: RestartState) {

        logi("$TAG $mode")
        logger.writeDebug("stopComputation(${mode.name})")
        notification.hideNotification()
        isReadingData = false
        cycleJob?.cancel()
        stepScope.coroutineContext.cancelChildren()

        obdDashboardLiveEvent.readings.forEach {
            obdDashboardLiveEvent.getReading(it.paramType).setValue(0)
            obdDashboardLiveEvent.getReading(it.paramType).setProgress(0)
        }

        EventBus.postEvent(
            obdDashboardLiveEvent,
            false
        )
        obdSamplesManager.cancelPending()
        mSocketManager.closeSocket()

        // Final stop: FAIL is published, the flags are reset, discovery is ended and the service
        // stops itself.
        if (mode == RestartState.STOP_SERVICE) {

            setState(ConnectionResult2.ConnectionState.FAIL, null)
            isServiceRunning = false
            started = false

            bluetoothReceiver.unregister(context)
            bluetoothAdapter?.cancelDiscovery()

            stopSelf()
        } else {
            logger.writeDebug("tryAgain($mode)")
            // The limit applies only while no protocol has ever passed the test. connectionTries
            // is compared before it is incremented, so after 67 counted restarts the next request
            // stops the service instead.
            if (connectionTries > CONNECTION_TRIES_LIMIT &&
                readPreference<Boolean>(PreferenceKey2.IS_OBD_VIRGIN)
            ) {
                setState(ConnectionResult2.ConnectionState.FAIL, null)
                connectionTries = 0
                return stopComputation(RestartState.STOP_SERVICE)
            }

            if (readPreference<Boolean>(PreferenceKey2.IS_OBD_VIRGIN)) {
                connectionTries++
            }

            // Any scan still running is ended before the restart step launches.
            bluetoothAdapter?.cancelDiscovery()

            when (mode) {
                RestartState.RE_DISCOVER -> {
                    handleMessage(Step.START)
                }

                RestartState.RE_CONNECT -> {
                    handleMessage(Step.CONNECT)
                }

                else -> {
                    // Any other mode is treated as a full stop.
                    stopComputation(RestartState.STOP_SERVICE)
                }
            }
        }
    }

    /**
     * Subscriptions run on Dispatchers.IO. EmptyBase resets the car's trouble codes through a
     * locked command and clears the store. NavigationStartEvent starts or stops the connection.
     * UNKNOWN is published as the starting state.
     */
    override fun onCreateAsync() {
        super.onCreateAsync()

        logi("$TAG onCreateAsync")

        receiver.withDispatcher(Dispatchers.IO)
            .subscribeSuspendTo(EmptyBase::class.java, false) {
                logger.writeDebug("clearObdTroubleCodesReceiver()")
                querryCommandLight(ResetTroubleCodesInit())
                obdTroubleCodesEvent.clearTroubleCodes()
            }
            .subscribeSuspendTo(NavigationStartEvent::class.java, false) {
                logi("$TAG onNewObdServiceCommunication")
                onNewObdServiceCommunication(it)
            }

        setState(ConnectionResult2.ConnectionState.UNKNOWN, null)
    }

    /**
     * Receivers, sender and subscriptions are released first. stopComputation with STOP_SERVICE
     * then cancels the work while the dispatcher still exists, and only after that is the
     * dispatcher closed. FAIL is published again at the end.
     */
    override fun onDestroyAsync() {
        super.onDestroyAsync()
        logger.writeDebug("onDestroy()")

        bluetoothReceiver.unregister(context)
        cancelReceiver.unregister(context)
        messageSender.uninitialize()
        receiver.unsubscribeAll()

        stopComputation(RestartState.STOP_SERVICE)
        cycleJob?.cancel()
        dispatcher.close()

        setState(ConnectionResult2.ConnectionState.FAIL, null)
        obdSamplesManager.release()
        deviceVerificationManager.close()
    }

    /**
     * Sample tables are dropped before the base logout runs.
     */
    override fun onLogout() {
        ObdSampleDatabase
            .getInstance(context)
            .dropAllTables()
        super.onLogout()
    }

    override fun provideUniqueServiceTag(): String {
        return TAG
    }

    /**
     * Android 12 (API 31, Build.VERSION_CODES.S) and later need the scan and connect permissions
     * for discovery and sockets. Older versions require location permission for Bluetooth
     * discovery.
     */
    override fun provideRequiredPermissionsList(): List<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(
                android.Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            listOf(
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
            )
        }
    }


    companion object {
        /**
         * Number of counted restarts after which a device that never passed the protocol test
         * gives up.
         */
        const val CONNECTION_TRIES_LIMIT = 66
        const val TAG = "ObdService"
    }

}
