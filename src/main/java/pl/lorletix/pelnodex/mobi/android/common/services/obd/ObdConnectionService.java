/*
 * Runs in the background to find an OBD adapter by Bluetooth discovery, verify it, open its socket
 * and set up the ELM chip with a chosen protocol. It then loops on live engine readings, feeding
 * dashboard gauges, while a 15-minute timer triggers a larger batch of readings that is sent as
 * one ObdData request. Steps travel as messages on mainHandler: START, then discovery and the
 * verification callbacks, then CONNECT, INITIALIZE, TEST and START_READING. REQUEST_CYCLE uses a
 * second handler thread. Every failure ends in stopComputation, which resets shared state and
 * either stops the service or re-queues START or CONNECT through tryAgain, often after advancing
 * the protocol counter.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.obd;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;

import com.github.pires.obd.exceptions.BusInitException;
import com.github.pires.obd.exceptions.MisunderstoodCommandException;
import com.github.pires.obd.exceptions.NoDataException;
import com.github.pires.obd.exceptions.ResponseException;
import com.github.pires.obd.exceptions.UnableToConnectException;
import com.github.pires.obd.exceptions.UnsupportedCommandException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import app.events2.EventBus;
import app.events2.EventReceiver;
import app.connect.model.EmptyBase;
import app.events.navigation.ConnectionResult2;
import app.connect.model.ConnectionState;
import app.connect.model.GaugeReadings;
import app.connect.model.TroubleCodeStore;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.common.closeapp.CloseAppManager;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider;
import app.network.downloader.RequestSender2;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.DataEncryptor;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.GpsPosition;
import app.gps.model.ObdData;
import app.message.DelayedMsgTypeMessage;
import app.obd.reading.engine.EngineLoadReading;
import app.obd.reading.ObdReading;
import com.github.pires.obd.commands.control.DistanceMILOnCommand;
import com.github.pires.obd.commands.control.DistanceSinceCCCommand;
import com.github.pires.obd.commands.control.PendingTroubleCodesCommand;
import app.obd.reading.control.TroubleCodeReading;
import com.github.pires.obd.commands.engine.RuntimeCommand;
import app.obd.reading.engine.MassAirFlowReading;
import app.obd.reading.engine.EngineRpmReading;
import app.obd.reading.SpeedReading;
import app.obd.reading.engine.ThrottlePositionReading;
import app.obd.reading.fuel.FuelLevelReading;
import com.github.pires.obd.commands.fuel.FuelTrimCommand;
import app.obd.reading.fuel.FuelTypeReading;
import app.obd.reading.pressure.BarometricPressureReading;
import app.obd.reading.pressure.FuelPressureReading;
import app.obd.reading.pressure.IntakeManifoldPressureReading;
import com.github.pires.obd.commands.protocol.AdaptiveTimingCommand;
import app.obd.init.EchoOffInit;
import app.obd.init.TimeoutInit;
import app.obd.init.ResetTroubleCodesInit;
import app.obd.reading.protocol.HeadersOffReading;
import app.obd.init.LineFeedOffInit;
import app.obd.reading.protocol.ProtocolStatusReading;
import app.obd.init.SelectProtocolInit;
import app.obd.init.ElmResetInit;
import com.github.pires.obd.commands.protocol.SpacesOffCommand;
import app.obd.data.AirIntakeTempItem;
import app.obd.data.AmbientAirTempItem;
import app.obd.data.CoolantTempItem;
import obd.state.ConnectionStep;
import app.roadservice.model.ObdConnectionProtocol;
import obd.state.ServiceAction;
import app.obd.verification.BluetoothConnector;
import app.obd.verification.ConnectionCallbacks2;
import app.obd.verification.DeviceVerificationManager;
import app.obd.verification.ProtocolCounter;
import app.obd.verification.ObdSamplesManager;
import app.obd.model.ScannedDevice;
import tracking.TrackingId;
import app.connect.simulator.ObdSampleDatabase;
import app.device.Clock2;
import app.obd.model.ObdLiveData;
import app.obd.model.ObdParamType;
import app.device.BluetoothUtils;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;
import app.prefs.PreferenceKey2;

/**
 * Both handler threads dispatch into handleMessage through Handler.Callback. The
 * ConnectionCallbacks2 methods receive the results of device verification and turn them into
 * CONNECT or RE_DISCOVER.
 */
public class ObdConnectionService extends Service implements Handler.Callback, ConnectionCallbacks2 {

    private static final int NOTIFICATION_ID = 1337;

    /**
     * Built from the package name when the class loads, so AppContext must already hold a context.
     * The disconnect button on the notification broadcasts this action, and
     * cancelBroadcastReceiver turns it into STOP_SERVICE.
     */
    public static final String ACTION_CANCEL = "ObdConnectionService.ACTION_CANCEL" + AppContext.getContext().getPackageName();

    /**
     * tryAgain counts retries only while IS_OBD_VIRGIN is true. Counting starts at 0 and the check
     * runs before the increment, so 67 retries are queued and the 68th call stops the service.
     */
    public static final int CONNECTION_LIMIT = 66;

    /**
     * Set in onStartCommand and cleared only by a STOP_SERVICE stop. The init loops and the
     * IOException handler read it to tell a stopped service from a failed step.
     */
    private boolean isServiceRunning = false;
    /**
     * Cleared only in stopComputation. The loops on both threads test it between commands, so a
     * stop from any thread ends the current pass at the next check.
     */
    private boolean isReadingData = false;
    private int connectionTries = 0;

    /**
     * mainHandler runs the connection steps. Once START_READING begins, its thread stays busy
     * inside the blocking read loop.
     */
    private Handler mainHandler;
    /**
     * Runs REQUEST_CYCLE on its own thread, so the periodic batch can run while the main thread is
     * held in startReadingData.
     */
    private Handler cycleHandler;

    private BluetoothAdapter bluetoothAdapter;
    private IntentFilter bluetoothFilter;

    private DeviceVerificationManager deviceVerificationManager;
    private BluetoothConnector mSocketManager;

    /**
     * These event objects are created once and reposted after each change, so subscribers always
     * see the same instances updated in place.
     */
    private GaugeReadings obdDashboardLiveEvent;
    private TroubleCodeStore obdTroubleCodesEvent;
    private ConnectionResult2 obdConnectionStateEvent;
    private ConnectionState obdConnectionStepToUserEvent;
    private ObdSamplesManager obdSamplesManager;
    /**
     * Begins at the last saved working protocol. It is advanced whenever a protocol fails, and
     * SelectProtocolInit reads it on the next INITIALIZE.
     */
    private ProtocolCounter obdProtocolNumberManager;

    /**
     * commandsList is rebuilt at every TEST step. longCycleCommandsList is rebuilt on every cycle,
     * so no result carries over from an earlier run.
     */
    private ArrayList<ObdReading> commandsList;
    private ArrayList<ObdReading> longCycleCommandsList;

    /**
     * Kept in its own field even though it is also in commandsList, so the read loop can check its
     * value directly after each pass.
     */
    private CoolantTempItem engineCoolantTemperatureCommand;

    /**
     * bluetoothMonitor guards foundDevices. arnoldSchwarzenegger serves only as the monitor for
     * the timed pause between live passes. batman makes each command run on the socket alone, so
     * the main and cycle threads never interleave request and response on the adapter stream.
     */
    private final Object bluetoothMonitor = new Object();
    private final Object arnoldSchwarzenegger = new Object();
    private final Object batman = new Object();
    /**
     * Carries the ObdData built by each cycle. onDestroy cancels anything still queued.
     */
    private final RequestSender2<ObdData, DelayedMsgTypeMessage> messageSender = new RequestSender2<>();
    private final EventReceiver eventsReceiver = new EventReceiver(this);

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("ObdConnectionService - onCreate()");
        // Two separate loopers: connection and live reading on one, the 15-minute cycle on the
        // other.
        HandlerThread mainThread = new HandlerThread("Pelnodex Connect thread");
        mainThread.start();
        HandlerThread cycleThread = new HandlerThread("Pelnodex Connect cycle");
        cycleThread.start();
        mainHandler = new Handler(mainThread.getLooper(), this);
        cycleHandler = new Handler(cycleThread.getLooper(), this);
        final IntentFilter cancelFilter = new IntentFilter();
        cancelFilter.addAction(ACTION_CANCEL);
        cancelFilter.addAction(CloseAppManager.getExitAction());
        // The cancel receiver stays registered for the whole service life. It handles both the
        // notification's action and the app-wide exit action.
        registerReceiver(cancelBroadcastReceiver, cancelFilter);

        // This filter is registered only when discovery starts. The receiver unregisters itself
        // when discovery finishes.
        bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction(BluetoothDevice.ACTION_FOUND);
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        obdDashboardLiveEvent = new GaugeReadings();
        obdTroubleCodesEvent = new TroubleCodeStore();
        obdConnectionStateEvent = new ConnectionResult2();
        obdConnectionStepToUserEvent = new ConnectionState();
        // Any EmptyBase event posted on the bus resets the car's trouble codes and empties the
        // stored list.
        eventsReceiver.subscribeTo(EmptyBase.class, event -> this.clearObdTroubleCodesReceiver(event));
        mSocketManager = new BluetoothConnector();
        obdProtocolNumberManager = new ProtocolCounter(PreferencesProvider.getInstance().getInt(PreferenceKey2.OBD_LAST_PROTOCOL));
        obdSamplesManager = new ObdSamplesManager();
        deviceVerificationManager = new DeviceVerificationManager(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("ObdConnectionService - onDestroy()");
        // The STOP_SERVICE teardown clears flags, disconnects the socket and ends discovery before
        // the receivers and loopers go away.
        stopComputation(ServiceAction.STOP_SERVICE);
        unregisterReceiver(cancelBroadcastReceiver);
        messageSender.cancelAll();
        try {
            // It may already be unregistered, either when discovery finished or in
            // stopComputation, so the failure is ignored.
            unregisterReceiver(bluetoothReceiver);
        } catch (Exception e) {
            //receiver was not registered
        }
        // Quitting the loopers ends both threads. Any messages still pending are dropped.
        mainHandler.getLooper().quit();
        cycleHandler.getLooper().quit();
        setState(ConnectionResult2.ConnectionState.FAIL, null);
        eventsReceiver.unsubscribeAll();
        obdSamplesManager.onDestroy();
        deviceVerificationManager.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start requests don't start a second discovery while a session is active. Only a
        // STOP_SERVICE stop clears the flag again.
        if (!isServiceRunning) {
            mainHandler.sendEmptyMessage(ConnectionStep.START.getValue());
            connectionTries = 0;
            isServiceRunning = true;
        }
        // If Bluetooth is off, stopComputation removes the START message just queued on
        // mainHandler and stops the service.
        if (!BluetoothUtils.isBluetoothEnabled()) {
            stopComputation(ServiceAction.STOP_SERVICE);
        }
        return Service.START_REDELIVER_INTENT | Service.START_STICKY;
    }

    @Override
    public boolean handleMessage(Message message) {
        /**
         * Discovery devices
         */
        if (message.what == ConnectionStep.START.getValue()) {
            // The receiver is registered before startDiscovery so that DISCOVERY_STARTED and the
            // first ACTION_FOUND broadcasts are caught. Without an enabled adapter the service
            // stops at once.
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                registerReceiver(bluetoothReceiver, bluetoothFilter);
                bluetoothAdapter.startDiscovery();
            } else {
                stopComputation(ServiceAction.STOP_SERVICE);
            }
            return true;
        } else {
            /**
             * Connect to a device
             */
            if (message.what == ConnectionStep.CONNECT.getValue()) {
                try {
                    // Opens the socket to the device set earlier by
                    // onCurrentCheckingDeviceChanged.
                    mSocketManager.getSocket().connect();
                    // Saves the connected device's address through DataEncryptor with spaces
                    // removed. On the next discovery, bluetoothReceiver compares found devices
                    // against this value to jump straight to the known adapter.
                    PreferencesProvider.getInstance().set(PreferenceKey2.TEST_CODE,
                            DataEncryptor.encryptNew(mSocketManager.getDevice().getAddress()).
                                    replaceAll(" ", ""));
                    mainHandler.sendEmptyMessage(ConnectionStep.INITIALIZE.getValue());
                } catch (Exception e) {
                    Logger.d("ObdConnectionService - handleMessage(" + message.what + ") - [Exception] connect - " + e.getLocalizedMessage());
                    // Any connect failure discards this device and starts a new discovery through
                    // tryAgain.
                    stopComputation(ServiceAction.RE_DISCOVER);
                }
                return true;
            } else {
                /**
                 * Commands and protocol initializing
                 */
                if (message.what == ConnectionStep.INITIALIZE.getValue()) {
                    // initializeObd returns false when an init command failed three times. If the
                    // service is still running, the next protocol is tried on the same device.
                    if (initializeObd()) {
                        mainHandler.sendEmptyMessage(ConnectionStep.TEST.getValue());
                    } else {
                        if (isServiceRunning) {
                            Logger.d("ObdConnectionService - handleMessage(" + message.what + ") - obdProtocolNumberManager{"
                                    + obdProtocolNumberManager.getProtocol() + "} FAILURE_2");
                            // Advanced before RE_CONNECT so the retry's SelectProtocolInit
                            // carries the next protocol index.
                            obdProtocolNumberManager.nextProtocol();
                            stopComputation(ServiceAction.RE_CONNECT);
                        }
                    }
                } else {
                    /**
                     * Check if connected to a device and right protocol is set -> if TRUE start reader
                     */
                    if (message.what == ConnectionStep.TEST.getValue()) {
                        // Fresh command objects are built so the test pass can't read a success
                        // left over from an earlier connection.
                        reInitializeCommands();
                        // In test mode startReadingData runs one pass and returns. It returns true
                        // only if a live command succeeded and the coolant check passed.
                        if (startReadingData(true)) {
                            Logger.d("ObdConnectionService - handleMessage(" + message.what + ") - obdProtocolNumberManager{"
                                    + obdProtocolNumberManager.getProtocol() + "} SUCCESS");
                            mainHandler.sendEmptyMessage(ConnectionStep.START_READING.getValue());
                        } else {
                            // A false result means stopComputation has already run, since only it
                            // clears isReadingData. A retry or a stop is therefore already queued,
                            // and nothing else is needed here.
                            Logger.d("ObdConnectionService - handleMessage(" + message.what + ") - obdProtocolNumberManager{"
                                    + obdProtocolNumberManager.getProtocol() + "} FAILURE_1");
                        }
                    } else {
                        /**
                         * STUFF TO RUN BEFORE START READING - prepare preferences and notification
                         */
                        if (message.what == ConnectionStep.START_READING.getValue()) {
                            // Order matters: the track data and the sample manager are ready
                            // before the first cycle runs. CONNECTED is posted before
                            // startReadingData(false), which blocks this thread until reading
                            // stops.
                            preparePreferences();
                            obdSamplesManager.start();
                            startCycleTimer();
                            ObdSampleDatabase.getInstance(this).onObdConnected();
                            setState(ConnectionResult2.ConnectionState.CONNECTED, null);
                            startReadingData(false);
                            return true;
                        } else {
                            // Arrives on the cycle thread. After the batch, the timer is rearmed
                            // only while reading continues. Removing first keeps at most one
                            // REQUEST_CYCLE pending, which repeats every 15 minutes.
                            if (message.what == ConnectionStep.REQUEST_CYCLE.getValue()) {
                                cycleRequested();
                                if (isReadingData) {
                                    stopCycleTimer();
                                    startCycleTimer();
                                }
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private void startCycleTimer() {
        cycleHandler.sendEmptyMessageDelayed(ConnectionStep.REQUEST_CYCLE.getValue(),
                TimeUnit.MINUTES.toMillis(15));
    }

    private void stopCycleTimer() {
        // A null token removes every pending message on cycleHandler, which carries only
        // REQUEST_CYCLE.
        cycleHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Method called on every responding device,
     * where it sets current device for verification
     *
     * @param device - currently verifying device
     */
    @Override
    public void onCurrentCheckingDeviceChanged(BluetoothDevice device) {
        // This device becomes the one that the CONNECT step opens a socket to.
        mSocketManager.setDevice(device);
    }

    /**
     * Method called on every verification request
     */
    @Override
    public void onNewVerification() {
        // Each new verification shows the AUTHORIZATION step to the user.
        setState(ConnectionResult2.ConnectionState.CONNECTING, ConnectionState.ConnectionStep.AUTHORIZATION);
    }

    /**
     * Method called on verification result success
     */
    @Override
    public void onVerificationFinished() {
        // Queues CONNECT on mainHandler, so the socket is opened on the connection thread and not
        // in the callback.
        connectToObd();
    }

    /**
     * Method called on verification result fail
     */
    @Override
    public void onVerificationFail() {
        // Through tryAgain, RE_DISCOVER queues START again, which starts a fresh discovery. The
        // retry count applies while IS_OBD_VIRGIN is set.
        stopComputation(ServiceAction.RE_DISCOVER);
    }

    /**
     * Method is responsible for reading OBD data from the car.
     * It works in a loop till service is stopped or there
     * was a problem while getting values
     *
     * @param testMode true to check the connection once, false to read continuously
     * @return true if data is still being read, else false
     */
    private boolean startReadingData(boolean testMode) {
        Logger.d("ObdConnectionService - startReadingData(" + testMode + ")");
        // Set before the first cycle, because cycleRequested and readerMechanizm do nothing while
        // it is false.
        isReadingData = true;
        if (!testMode) {
            // In continuous mode the first long batch runs at once on this thread. If it led to a
            // stop, isReadingData is false and no notification is shown.
            cycleRequested();
            if (isReadingData)
                prepareNotification();
        }
        while (true) {
            if (!isReadingData) {
                return isReadingData;
            }
            Logger.d("ObdConnectionService - startReadingData() - WHILE(...)");
            // The pass is timed so that continuous reading runs about once per second. Test mode
            // skips the pause.
            final long start = Clock2.getServerTime();
            if (!readerMechanizm()) {
                return isReadingData;
            }
            final long end = Clock2.getServerTime();
            if (!testMode && isReadingData) {
                synchronized (arnoldSchwarzenegger) {
                    // A pass of 300 ms waits the remaining 700 ms. A pass of 1000 ms or more goes
                    // straight on. The synchronized block is needed to call wait on the monitor.
                    if ((end - start) < TimeUnit.SECONDS.toMillis(1)) {
                        Logger.d("ObdConnectionService - [PAUSE] - " + (TimeUnit.SECONDS.toMillis(1) -
                                (end - start)) + "ms.");
                        try {
                            arnoldSchwarzenegger.wait(TimeUnit.SECONDS.toMillis(1) - (end - start));
                            arnoldSchwarzenegger.notifyAll();
                        } catch (Exception e) {
                            Logger.e(e);
                        }
                    } else {
                        Logger.d("ObdConnectionService - [NO PAUSE]");
                    }
                }
            }
            // Reading continues only if at least one live command succeeded. For example, when all
            // four fail, readerForLoop stays false and the loop breaks.
            boolean readerForLoop = false;
            for (int i = 0; i < commandsList.size() && isReadingData; i++) {
                readerForLoop = commandsList.get(i).isSuccessful();
                if (readerForLoop) {
                    break;
                }
            }
            // A coolant value of -30 or below, such as -40, also counts as a bad reading. It sends
            // control to the protocol switch after the loop.
            if (!readerForLoop || engineCoolantTemperatureCommand.getValue() <= -30) {
                break;
            }
            if (testMode) {
                if (isReadingData) {
                    // A passed test saves the protocol as the last working one and clears
                    // IS_OBD_VIRGIN. After that, tryAgain no longer counts retries toward
                    // CONNECTION_LIMIT.
                    PreferencesProvider.getInstance().set(PreferenceKey2.OBD_LAST_PROTOCOL,
                            obdProtocolNumberManager.getProtocol());
                    PreferencesProvider.getInstance().setBoolean(PreferenceKey2.IS_OBD_VIRGIN, false);
                }
                return isReadingData;
            }
            // Gauges are posted every pass. Samples are added only while still reading, so a pass
            // cut short by a stop is not stored.
            EventBus.postEvent(obdDashboardLiveEvent, false);
            if (isReadingData) {
                obdSamplesManager.addSamples(commandsList);
            }
        }
        // Reached only by the break above. The current protocol is treated as wrong, and a
        // reconnect with the next one is queued.
        obdProtocolNumberManager.nextProtocol();
        stopComputation(ServiceAction.RE_CONNECT);
        return isReadingData;
    }

    private void prepareNotification() {
        Logger.d("ObdConnectionService - prepareNotification()");
        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent();
        intent.setAction(ObdConnectionService.ACTION_CANCEL);
        // The disconnect action broadcasts ACTION_CANCEL. FLAG_ONE_SHOT allows the PendingIntent
        // to fire only once.
        PendingIntent actionIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Notification.Builder mBuilder = new Notification.Builder(this);
        mBuilder.setContentTitle(getString(R.string.notification_obd_title));
        mBuilder.setContentText(getString(R.string.notification_obd_content));
        mBuilder.setSmallIcon(R.drawable.ic_menu_obd);
        mBuilder.setOngoing(true);
        Notification notification;
        // Action buttons and build() need API 16. Older systems get a plain notification through
        // getNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mBuilder.addAction(R.drawable.ic_content_clear, getString(R.string.notification_obd_disconnect),
                    actionIntent);
            notification = mBuilder.build();
        } else {
            //noinspection deprecation
            notification = mBuilder.getNotification();
        }
        // The fixed NOTIFICATION_ID lets hideNotification cancel exactly this notification.
        mNotifyMgr.notify(NOTIFICATION_ID, notification);
    }

    private void hideNotification() {
        Logger.d("ObdConnectionService - hideNotification()");
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(
                NOTIFICATION_ID);
    }

    private void stopComputation(ServiceAction reason) {
        Logger.d("ObdConnectionService - stopComputation(" + reason.name() + ")");
        hideNotification();
        // The flag is cleared first so read loops on either thread end at their next check.
        // Pending steps on mainHandler and the cycle timer are then dropped, so no stale step runs
        // after the stop.
        isReadingData = false;
        mainHandler.removeCallbacksAndMessages(null);
        stopCycleTimer();
        // Every gauge is set to zero and posted, so the dashboard shows nothing stale while
        // reconnecting or after stopping.
        for (ObdLiveData gauge : obdDashboardLiveEvent.getGauges()) {
            obdDashboardLiveEvent.getGauge(gauge.getParameter()).setValue(0);
            obdDashboardLiveEvent.getGauge(gauge.getParameter()).setProgress(0);
        }
        EventBus.postEvent(obdDashboardLiveEvent, false);
        obdSamplesManager.stop();
        // isServiceRunning is cleared before the socket closes. A query failing on the closed
        // socket in another thread then sees the service as stopped and queues no reconnect.
        if (reason == ServiceAction.STOP_SERVICE) {
            isServiceRunning = false;
        }
        mSocketManager.disconnect();
        if (reason == ServiceAction.STOP_SERVICE) {
            setState(ConnectionResult2.ConnectionState.FAIL, null);
            try {
                unregisterReceiver(bluetoothReceiver);
            } catch (Exception e) {
                //receiver was not registered
            }
            if (bluetoothAdapter != null) {
                bluetoothAdapter.cancelDiscovery();
            }
            // Only STOP_SERVICE ends the service. Every other reason goes to tryAgain, which may
            // itself call back here with STOP_SERVICE.
            stopSelf();
        } else {
            tryAgain(reason);
        }
    }

    /**
     * Collects all commands to prepare ELM adapter
     *
     * @return true if initialization was successful, else false
     */
    private boolean initializeObd() {
        List<ObdReading> initializeCommands = new ArrayList<>();
        // The reset comes first, then the formatting commands. The protocol is selected last, from
        // the counter's current index.
        Collections.addAll(initializeCommands, new ElmResetInit(),
                new LineFeedOffInit(),
                new HeadersOffReading(),
                new SpacesOffCommand(),
                new ProtocolStatusReading(),
                new EchoOffInit(),
                new TimeoutInit(),
                new AdaptiveTimingCommand(),
                new SelectProtocolInit(ObdConnectionProtocol.getProtocolObjectAtIndex(
                        obdProtocolNumberManager.getProtocol())));
        // Shows progress as the current protocol's count over 11. For example, a count of 3 is
        // shown as 3/11.
        setState(ConnectionResult2.ConnectionState.CONNECTING, ConnectionState.ConnectionStep.TESTING
                .setCurrentProtocolName(String.format(new Locale("pl"), "%d/%d",
                        ObdConnectionProtocol.valueOf(obdProtocolNumberManager.getProtocol()).getProtocolCount(),
                        11)));
        final ListIterator<ObdReading> initializeLoop = initializeCommands.listIterator();
        boolean isInitialized = false;
        // Each command gets up to three tries through querryCommandLight, which only logs
        // failures, so the INITIALIZE handler alone decides on a protocol change. A command that
        // fails all three ends the loop with false. A stop midway also exits and returns the last
        // result.
        while (initializeLoop.hasNext() && isServiceRunning) {
            final ObdReading item = initializeLoop.next();
            isInitialized = false;
            int procesItemCount = 0;
            while (procesItemCount < 3 && isServiceRunning) {
                querryCommandLight(item);
                isInitialized = item.isSuccessful();

                if (isInitialized) {
                    break;
                } else {
                    procesItemCount++;
                }
            }
            if (!isInitialized) {
                if (isServiceRunning) {
                    break;
                }
            }
        }
        return isInitialized;
    }

    /**
     * Initializes model with data got from ELM adapter and
     * saves the result in read value
     *
     * @param model obdCommand instance - may be any of the type
     */
    private void querryCommand(ObdReading model) {
        Logger.d("ObdConnectionService - querryCommand() - model[" + model.getName() + "]");
        try {
            // One command at a time on the socket. The cycle thread and the main thread may both
            // query.
            synchronized (batman) {
                model.run(mSocketManager.getSocket());
            }
            Logger.d("ObdConnectionService - querryCommand() - model[" + model.getName() + "], response["
                    + model.getResponse() + "]");
        } catch (UnableToConnectException e) {
            Logger.d("ObdConnectionService - querryCommand() - [UnableToConnectException] - currentProtocol{"
                    + obdProtocolNumberManager.getProtocol() + "}, PREFprotokół{" + PreferencesProvider.getInstance().getInt(PreferenceKey2.OBD_LAST_PROTOCOL)
                    + "}, [ obdCommand: " + model.getName() + " ] {UnableToConnectException} - " + e.getLocalizedMessage());
            logowanie("ObdConnectionService - querryCommand() - [UnableToConnectException] - currentProtocol{"
                    + obdProtocolNumberManager.getProtocol() + "}, PREFprotokół{" + PreferencesProvider.getInstance().getInt(PreferenceKey2.OBD_LAST_PROTOCOL)
                    + "}, [ obdCommand: " + model.getName() + " ] {UnableToConnectException} - " + e.getLocalizedMessage(), "");
            obdProtocolNumberManager.nextProtocol();
            stopComputation(ServiceAction.RE_CONNECT);
        } catch (IOException e) {
            Logger.d("ObdConnectionService - [IOException] - currentProtocol{" + obdProtocolNumberManager.getProtocol()
                    + "}, PREFprotokół{" + PreferencesProvider.getInstance().getInt(PreferenceKey2.OBD_LAST_PROTOCOL) + "}, [ obdCommand: "
                    + model.getName() + " ] {IOException} - " + e.getLocalizedMessage());
            if (isServiceRunning) {
                obdProtocolNumberManager.nextProtocol();
                stopComputation(ServiceAction.RE_CONNECT);
            }
        } catch (BusInitException e) {
            Logger.d("ObdConnectionService - querryCommand() - [BusInitException] - currentProtocol{"
                    + obdProtocolNumberManager.getProtocol() + "}, PREFprotokół{" + PreferencesProvider.getInstance().getInt(PreferenceKey2.OBD_LAST_PROTOCOL)
                    + "}, [ obdCommand: " + model.getName() + " ] {BusInitException} - " + e.getLocalizedMessage());
            logowanie("ObdConnectionService - querryCommand() - [BusInitException] - currentProtocol{"
                    + obdProtocolNumberManager.getProtocol() + "}, PREFprotokół{" + PreferencesProvider.getInstance().getInt(PreferenceKey2.OBD_LAST_PROTOCOL)
                    + "}, [ obdCommand: " + model.getName() + " ] {BusInitException} - " + e.getLocalizedMessage(), "");
            stopComputation(ServiceAction.RE_CONNECT);
        } catch (NoDataException | UnsupportedCommandException | MisunderstoodCommandException e) {
            Logger.d("ObdConnectionService - querryCommand() - [NoDataException | UnsupportedCommandException | MisunderstoodCommandException] - currentProtocol{"
                    + obdProtocolNumberManager.getProtocol() + "}, PREFprotokół{" + PreferencesProvider.getInstance().getInt(PreferenceKey2.OBD_LAST_PROTOCOL)
                    + "}, [ obdCommand: " + model.getName() + " ] {NoDataException | UnsupportedCommandException | MisunderstoodCommandException} - "
                    + e.getLocalizedMessage());
            logowanie("ObdConnectionService - querryCommand() - [NoDataException | UnsupportedCommandException | MisunderstoodCommandException] - currentProtocol{"
                    + obdProtocolNumberManager.getProtocol() + "}, PREFprotokół{" + PreferencesProvider.getInstance().getInt(PreferenceKey2.OBD_LAST_PROTOCOL)
                    + "}, [ obdCommand: " + model.getName() + " ] {NoDataException | UnsupportedCommandException | MisunderstoodCommandException} - "
                    + e.getLocalizedMessage(), "");
        } catch (ResponseException e) {
            Logger.d("ObdConnectionService - querryCommand() - [ResponseException] - currentProtocol{"
                    + obdProtocolNumberManager.getProtocol() + "}, PREFprotokół{" + PreferencesProvider.getInstance().getInt(PreferenceKey2.OBD_LAST_PROTOCOL)
                    + "}, [ obdCommand: " + model.getName() + " ] {ResponseException} - " + e.getLocalizedMessage());
            logowanie("ObdConnectionService - querryCommand() - [ResponseException] - currentProtocol{"
                    + obdProtocolNumberManager.getProtocol() + "}, PREFprotokół{" + PreferencesProvider.getInstance().getInt(PreferenceKey2.OBD_LAST_PROTOCOL)
                    + "}, [ obdCommand: " + model.getName() + " ] {ResponseException} - " + e.getLocalizedMessage(), "");
            obdProtocolNumberManager.nextProtocol();
            stopComputation(ServiceAction.RE_CONNECT);
        } catch (Exception e) {
            Logger.d("ObdConnectionService - querryCommand() - [Exception] - currentProtocol{"
                    + obdProtocolNumberManager.getProtocol() + "}, PREFprotokół{" + PreferencesProvider.getInstance().getInt(PreferenceKey2.OBD_LAST_PROTOCOL)
                    + "}, [ obdCommand: " + model.getName() + " ] {Exception} - " + e.getLocalizedMessage());
            logowanie("ObdConnectionService - querryCommand() - [Exception] - currentProtocol{"
                    + obdProtocolNumberManager.getProtocol() + "}, PREFprotokół{" + PreferencesProvider.getInstance().getInt(PreferenceKey2.OBD_LAST_PROTOCOL)
                    + "}, [ obdCommand: " + model.getName() + " ] {Exception} - " + e.getLocalizedMessage(), "");
        }
    }

    /**
     * A lighter version of querryCommand which only logs failures.
     *
     * @param model obdCommand instance - may be any of the type
     */
    private void querryCommandLight(ObdReading model) {
        // Every failure is only logged. The caller reads isSuccessful to decide, and no protocol
        // change or reconnect is triggered.
        Logger.d("ObdConnectionService - querryCommandLight() - model[" + model.getName() + "]");
        try {
            synchronized (batman) {
                model.run(mSocketManager.getSocket());
            }
            Logger.d("ObdConnectionService - querryCommandLight() - model[" + model.getName() + "], response["
                    + model.getResponse() + "]");
        } catch (Exception e) {
            Logger.d("ObdConnectionService - querryCommandLight() [Exception] - currentProtocol{"
                    + obdProtocolNumberManager.getProtocol() + "}, PREFprotokół{" + PreferencesProvider.getInstance().getInt(PreferenceKey2.OBD_LAST_PROTOCOL)
                    + "}" + ", [ model: " + model.getName() + " ] {Exception} - " + e.getLocalizedMessage());
            logowanie("ObdConnectionService - querryCommandLight() [Exception] - currentProtocol{"
                    + obdProtocolNumberManager.getProtocol() + "}, PREFprotokół{" + PreferencesProvider.getInstance().getInt(PreferenceKey2.OBD_LAST_PROTOCOL)
                    + "}" + ", [ model: " + model.getName() + " ] {Exception} - " + e.getLocalizedMessage(), "");
        }
    }

    /**
     * Queries the long cycle commands and sends the collected data
     */
    private void cycleRequested() {
        // Runs on the main thread when reading starts, then every 15 minutes on the cycle thread.
        // It stops early if a stop clears isReadingData.
        if (isReadingData) {
            reInitializeCycleCommands();
            final ObdData request = new ObdData();
            for (int i = 0; i < longCycleCommandsList.size() && isReadingData; i++) {
                querryCommandLight(longCycleCommandsList.get(i));
                // Each command writes its result into the shared request. Trouble codes are also
                // posted to the UI when read successfully.
                longCycleCommandsList.get(i).fillRequest(request);
                if (longCycleCommandsList.get(i) instanceof TroubleCodeReading) {
                    if (longCycleCommandsList.get(i).isSuccessful()) {
                        try {
                            TroubleCodeReading troubleCodeCommand =
                                    (TroubleCodeReading) longCycleCommandsList.get(i);
                            troubleCodeCommand.fillRequest(request);
                            obdTroubleCodesEvent.setTroubleCodes(troubleCodeCommand.getTroubleCodes());
                            EventBus.postEvent(obdTroubleCodesEvent, true);
                        } catch (ClassCastException cce) {
                            Logger.e(cce);
                        }
                    }
                }
            }
            if (isReadingData) {
                // Sent only if reading is still on, so a batch cut short by a stop sends nothing.
                messageSender.send(request);
            }
        }
    }

    /**
     * Requests every live command once and passes
     * the values taken from ELM device to the dashboard gauges
     *
     * @return true if data is still being read
     */
    private boolean readerMechanizm() {
        Logger.d("ObdConnectionService - readerMechanizm()");
        // One query per live command. A success sets the gauge's percentage of its max. For
        // example, 3000 against a max of 8000 gives 3000*100/8000 = 37. A failure sets the gauge
        // to 0.
        for (int i = 0; i < commandsList.size() && isReadingData; i++) {
            final ObdReading model = commandsList.get(i);
            final ObdParamType obdParameter = commandsList.get(i).getParameter();
            final ObdLiveData gauge = obdDashboardLiveEvent.getGauge(obdParameter);
            querryCommand(model);

            if (model.isSuccessful()) {
                gauge.setProgress((int) (model.getValue() * 100 / gauge.getMax()));
                gauge.setValue((int) model.getValue());
            } else {
                gauge.setProgress(0);
                gauge.setValue(0);
            }
        }
        return isReadingData;
    }

    private void preparePreferences() {
        Logger.d("ObdConnectionService - preparePreferences()");
        // Times are in seconds, matching the stored last sample date.
        final long currentTime = TimeUnit.MILLISECONDS.toSeconds(Clock2.getServerTime());
        final long lastSampleDate = PreferencesProvider.getInstance().getLong(PreferenceKey2.OBD_LAST_SAMPLE_DATE_IN_SECONDS);
        final long timeToLastSample = currentTime - lastSampleDate;
        final Coordinates currentPlace = new GpsPosition(LocationProvider.getLastLocation()).getCoordinates();
        // A gap of at least 3600 s starts a new track with a new id, start time and start place.
        // For example, a gap of 4000 s starts a new track, while 1800 s reuses the stored track
        // id.
        if (timeToLastSample >= TimeUnit.HOURS.toSeconds(1)) {
            PreferencesProvider.getInstance().set(PreferenceKey2.OBD_LAST_TRACK_DATE_START_IN_SECONDS, currentTime);
            PreferencesProvider.getInstance().set(PreferenceKey2.OBD_LAST_TRACK_ID, TrackingId.getInstance().createTrackId());
            PreferencesProvider.getInstance().set(PreferenceKey2.OBD_LAST_START_PLACE_COORD_LAT, String.valueOf(currentPlace.getLatitude()));
            PreferencesProvider.getInstance().set(PreferenceKey2.OBD_LAST_START_PLACE_COORD_LON, String.valueOf(currentPlace.getLongitude()));
        } else {
            TrackingId.getInstance().setTrackId(PreferencesProvider.getInstance().getString(PreferenceKey2.OBD_LAST_TRACK_ID));
        }
        // The current place is updated on every start, whether the track is new or continued.
        PreferencesProvider.getInstance().set(PreferenceKey2.OBD_CURRENT_PLACE_COORD_LAT, String.valueOf(currentPlace.getLatitude()));
        PreferencesProvider.getInstance().set(PreferenceKey2.OBD_CURRENT_PLACE_COORD_LON, String.valueOf(currentPlace.getLongitude()));
    }

    private void reInitializeCommands() {
        Logger.d("ObdConnectionService - reInitializeCommands()");
        if (commandsList != null) {
            commandsList.clear();
            commandsList = null;
        }
        engineCoolantTemperatureCommand = null;
        // The same coolant object goes into the list and the field, so the read loop's check sees
        // the value this pass just read.
        engineCoolantTemperatureCommand = new CoolantTempItem();
        commandsList = new ArrayList<>();
        Collections.addAll(commandsList,
                new EngineRpmReading(),
                new SpeedReading(),
                new EngineLoadReading(),
                engineCoolantTemperatureCommand);
    }

    private void reInitializeCycleCommands() {
        if (longCycleCommandsList != null) {
            longCycleCommandsList.clear();
            longCycleCommandsList = null;
        }
        // Rebuilt on each cycle so results and trouble codes from the last batch don't leak into
        // the new request.
        longCycleCommandsList = new ArrayList<>();
        Collections.addAll(longCycleCommandsList, new ThrottlePositionReading(),
                new RuntimeCommand(),
                new FuelPressureReading(),
                new AirIntakeTempItem(),
                new IntakeManifoldPressureReading(),
                new FuelTrimCommand(),
                new BarometricPressureReading(),
                new AmbientAirTempItem(),
                new DistanceMILOnCommand(),
                new MassAirFlowReading(),
                new DistanceSinceCCCommand(),
                new FuelLevelReading(),
                new PendingTroubleCodesCommand(),
                new FuelTypeReading(),
                new TroubleCodeReading());
    }

    private void connectToObd() {
        Logger.d("ObdConnectionService - connectToObd()");
        mainHandler.sendEmptyMessage(ConnectionStep.CONNECT.getValue());
    }

    private void tryAgain(ServiceAction tryingAgainTypePasser) {
        Logger.d("ObdConnectionService - tryAgain(" + tryingAgainTypePasser.getValue() + ")");
        // Once over the limit on a never-connected setup, the service stops and the counter
        // resets. Otherwise a retry is counted only while IS_OBD_VIRGIN is true.
        if (connectionTries > CONNECTION_LIMIT && PreferencesProvider.getInstance().getBoolean(PreferenceKey2.IS_OBD_VIRGIN)) {
            setState(ConnectionResult2.ConnectionState.FAIL, null);
            connectionTries = 0;
            stopComputation(ServiceAction.STOP_SERVICE);
        } else {
            if (PreferencesProvider.getInstance().getBoolean(PreferenceKey2.IS_OBD_VIRGIN)) {
                connectionTries++;
            }
            // Any running discovery is cancelled before the retry. RE_DISCOVER starts over with
            // START. RE_CONNECT reuses the device already held by mSocketManager.
            bluetoothAdapter.cancelDiscovery();
            try {
                if (tryingAgainTypePasser == ServiceAction.RE_DISCOVER) {
                    mainHandler.sendEmptyMessage(ConnectionStep.START.getValue());
                } else if (tryingAgainTypePasser == ServiceAction.RE_CONNECT) {
                    mainHandler.sendEmptyMessage(ConnectionStep.CONNECT.getValue());
                } else {
                    stopComputation(ServiceAction.STOP_SERVICE);
                }
            } catch (IllegalStateException ex) {
                stopComputation(ServiceAction.STOP_SERVICE);
            }
        }
    }

    /**
     * Two events are posted: the overall state, then the user-facing state. When a step is given,
     * it is recorded along with the state.
     */
    private void setState(ConnectionResult2.ConnectionState state, @Nullable ConnectionState.ConnectionStep step) {
        obdConnectionStateEvent.setState(state);
        EventBus.postEvent(obdConnectionStateEvent, true);
        if (step != null) {
            obdConnectionStepToUserEvent.setStep(state, step);
        } else {
            obdConnectionStepToUserEvent.setState(state);
        }
        EventBus.postEvent(obdConnectionStepToUserEvent, true);
    }

    private final BroadcastReceiver cancelBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Both actions lead to a full stop with the notification hidden and the service ended.
            if (ACTION_CANCEL.equals(action) || CloseAppManager.getExitAction().equals(action)) {
                Logger.d("ObdConnectionService - BroadcastReceiver - [ACTION_CANCEL] OR [APP_SHUTDOWN_ACTION]");
                stopComputation(ServiceAction.STOP_SERVICE);
            }
        }
    };

    private void clearObdTroubleCodesReceiver(EmptyBase event) {
        Logger.d("ObdConnectionService - clearObdTroubleCodesReceiver()");
        // The reset command goes through the same socket lock as other queries. The stored list is
        // cleared even if the command failed.
        querryCommandLight(new ResetTroubleCodesInit());
        obdTroubleCodesEvent.clearTroubleCodes();
    }

    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        // Kept across discoveries and cleared when each discovery starts. All access goes through
        // bluetoothMonitor because verification reads it after discovery ends.
        private List<ScannedDevice> foundDevices = new ArrayList<>();

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothDevice.ACTION_FOUND)) {
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Short.MIN_VALUE stands in when the broadcast has no RSSI extra.
                final short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                if (device != null) {
                    Logger.d("ObdConnectionService - [ACTION_FOUND] - " + (
                            device.getName() != null ? device.getName() : "NULL") + " - " +
                            device.getAddress() + " - RSSI(" + rssi + ")");
                    // A device whose encoded address matches the TEST_CODE saved at the last
                    // connect replaces the whole list and cancels discovery. Verification then
                    // gets only that device. An empty saved code never matches.
                    if (PreferencesProvider.getInstance().getString(PreferenceKey2.TEST_CODE).replaceAll(" ", "")
                            .equals(DataEncryptor.encryptNew(device.getAddress()).replaceAll(" ", "")) &&
                            PreferencesProvider.getInstance().getString(PreferenceKey2.TEST_CODE).length() > 0) {
                        synchronized (bluetoothMonitor) {
                            foundDevices.clear();
                            foundDevices.add(0, new ScannedDevice(device, rssi));
                            bluetoothAdapter.cancelDiscovery();
                        }
                    } else {
                        synchronized (bluetoothMonitor) {
                            foundDevices.add(new ScannedDevice(device, rssi));
                        }
                    }
                } else {
                    Logger.d("ObdConnectionService - founded device is NULL");
                }
            } else if (intent.getAction().equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                Logger.d("ObdConnectionService - [ACTION_DISCOVERY_FINISHED]");
                try {
                    // Unregisters itself so late broadcasts can't change the list handed to
                    // verification.
                    unregisterReceiver(this);
                } catch (Exception e) {
                    //receiver was not registered
                }
                // Verification reports back through onCurrentCheckingDeviceChanged,
                // onVerificationFinished or onVerificationFail.
                deviceVerificationManager.verifyDevices(foundDevices);
            } else if (intent.getAction().equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
                Logger.d("ObdConnectionService - [ACTION_DISCOVERY_STARTED]");
                // Shows the SEARCHING step and drops devices left over from the previous
                // discovery.
                setState(ConnectionResult2.ConnectionState.CONNECTING, ConnectionState.ConnectionStep.SEARCHING);
                synchronized (bluetoothMonitor) {
                    foundDevices.clear();
                }
            }
        }
    };

    public static void logowanie(final String content, String nazwa) {
        // Writes only in debug builds with file logging on. An empty name falls back to
        // obd_errors.txt. The directory and file are created when missing.
        if (AppConfig.DEBUG && AppConfig.isFileLoggingEnabled()) {
            try {
                Calendar cal = Calendar.getInstance();
                if (nazwa.length() == 0) nazwa = "obd_errors.txt";
                File parentFile = new File(AppConfig.getStorage().getAbsolutePath(AppConfig.getStorage().getLogPath("")));
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                File file = new File(AppConfig.getStorage().getAbsolutePath(AppConfig.getStorage().getLogPath(nazwa)));
                if (!file.exists()) {
                    file.createNewFile();
                }
                // Opened in append mode with UTF-8. Fields are not zero-padded, and MONTH is
                // zero-based, hence the +1. A time of 9:05:03 is written as 9:5:3.
                OutputStreamWriter fileWriter = new OutputStreamWriter(new FileOutputStream(file.getAbsolutePath(), true), Charset.forName("UTF-8"));
                try {
                    fileWriter.write("[" + cal.get(Calendar.YEAR) + "." + (cal.get(Calendar.MONTH) + 1) + "." + cal.get(Calendar.DAY_OF_MONTH) + " " + cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE) + ":" + cal.get(Calendar.SECOND) + "] " + content + "\n");
                    fileWriter.flush();
                } finally {
                    fileWriter.close();
                }
            } catch (Exception e) {
                // Any error is printed and swallowed, so logging never breaks the caller.
                e.printStackTrace();
            }
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // Binding is not supported. The service is only started and stopped through intents and
        // broadcasts.
        return null;
    }
}
