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
import app.common.base.events.location.GpsPositionModel
import app.common.base.events.obd.ObdConnectionStateEvent
import app.common.base.events.obd.ObdServiceCommunicationEvent
import app.common.base.logging.logi
import app.common.base.network.protocol.ObdProtocolType
import app.common.base.network.requests.ObdDataRequest
import app.common.base.network.responses.ObdDataResponse
import app.common.base.network.sender.MessageSender
import app.common.base.obd.connection.ObdNotification
import app.common.base.obd.connection.ObdSessionManager
import app.common.base.obd.connection.commands.ObdCommandModel
import app.common.base.obd.connection.commands.VehicleStatusCommand
import app.common.base.obd.connection.commands.adapter.AdapterInfoCommand
import app.common.base.obd.connection.commands.adapter.AdapterStatusCommand
import app.common.base.obd.connection.commands.adapter.AdapterVersionCommand
import app.common.base.obd.connection.commands.diagnostics.DistanceWithMilCommand
import app.common.base.obd.connection.commands.diagnostics.MilStatusCommand
import app.common.base.obd.connection.commands.diagnostics.MpgDataObdCommand
import app.common.base.obd.connection.commands.diagnostics.TroubleCodesCommand
import app.common.base.obd.connection.commands.driving.GMaxAccelerationCommand
import app.common.base.obd.connection.commands.driving.GMaxBrakingCommand
import app.common.base.obd.connection.commands.driving.GMaxCorneringCommand
import app.common.base.obd.connection.commands.engine.EngineFuelRateCommand
import app.common.base.obd.connection.commands.engine.EngineIntakePressureCommand
import app.common.base.obd.connection.commands.engine.EngineLoadCommand
import app.common.base.obd.connection.commands.engine.EngineRuntimeCommand
import app.common.base.obd.connection.commands.engine.EngineSpeedCommand
import app.common.base.obd.connection.commands.motion.AccCommand
import app.common.base.obd.connection.commands.motion.RpmCommand
import app.common.base.obd.connection.commands.motion.SpeedCommand
import app.common.base.obd.connection.commands.protocol.AdapterResetCommand
import app.common.base.obd.connection.commands.protocol.EchoSettingCommand
import app.common.base.obd.connection.commands.protocol.HeaderSettingCommand
import app.common.base.obd.connection.commands.protocol.LineFeedSettingCommand
import app.common.base.obd.connection.commands.protocol.ResetTroubleCodesCommand
import app.common.base.obd.connection.commands.protocol.SelectProtocolCommand
import app.common.base.obd.connection.commands.protocol.TimeoutSettingCommand
import app.common.base.obd.connection.commands.temperature.AmbientTemperatureCommand
import app.common.base.obd.connection.commands.temperature.EngineCoolantTemperatureCommand
import app.common.base.obd.connection.commands.temperature.ThrottleCommand
import app.common.base.obd.connection.managers.DeviceVerificationListener
import app.obd.verification.DeviceVerificationManager
import app.common.base.obd.connection.managers.ObdProtocolNumberManager
import app.obd.verification.ObdSamplesManager
import app.common.base.obd.connection.managers.ObdSocketManager
import app.common.base.obd.connection.model.DiscoveredDevice
import obd.state.ServiceAction as RestartState
import obd.state.ConnectionStep as Step
import app.common.base.obd.connection.track.TrackIdGenerator
import app.common.base.obd.events.ClearObdTroubleCodesEvent
import app.common.base.obd.events.ObdConnectionStepToUserEvent
import app.common.base.obd.events.ObdDashboardLiveEvent
import app.common.base.obd.events.ObdTroubleCodesEvent
import app.common.base.prefs.PreferencesProvider
import app.common.base.prefs.Settings
import app.common.base.prefs.SettingsWriter
import app.service2.BaseService
import app.device.BluetoothUtils
import app.common.base.utils.TimeUtils
import app.common.base.utils.coroutines.catchErrors
import app.common.base.utils.coroutines.launchAsyncWith
import app.common.base.utils.coroutines.repeatEvery
import app.common.base.utils.crypto.Encryption
import com.github.pires.obd.exceptions.BusInitException
import com.github.pires.obd.exceptions.MisunderstoodCommandException
import com.github.pires.obd.exceptions.NoDataException
import com.github.pires.obd.exceptions.ResponseException
import com.github.pires.obd.exceptions.UnableToConnectException
import com.github.pires.obd.exceptions.UnsupportedCommandException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import pl.lorletix.libraries.events.model.ILocation
import java.io.IOException
import java.util.concurrent.Executors
import kotlin.time.ExperimentalTime
import kotlin.time.hours
import kotlin.time.seconds

@Keep
@ExperimentalTime
class ObdService(context: Context) : BaseService(context) {

    private val receiver = EventReceiver()

    private val notification = ObdNotification(context)

    private var cycleJob: Job? = null

    private val obdDashboardLiveEvent = ObdDashboardLiveEvent()

    private val obdTroubleCodesEvent = ObdTroubleCodesEvent()

    private val obdConnectionStateEvent = ObdConnectionStateEvent()

    private val obdConnectionStepToUserEvent = ObdConnectionStepToUserEvent()

    private val batman = Any()

    private val messageSender: MessageSender<ObdDataRequest, ObdDataResponse> =
        MessageSender()

    private val commandsList = ArrayList<ObdCommandModel>()

    private var longCycleCommandsList: MutableList<ObdCommandModel> = ArrayList()

    private var isReadingData = false

    private var isServiceRunning = false

    private var started = false

    private var connectionTries = 0

    private var engineCoolantTemperatureCommand: EngineCoolantTemperatureCommand
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }

    private val mSocketManager: ObdSocketManager by lazy {
        ObdSocketManager()
    }

    /**
     * Starts from the last protocol index that passed a test.
     */
    private val obdProtocolNumberManager: ObdProtocolNumberManager by lazy {

        val protokółZeSłownika = readPreference<Int>(
            Settings.OBD_LAST_PROTOCOL
        )

        ObdProtocolNumberManager(protokółZeSłownika)
    }

    private val obdSamplesManager: ObdSamplesManager by lazy {
        ObdSamplesManager(context)
    }

    /**
     * Lazy, so the listener declared below is initialized before first use.
     */
    private val deviceVerificationManager: DeviceVerificationManager by lazy {
        DeviceVerificationManager(listener, dispatcher)
    }

    /**
     * A single thread, so connection steps and verification never run in parallel.
     */
    private val dispatcher: ExecutorCoroutineDispatcher by lazy {
        Executors.newFixedThreadPool(1).asCoroutineDispatcher()
    }

    private val onSearchStarted = {
        setState(
            ObdConnectionStateEvent.State.CONNECTING,
            ObdConnectionStepToUserEvent.InfoState.SEARCHING
        )
    }

    private val onDeviceFound: () -> Unit = { bluetoothAdapter?.cancelDiscovery() }

    private val onDiscoveryFinished: (List<DiscoveredDevice>) -> Unit = { devices: List<DiscoveredDevice> ->

        bluetoothAdapter?.cancelDiscovery()

        bluetoothAdapter?.let {
            if (it.isDiscovering) {
                logi("$TAG onDiscoverFinished ERROR EXPECTED bluetoothAdapter.isDiscovering == false")
            } else {
                logi("$TAG onDiscoverFinished OK bluetoothAdapter.isDiscovering is FALSE")
            }

        } ?: logi("$TAG onDiscoverFinished ERROR EXPECTED bluetoothAdapter NOT NULL")

        val filteredBluetoothDevicesList = ArrayList<DiscoveredDevice>()

        devices.forEach { current ->

            val deviceName = current.bluetoothDevice().name ?: "OBDII"

            if (deviceName == "OBDII") {
                filteredBluetoothDevicesList.add(current)
            }
        }

        val macAddressesSet = HashSet<String?>()
        val uniqueDevices = ArrayList<DiscoveredDevice>()

        filteredBluetoothDevicesList.forEach { current ->

            if (macAddressesSet.add(current.bluetoothDevice().address)) {
                uniqueDevices.add(current)
            }
        }

        uniqueDevices.forEach {
            logi("$TAG onDiscoverFinished device: ${it.bluetoothDevice().address} ${it.bluetoothDevice().name}")
        }
        logi("$TAG onDiscoverFinished devices.size: ${devices.size}; uniqueDevices.size: ${uniqueDevices.size}")

        if (uniqueDevices.isNotEmpty()) {
            deviceVerificationManager.verify(uniqueDevices)
        } else {
            stopComputation(RestartState.RE_DISCOVER)
        }
    }

    /**
     * Built eagerly, so the callbacks above must stay declared before it.
     */
    private val bluetoothReceiver = BluetoothReceiver(
        onSearchStarted,
        onDeviceFound,
        onDiscoveryFinished
    )

    private val listener = object : DeviceVerificationListener {

        override fun onAuthorizationStarted() {
            setState(
                ObdConnectionStateEvent.State.CONNECTING,
                ObdConnectionStepToUserEvent.InfoState.AUTHORIZATION
            )
        }

        override fun onVerificationFailed() {
            stopComputation(RestartState.RE_DISCOVER)
        }

        override fun onDeviceSelected(currentDevice: BluetoothDevice?) {
            mSocketManager.selectDevice(currentDevice)
        }

        override fun onDeviceVerified() {
            handleMessage(Step.CONNECT)
        }
    }

    private val cancelReceiver: CancelBroadcastReceiver by lazy {
        CancelBroadcastReceiver(context) { stopComputation(RestartState.STOP_SERVICE) }
    }

    init {
        engineCoolantTemperatureCommand = EngineCoolantTemperatureCommand()
    }

    private val cycleRequested = verbose@{
        // Does nothing once reading has stopped; commands are rebuilt each cycle so no result
        // carries over from the previous one.
        if (!isReadingData) return@verbose
        reInitializeCycleCommands()

        val slot = ObdDataRequest()
        // Iterates over a copy because reInitializeCycleCommands swaps the list reference on each
        // cycle.
        val longCycleCommands = ArrayList(longCycleCommandsList)
        longCycleCommands.forEach { obdCommandSelfUpdating ->

            querryCommandLight(obdCommandSelfUpdating)
            obdCommandSelfUpdating.fillRequest(slot)

            // Trouble codes are published only when the command succeeded; a failed read leaves
            // the last posted codes unchanged.
            if (obdCommandSelfUpdating is TroubleCodesCommand) {
                if (obdCommandSelfUpdating.isSuccessful()) {
                    obdCommandSelfUpdating.fillRequest(slot)
                    obdTroubleCodesEvent.setCodes(obdCommandSelfUpdating.troubleCodes())
                    EventBus.postEvent(obdTroubleCodesEvent, true)
                }
            }
        }

        messageSender.send(slot)
    }


    private fun handleMessage(step: Step) {
        launchAsyncWith<Unit>(dispatcher) {
            handleMessageInternal(step)
        }.catchErrors()
    }

    // Steps follow each other within the same coroutine; errors after connecting restart discovery
    private suspend fun handleMessageInternal(step: Step) {
        logi("$TAG handleMessageInternal($step)")
        when (step) {
            Step.START -> {
                if (!BluetoothUtils.isEnabled()) {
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

            Step.CONNECT -> {
                try {
                    mSocketManager.socket().connect()
                    logi(
                        "$TAG onDiscoverFinished CONNECTED " +
                                "device: ${mSocketManager.device.address} ${mSocketManager.device.name}"
                    )
                    // Stores the connected device address in encrypted form with all spaces
                    // removed.
                    SettingsWriter.save(
                        Settings.TEST_CODE,
                        Regex(" ").replace(Encryption.encryptNew(mSocketManager.device.address), "")
                    )
                    handleMessageInternal(Step.INITIALIZE)
                } catch (e: Exception) {
                    logi(
                        "$TAG onDiscoverFinished NOT CONNECTED " +
                                "device: ${mSocketManager.device.address} ${mSocketManager.device.name}"
                    )
                    logger.error("$TAG handleMessage(${step.value}) - [Exception] connect - $e")
                    stopComputation(RestartState.RE_DISCOVER)
                }
            }

            Step.INITIALIZE -> {
                if (initializeObd()) {
                    logi(
                        "$TAG onDiscoverFinished INITIALIZE TRUE " +
                                "(protocol:${obdProtocolNumberManager.current()}) " +
                                "device: ${mSocketManager.device.address} ${mSocketManager.device.name}"
                    )
                    handleMessageInternal(Step.TEST)
                } else {
                    // A failed initialization advances the protocol and reconnects only while the
                    // service runs; otherwise the step ends without further action.
                    if (isServiceRunning) {
                        logi(
                            "$TAG onDiscoverFinished INITIALIZE FALSE " +
                                    "(protocol:${obdProtocolNumberManager.current()}) " +
                                    "device: ${mSocketManager.device.address} ${mSocketManager.device.name}"
                        )
                        logger.debug("handleMessage(${step.value}) - obdProtocolNumberManager{${obdProtocolNumberManager.current()}} FAILURE_2")
                        obdProtocolNumberManager.next()
                        stopComputation(RestartState.RE_CONNECT)
                    }
                }
            }

            Step.TEST -> {
                reInitializeCommands()
                val isProtocolOK = startReadingData(true)

                // False here means the test already called stopComputation, which set
                // isReadingData to false and queued a reconnect with the next protocol, so this
                // step only returns.
                if (!isProtocolOK) {
                    logger.debug("$TAG onDiscoverFinished FAIL PROTOCOL: ${obdProtocolNumberManager.current()}")
                    logger.debug("handleMessage(${step.value}) - obdProtocolNumberManager{${obdProtocolNumberManager.current()}} FAILURE_1")
                    return
                }

                logger.debug("$TAG onDiscoverFinished FOUND DEVICE AND PROTOCOL: ${obdProtocolNumberManager.current()}")
                logger.debug("handleMessage(${step.value}) - obdProtocolNumberManager{${obdProtocolNumberManager.current()}} SUCCESS")

                handleMessageInternal(Step.START_READING)
            }

            Step.START_READING -> {
                preparePreferences()
                obdSamplesManager.start()
                startCycleTimer()

                ObdSessionManager.getInstance(context).markConnected()
                setState(ObdConnectionStateEvent.State.CONNECTED, null)
                startReadingData(false)
            }

            else -> {
            }
        }
    }

    private fun initializeObd(): Boolean {

        val commands = ArrayList<ObdCommandModel>()
        commands.add(AdapterResetCommand())
        commands.add(EchoSettingCommand())
        commands.add(LineFeedSettingCommand())
        commands.add(HeaderSettingCommand())
        commands.add(TimeoutSettingCommand())
        commands.add(AdapterInfoCommand())
        commands.add(AdapterVersionCommand())
        commands.add(AdapterStatusCommand())
        commands.add(SelectProtocolCommand(ObdProtocolType.getProtocolObjectAtIndex(obdProtocolNumberManager.current())))

        setState(
            ObdConnectionStateEvent.State.CONNECTING,
            ObdConnectionStepToUserEvent.InfoState.TESTING.setCurrentProtocolName(
                obdProtocolNumberManager.current().toString() + "/11"
            )
        )

        // Commands run in list order, each tried up to three times; the first one still failing
        // after three tries aborts initialization. Reset and the echo, line-feed, header and
        // timeout settings come before protocol selection, which always comes last.
        for (item in commands) {
            var i = 0
            var success = false

            while (i < 3) {
                i++
                querryCommandLight(item)
                if (item.isSuccessful()) {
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

    private fun onNewObdServiceCommunication(event: ObdServiceCommunicationEvent) {
        logi("$TAG onNewObdServiceCommunication(${event.shouldRun()})")

        if (event.shouldRun()) {

            cancelReceiver.register(context)

            if (!BluetoothUtils.isEnabled()) {
                return stopComputation(RestartState.STOP_SERVICE)
            }

            // A run request while already started only clears the flag, so a further run request
            // starts the service again.
            if (!started) {
                logi("$TAG onNewObdServiceCommunication Step.START")
                started = true
                connectionTries = 0
                isServiceRunning = true

                handleMessage(Step.START)
            } else {
                started = false
                logi("$TAG onNewObdServiceCommunication started already. Do nothing(?)")
            }

        } else {
            // Stopping resets the flags and the try counter so the next run request begins from a
            // fresh START.
            context.sendBroadcast(Intent(BroadcastActions.obdServiceStoppedAction(context)))
            started = false
            connectionTries = 0
            isServiceRunning = false
            obdSamplesManager.finish()
        }
    }

    private fun preparePreferences() {
        val currentTime: Long = TimeUtils.now() / 1000

        logger.debug("preparePreferences()")

        val last = currentTime - PreferencesProvider.prefs().getLong(
            Settings.OBD_LAST_SAMPLE_DATE_IN_SECONDS
        )

        val gpsPositionModel = EventBus.getRetainedOfType(GpsPositionModel::class.java)

        if (gpsPositionModel != null) {
            val location: ILocation = gpsPositionModel.location()
            // A gap of at least one hour since the last sample starts a new track: a sample 4000 s
            // ago gives a new track id and start place, one 1800 s ago restores the stored track
            // id. With no known GPS position nothing is written or restored.
            if (last >= 1.hours.inWholeSeconds) {
                PreferencesProvider.prefs().putLong(
                    Settings.OBD_LAST_TRACK_DATE_START_IN_SECONDS,
                    currentTime
                )
                PreferencesProvider.prefs().putString(
                    Settings.OBD_LAST_TRACK_ID,
                    TrackIdGenerator.getInstance().generate()
                )
                PreferencesProvider.prefs().putString(
                    Settings.OBD_LAST_START_PLACE_COORD_LAT,
                    location.latitude.toString()
                )
                PreferencesProvider.prefs().putString(
                    Settings.OBD_LAST_START_PLACE_COORD_LON,
                    location.longitude.toString()
                )
            } else {
                TrackIdGenerator.getInstance().restore(
                    PreferencesProvider.prefs().getString(Settings.OBD_LAST_TRACK_ID)
                )
            }
            PreferencesProvider.prefs().putString(
                Settings.OBD_CURRENT_PLACE_COORD_LAT,
                location.latitude.toString()
            )
            PreferencesProvider.prefs().putString(
                Settings.OBD_CURRENT_PLACE_COORD_LON,
                location.longitude.toString()
            )
        }
    }

    // Reads a preference according to the value type declared by its key
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any> readPreference(prefType: Settings): T {
        val prefs = PreferencesProvider.prefs()
        return when {
            prefType.isBoolUsed -> prefs.getBoolean(prefType) as T
            prefType.isFloatUsed -> prefs.getFloat(prefType) as T
            prefType.isIntUsed -> prefs.getInt(prefType) as T
            prefType.isLongUsed -> prefs.getLong(prefType) as T
            prefType.isStringUsed -> prefs.getString(prefType) as T
            prefType.isObjectUsed -> prefs.getObject(prefType, T::class.java)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }
    }

    private fun querryCommand(model: ObdCommandModel) {
        logger.debug("querryCommand() - model[${model.name()}]")
        try {
            // The lock serializes socket use between the one-second reader, the 15-second cycle
            // and the trouble-code reset, which run on different threads and share one connection.
            synchronized(batman) {
                model.run(mSocketManager.connection())
            }
            logger.debug("querryCommand() - model[${model.name()}], response[${model.formattedResult()}]")
        } catch (e: IOException) {
            logger.debug("[IOException] - currentProtocol{${obdProtocolNumberManager.current()}}, PREFprotokół{${readPreference<Int>(Settings.OBD_LAST_PROTOCOL)}}, [ obdCommand: ${model.name()} ] {IOException} - ${e.localizedMessage}")
            if (isServiceRunning) {
                obdProtocolNumberManager.next()
                stopComputation(RestartState.RE_CONNECT)
            }
        } catch (e: UnableToConnectException) {
            logger.debug("querryCommand() - [UnableToConnectException] - currentProtocol{${obdProtocolNumberManager.current()}}, PREFprotokół{${readPreference<Int>(Settings.OBD_LAST_PROTOCOL)}}, [ obdCommand: ${model.name()} ] {UnableToConnectException} - ${e.localizedMessage}")
            obdProtocolNumberManager.next()
            stopComputation(RestartState.RE_CONNECT)
        } catch (e: BusInitException) {
            logger.debug("querryCommand() - [BusInitException] - currentProtocol{${obdProtocolNumberManager.current()}}, PREFprotokół{${readPreference<Int>(Settings.OBD_LAST_PROTOCOL)}}, [ obdCommand: ${model.name()} ] {BusInitException} - ${e.localizedMessage}")
            stopComputation(RestartState.RE_CONNECT)
        } catch (e: NoDataException) {
            logger.debug("querryCommand() - [NoDataException | UnsupportedCommandException | MisunderstoodCommandException] - currentProtocol{${obdProtocolNumberManager.current()}}, PREFprotokół{${readPreference<Int>(Settings.OBD_LAST_PROTOCOL)}}, [ obdCommand: ${model.name()} ] {NoDataException | UnsupportedCommandException | MisunderstoodCommandException} - ${e.localizedMessage}")
        } catch (e: UnsupportedCommandException) {
            logger.debug("querryCommand() - [NoDataException | UnsupportedCommandException | MisunderstoodCommandException] - currentProtocol{${obdProtocolNumberManager.current()}}, PREFprotokół{${readPreference<Int>(Settings.OBD_LAST_PROTOCOL)}}, [ obdCommand: ${model.name()} ] {NoDataException | UnsupportedCommandException | MisunderstoodCommandException} - ${e.localizedMessage}")
        } catch (e: MisunderstoodCommandException) {
            logger.debug("querryCommand() - [NoDataException | UnsupportedCommandException | MisunderstoodCommandException] - currentProtocol{${obdProtocolNumberManager.current()}}, PREFprotokół{${readPreference<Int>(Settings.OBD_LAST_PROTOCOL)}}, [ obdCommand: ${model.name()} ] {NoDataException | UnsupportedCommandException | MisunderstoodCommandException} - ${e.localizedMessage}")
        } catch (e: ResponseException) {
            logger.debug("querryCommand() - [ResponseException] - currentProtocol{${obdProtocolNumberManager.current()}}, PREFprotokół{${readPreference<Int>(Settings.OBD_LAST_PROTOCOL)}}, [ obdCommand: ${model.name()} ] {ResponseException} - ${e.localizedMessage}")
            obdProtocolNumberManager.next()
            stopComputation(RestartState.RE_CONNECT)
        } catch (e: Exception) {
            logger.debug("querryCommand() - [Exception] - currentProtocol{${obdProtocolNumberManager.current()}}, PREFprotokół{${readPreference<Int>(Settings.OBD_LAST_PROTOCOL)}}, [ obdCommand: ${model.name()} ] {Exception} - ${e.localizedMessage}")
        }
    }

    /**
     * Swallows every failure without reconnecting or changing protocol; callers decide from
     * isSuccessful().
     */
    private fun querryCommandLight(model: ObdCommandModel) {
        logger.debug("querryCommandLight() - model[${model.name()}]")
        try {
            synchronized(batman) {
                model.run(mSocketManager.connection())
            }

            logger.debug("querryCommandLight() - model[${model.name()}], response[${model.formattedResult()}]")
        } catch (e: Exception) {
            logger.debug("querryCommandLight() [Exception] - currentProtocol{${obdProtocolNumberManager.current()}}, PREFprotokół{${readPreference<Int>(Settings.OBD_LAST_PROTOCOL)}}, [ model: ${model.name()} ] {Exception} - ${e.localizedMessage}")
        }
    }

    private fun reInitializeCommands() {
        logger.debug("reInitializeCommands()")
        commandsList.clear()
        // Kept in a field because startReadingData checks its value to reject a protocol.
        engineCoolantTemperatureCommand = EngineCoolantTemperatureCommand()
        commandsList.addAll(
            listOf(
                EngineLoadCommand(),
                EngineSpeedCommand(),
                VehicleStatusCommand(),
                engineCoolantTemperatureCommand
            )
        )
    }

    private fun reInitializeCycleCommands() {
        longCycleCommandsList.clear()
        val commandsListTemp = ArrayList<ObdCommandModel>()
        longCycleCommandsList = commandsListTemp
        commandsListTemp.add(EngineIntakePressureCommand())
        commandsListTemp.add(EngineRuntimeCommand())
        commandsListTemp.add(AccCommand())
        commandsListTemp.add(AmbientTemperatureCommand())
        commandsListTemp.add(RpmCommand())
        commandsListTemp.add(GMaxBrakingCommand())
        commandsListTemp.add(SpeedCommand())
        commandsListTemp.add(ThrottleCommand())
        commandsListTemp.add(DistanceWithMilCommand())
        commandsListTemp.add(EngineFuelRateCommand())
        commandsListTemp.add(MpgDataObdCommand())
        commandsListTemp.add(GMaxCorneringCommand())
        commandsListTemp.add(MilStatusCommand())
        commandsListTemp.add(GMaxAccelerationCommand())
        commandsListTemp.add(
            TroubleCodesCommand(
                context
            )
        )
    }

    private val readerMechanizm = fun(): Boolean {
        logger.debug("readerMechanizm()")
        commandsList.forEach { obdCommand ->

            with (obdDashboardLiveEvent.item(
                obdCommand.dashboardKey())) {

                querryCommand(obdCommand)

                if (obdCommand.isSuccessful()) {
                    // Scales the value against the item maximum: value 45 with maximum 90 gives 50
                    // percent. Failed commands show 0 for both.
                    setPercentage((obdCommand.value() * 100 / maxValue()).toInt())
                    setValue(obdCommand.value().toInt())
                } else {
                    setPercentage(0)
                    setValue(0)
                }
            }
        }
        return isReadingData
    }

    private fun setState(state: ObdConnectionStateEvent.State, infoState: ObdConnectionStepToUserEvent.InfoState?) {
        obdConnectionStateEvent
            .update(state)
        logi("$TAG setState state $state")
        // CONNECTED sets both flags; any other state clears only the map flag and leaves the
        // dialog flag as it was.
        if (state == ObdConnectionStateEvent.State.CONNECTED) {
            PreferencesProvider.prefs()
                .putBoolean(
                    Settings.OBD_SHOW_CONNECTED_DIALOG,
                    true
                )
            PreferencesProvider.prefs()
                .putBoolean(
                    Settings.OBD_SHOW_CONNECT_ON_MAP,
                    true
                )
        } else {
            PreferencesProvider.prefs()
                .putBoolean(
                    Settings.OBD_SHOW_CONNECT_ON_MAP,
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
     * Runs every 15 seconds and cancels itself after the first cycle that finds reading stopped.
     */
    private fun startCycleTimer() {
        cycleJob = repeatEvery(
            15.seconds.inMilliseconds.toLong()
        ) {

            cycleRequested()

            if (!isReadingData) {
                cycleJob?.cancel()
            }
        }
    }

    private suspend fun startReadingData(isProtocolSchedule: Boolean): Boolean {
        isReadingData = true
        logger.debug("startReadingData($isProtocolSchedule)")

        if (!isProtocolSchedule) {
            cycleRequested()
            notification.show()
        }

        if (isReadingData) {
            logger.debug("startReadingData() - WHILE(...)")
            var workStarted = System.currentTimeMillis()
            readerMechanizm()
            // Pads each read pass to at least one second: a pass taking 300 ms waits 700 ms, one
            // taking 1200 ms waits 0.
            delay((1000 - (System.currentTimeMillis() - workStarted)).coerceAtLeast(0L))
        } else {
            return isReadingData
        }

        // Each pass first validates the last readings: if none of the four commands succeeded, or
        // the coolant reading is at or below -30, the current protocol is treated as wrong, the
        // next one is selected and a reconnect is started.
        while (true) {
            if (commandsList.none { it.isSuccessful() } ||
                engineCoolantTemperatureCommand.value() <= -30f
            ) {
                logger.debug("$TAG onDiscoverFinished INCORRECT PROTOCOL: ${obdProtocolNumberManager.current()} /engineCoolantTemperatureCommand.value:${engineCoolantTemperatureCommand.value()}/")
                obdProtocolNumberManager.next()
                stopComputation(RestartState.RE_CONNECT)
                return isReadingData
            }

            // In test mode the loop ends after one validated read; the working protocol index is
            // persisted so the next start begins with it, and IS_OBD_VIRGIN is cleared, which
            // turns off the restart limit.
            if (isProtocolSchedule) {
                logger.debug("$TAG onDiscoverFinished FOUND DEVICE AND PROTOCOL: ${obdProtocolNumberManager.current()}")
                SettingsWriter.save(
                    Settings.OBD_LAST_PROTOCOL,
                    obdProtocolNumberManager.current()
                )
                SettingsWriter.save(
                    Settings.IS_OBD_VIRGIN,
                    false
                )
                return isReadingData
            }

            EventBus.postEvent(
                obdDashboardLiveEvent,
                false
            )
            obdSamplesManager.collect(commandsList)

            if (isReadingData) {
                logger.debug("startReadingData() - WHILE(...)")
                workStarted = System.currentTimeMillis()
                readerMechanizm()
                delay((1000 - (System.currentTimeMillis() - workStarted)).coerceAtLeast(0L))
            } else {
                return isReadingData
            }
        }
    }


    /**
     * Every mode first stops reading, cancels queued steps on the dispatcher, zeroes and reposts
     * the dashboard and closes the socket; only then does it either stop the service or schedule a
     * retry.
     */
    private fun stopComputation(mode: RestartState) {

        logi("$TAG $mode")
        logger.debug("stopComputation(${mode.name})")
        notification.hide()
        isReadingData = false
        cycleJob?.cancel()
        dispatcher.cancelChildren()

        obdDashboardLiveEvent.items().forEach {
            obdDashboardLiveEvent.item(it.key()).setValue(0)
            obdDashboardLiveEvent.item(it.key()).setPercentage(0)
        }

        EventBus.postEvent(
            obdDashboardLiveEvent,
            false
        )
        obdSamplesManager.stop()
        mSocketManager.close()

        if (mode == RestartState.STOP_SERVICE) {

            setState(ObdConnectionStateEvent.State.FAIL, null)
            isServiceRunning = false

            bluetoothReceiver.unregister(context)
            bluetoothAdapter?.cancelDiscovery()

            stopSelf()
        } else {
            logger.debug("tryAgain($mode)")
            // Restart counting applies only while IS_OBD_VIRGIN is true, which stays so until a
            // protocol test succeeds. The counter is checked before it is raised, so calls with
            // connectionTries 0..66 restart and the 68th consecutive restart (counter 67 > 66)
            // stops the service instead.
            if (connectionTries > CONNECTION_TRIES_LIMIT &&
                readPreference<Boolean>(Settings.IS_OBD_VIRGIN)
            ) {
                setState(ObdConnectionStateEvent.State.FAIL, null)
                connectionTries = 0
                return stopComputation(RestartState.STOP_SERVICE)
            }

            if (readPreference<Boolean>(Settings.IS_OBD_VIRGIN)) {
                connectionTries++
            }

            bluetoothAdapter?.cancelDiscovery()

            when (mode) {
                RestartState.RE_DISCOVER -> {
                    handleMessage(Step.START)
                }

                RestartState.RE_CONNECT -> {
                    handleMessage(Step.CONNECT)
                }

                else -> {
                    stopComputation(RestartState.STOP_SERVICE)
                }
            }
        }
    }

    override fun onCreateAsync() {
        super.onCreateAsync()

        logi("$TAG onCreateAsync")

        receiver.withDispatcher(Dispatchers.IO)
            .subscribeSuspendTo(ClearObdTroubleCodesEvent::class.java, false) {
                logger.debug("clearObdTroubleCodesReceiver()")
                // Runs outside the connection flow, so a failure is only logged.
                querryCommandLight(ResetTroubleCodesCommand())
                obdTroubleCodesEvent.clear()
            }
            .subscribeSuspendTo(ObdServiceCommunicationEvent::class.java, false) {
                logi("$TAG onNewObdServiceCommunication")
                onNewObdServiceCommunication(it)
            }

        setState(ObdConnectionStateEvent.State.UNKNOWN, null)
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()
        logger.debug("onDestroy()")

        bluetoothReceiver.unregister(context)
        cancelReceiver.unregister(context)
        messageSender.release()
        receiver.unsubscribeAll()

        // Runs before the dispatcher is closed, because stopComputation cancels its children.
        stopComputation(RestartState.STOP_SERVICE)
        cycleJob?.cancel()
        dispatcher.close()

        setState(ObdConnectionStateEvent.State.FAIL, null)
        obdSamplesManager.release()
        deviceVerificationManager.release()
    }

    override fun onLogout() {
        ObdSessionManager
            .getInstance(context)
            .clear()
        super.onLogout()
    }

    override fun provideUniqueServiceTag(): String {
        return TAG
    }

    override fun provideRequiredPermissionsList(): List<String> {
        // From API 31, discovery and connection need BLUETOOTH_SCAN and BLUETOOTH_CONNECT; older
        // releases require location permission for discovery.
        return if (Build.VERSION.SDK_INT >= 31) {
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
        const val CONNECTION_TRIES_LIMIT = 66
        const val TAG = "ObdService"
    }

}
