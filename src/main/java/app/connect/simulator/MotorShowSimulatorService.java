/*
 * Simulates a connected OBD link as a started service: about once a second, on a background
 * handler thread, it draws random values for four readings, posts the gauge readings and a fixed
 * CONNECTED state on the EventBus and records a sample row. onCreate sets up the thread, sensors,
 * notification and buffer, then preparePreferences opens a new track or resumes the stored one.
 * Samples are batched into ObdSampleDatabase, and onDestroy saves sampleCount for a resumed track.
 */
package app.connect.simulator;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import pl.lorletix.libraries.connect.R;
import pl.lorletix.libraries.network.model.Coordinates;

import app.events2.EventBus;
import app.events.navigation.ConnectionResult2;
import app.device.Clock2;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.log2.AppLogger;
import app.connect.model.GaugeReadings;
import app.obd.reading.ObdReading;
import app.obd.reading.SpeedReading;
import app.obd.reading.engine.EngineLoadReading;
import app.obd.reading.engine.EngineRpmReading;
import app.obd.data.CoolantTempItem;
import app.obd.model.ObdLiveData;
import app.obd.model.ObdParamType;
import tracking.TrackingId;

/**
 * Service that is responsible for simulating OBD readings.
 */
public class MotorShowSimulatorService extends Service {

    /**
     * Shared by notify in onCreate and cancel in onDestroy, so stopping removes the same
     * notification.
     */
    private static final int NOTIFICATION_ID = 1337;

    //simulation variables

    private static final int RPM_MIN = 1500;
    /**
     * Each MIN/MAX pair is an inclusive range for randomInRange, so RPM can be exactly 1500 or
     * 3100.
     */
    private static final int RPM_MAX = 3100;

    private static final int LOAD_MIN = 10;
    private static final int LOAD_MAX = 35;

    private static final int SPEED_MIN = 40;
    private static final int SPEED_MAX = 70;

    private static final int TEMP_MIN = 90;
    private static final int TEMP_MAX = 102;

    /**
     * A held value lasts interval extra ticks: with an interval of 3 it is drawn on one tick,
     * repeated on the next three and redrawn on the fifth, so it lasts 2 to 21 ticks.
     */
    private static final int VALUE_INTERVAL_MIN = 1;
    private static final int VALUE_INTERVAL_MAX = 20;


    private List<ObdReading> simulatedSensors;
    /**
     * The sensor list the tick and collectSample read; each entry's getColumn picks its value
     * range, and putValues copies its value into a sample.
     */
    private List<ObdReading> activeSensors;

    /**
     * Its entries are changed in place every tick, and the same object is then posted on the
     * EventBus.
     */
    private GaugeReadings readings;
    private ConnectionResult2 connectionState;


    /**
     * Bound to the background HandlerThread's looper, so ticks, collectSample and database writes
     * run off the main thread.
     */
    private Handler handler;

    /**
     * The check runs before adding, so 16 samples build up and the 17th call writes all 17 at
     * once.
     */
    private final int maxPendingSamples = 15;
    /**
     * Caps samples per track; at one tick per second 10000 is about 2.8 hours, after which ticks
     * still post readings but stop collecting.
     */
    private final int maxSampleCount = 10000;

    private LinkedList<ContentValues> pendingSamples;

    private int sampleCount = 0;

    /**
     * Builds one sample row from the active sensors and track preferences, then buffers it and
     * flushes the buffer when it is full.
     */
    private void collectSample() {

        AppLogger.logDebug("MotorShowSimulatorService - collectSample()");

        ContentValues sample = new ContentValues();

        sample.put("TRACK_ID_COL", TrackingId.getInstance().getTrackId());
        sample.put("TRACK_DATE_START_COL_IN_SECONDS", AppPreferencesHolder.getAppPreferences()
                .getLongPref(PreferenceKey2.OBD_LAST_TRACK_DATE_START_IN_SECONDS));
        // Integer division by 1000 drops the fraction; this one value fills the current date
        // column, the last sample preference and the offset.
        long currentDateInSeconds = Clock2.getServerTime() / 1000;
        sample.put("TRACK_DATE_CURRENT_COL_IN_SECONDS", currentDateInSeconds);

        // preparePreferences compares this with the next start to decide whether to open a new
        // track.
        AppPreferencesHolder.getAppPreferences().putLongPref(PreferenceKey2.OBD_LAST_SAMPLE_DATE_IN_SECONDS,
                currentDateInSeconds);

        // Seconds since the track began: a stored start of 1000 and a current value of 1060 give
        // 60, and it keeps growing across restarts of a resumed track.
        sample.put("TRACK_DATA_OFFSET", currentDateInSeconds - AppPreferencesHolder.getAppPreferences()
                .getLongPref(PreferenceKey2.OBD_LAST_TRACK_DATE_START_IN_SECONDS));

        // Each reading adds its own columns, holding the value set by the second pass of the tick
        // that called this method.
        for (ObdReading obdReading : activeSensors) {
            obdReading.putValues(sample);
        }

        // Float.valueOf needs number text here or throws outside the try block below; the start
        // place pair is written only when a new track begins, so a resumed track reuses the stored
        // pair.
        sample.put("COORDS_START_PLACE_LAT",
                Float.valueOf(AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.OBD_LAST_START_PLACE_COORD_LAT)));
        sample.put("COORDS_START_PLACE_LON",
                Float.valueOf(AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.OBD_LAST_START_PLACE_COORD_LON)));

        sample.put("COORDS_END_PLACE_LAT",
                Float.valueOf(AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.OBD_CURRENT_PLACE_COORD_LAT)));
        sample.put("COORDS_END_PLACE_LON",
                Float.valueOf(AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.OBD_CURRENT_PLACE_COORD_LON)));

        if (pendingSamples.size() > maxPendingSamples) {
            pendingSamples.add(sample);
            try {

                // On any failure the samples not yet inserted are kept, so they are tried again on
                // the next call.
                while (!pendingSamples.isEmpty()) {
                    // A row is removed only after insertSample returns, so a throwing insert
                    // leaves it at the head; the queue stays over the threshold and the write is
                    // retried on every later call.
                    ObdSampleDatabase.getInstance(getApplicationContext()).insertSample(pendingSamples.peek());
                    pendingSamples.poll();
                }

                // Reached only after every row is written; the current place is then replaced with
                // a new Coordinates instance's values.
                Coordinates coordinates = new Coordinates();

                AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.OBD_CURRENT_PLACE_COORD_LAT,
                        Double.toString(coordinates.getLatitude()));
                AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.OBD_CURRENT_PLACE_COORD_LON,
                        Double.toString(coordinates.getLongitude()));

                pendingSamples.clear();
            } catch (Exception exc) {
                // The failure is logged and swallowed, so the tick goes on and sampleCount still
                // counts this sample.
                AppLogger.logException(exc);
            }
        } else {
            pendingSamples.add(sample);
        }
    }

    /**
     * Starts a new track or resumes the last one, keyed on the gap since the last stored sample:
     * last sample at 10000 and now 13700 gives 3700 seconds, at least an hour, so a new start
     * time, track id and start place are stored and the stored count reset; now 12000 gives 2000,
     * which restores the stored id and sample count.
     */
    private void preparePreferences() {
        AppLogger.logDebug("MotorShowSimulatorService - preparePreferences()");

        long currentDateInSeconds = Clock2.getServerTime() / 1000;
        final long time = currentDateInSeconds - AppPreferencesHolder.getAppPreferences()
                .getLongPref(PreferenceKey2.OBD_LAST_SAMPLE_DATE_IN_SECONDS);
        Coordinates coordinates = new Coordinates();

        if (time >= TimeUnit.HOURS.toSeconds(1)) {

            AppPreferencesHolder.getAppPreferences().putLongPref(
                    PreferenceKey2.OBD_LAST_TRACK_DATE_START_IN_SECONDS, currentDateInSeconds);

            final String trackId = TrackingId.getInstance().generateTrackId();

            AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.OBD_LAST_TRACK_ID,
                    trackId);

            AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.OBD_LAST_START_PLACE_COORD_LAT,
                    String.valueOf(coordinates.getLatitude()));

            AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.OBD_LAST_START_PLACE_COORD_LON,
                    String.valueOf(coordinates.getLongitude()));

            AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.OBD_SIM_TRACK_SAMPLES, 0);
        } else {
            TrackingId.getInstance().setTrackId(AppPreferencesHolder.getAppPreferences().getStringPref(
                            PreferenceKey2.OBD_LAST_TRACK_ID));

            sampleCount = AppPreferencesHolder.getAppPreferences().getIntPref(
                            PreferenceKey2.OBD_SIM_TRACK_SAMPLES);
        }

        AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.OBD_CURRENT_PLACE_COORD_LAT,
                        String.valueOf(coordinates.getLatitude()));

        AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.OBD_CURRENT_PLACE_COORD_LON,
                        String.valueOf(coordinates.getLongitude()));

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Background priority; the thread lives until onDestroy quits its looper.
        HandlerThread handlerThread = new HandlerThread("Motor Show Simulator", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        readings = new GaugeReadings();
        connectionState = new ConnectionResult2();
        connectionState.setState(ConnectionResult2.ConnectionState.CONNECTED);

        simulatedSensors = new ArrayList<>();
        activeSensors = new ArrayList<>();

        Collections.addAll(simulatedSensors,
                new EngineLoadReading(),
                new EngineRpmReading(),
                new SpeedReading(),
                new CoolantTempItem());

        Collections.addAll(activeSensors,
                new EngineLoadReading(),
                new EngineRpmReading(),
                new SpeedReading(),
                new CoolantTempItem());

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);

        builder.setContentTitle(getString(R.string.notification_obd_title));
        builder.setContentText(getString(R.string.notification_obd_content));
        builder.setSmallIcon(R.drawable.ic_menu_obd);
        // Ongoing, so the user cannot dismiss it while the simulation runs.
        builder.setOngoing(true);
        notificationManager.notify(NOTIFICATION_ID, builder.build());

        // Must exist before the first tick calls collectSample.
        pendingSamples = new LinkedList<>();

        // Runs last, after the buffer exists, and sets the track id and sampleCount the first tick
        // will use.
        preparePreferences();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending callbacks ends the self-rescheduling chain; quitting the looper then
        // ends the thread.
        handler.removeCallbacksAndMessages(null);
        handler.getLooper().quit();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        // Stored so a restart within an hour resumes counting toward maxSampleCount instead of
        // starting at 0.
        AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.OBD_SIM_TRACK_SAMPLES, sampleCount);
    }

    /**
     * Last drawn value per sensor, reused by the second pass while its counter is below its
     * interval.
     */
    private int engineLoad = 0;
    private int rpm = 0;
    private int speed = 0;
    private int coolantTemp = 0;

    /**
     * Hold lengths in ticks; starting at 0 makes the first tick draw a fresh value for every
     * sensor.
     */
    private int engineLoadInterval = 0;
    private int rpmInterval = 0;
    private int speedInterval = 0;
    private int coolantInterval = 0;

    private int engineLoadCounter = 0;
    private int rpmCounter = 0;
    private int speedCounter = 0;
    private int coolantCounter = 0;

    /**
     * Inclusive on both ends: for 40 and 70, nextInt(31) gives 0 to 30, and adding 40 gives 40 to
     * 70.
     */
    private int randomInRange(final int min, final int max) {
        Random random = new Random();
        return random.nextInt((max - min) + 1) + min;
    }

    /**
     * Clearing callbacks first keeps a single pending tick, so repeated onStartCommand calls do
     * not start parallel chains; each tick ends by calling this again.
     */
    private void scheduleSimulation() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                int value;

                // First pass: a fresh random value per sensor every tick, written to its gauge
                // entry too; columns outside the four cases get 0.
                for (ObdReading obdReading : activeSensors) {
                    ObdParamType obdId = obdReading.getColumn();
                    ObdLiveData reading = readings.getReading(obdId);

                    switch (obdId) {
                        case ENGINE_RPM:
                            value = randomInRange(RPM_MIN, RPM_MAX);
                            break;
                        case SPEED:
                            value = randomInRange(SPEED_MIN, SPEED_MAX);
                            break;
                        case ENGINE_LOAD:
                            value = randomInRange(LOAD_MIN, LOAD_MAX);
                            break;
                        case COOLANT_TEMP:
                            value = randomInRange(TEMP_MIN, TEMP_MAX);
                            break;
                        default:
                            value = 0;
                    }

                    obdReading.setNumericValue(value);
                    // Integer percent of the entry's max, truncated: a value of 45 against a max
                    // of 200 gives 22.
                    reading.setProgress(value * 100 / reading.getMax());
                    reading.setValue(value);
                }

                // Second pass overwrites each sensor with its held value, so the posted gauges
                // change every second while sampled values change only when a hold expires.
                for (ObdReading obdReading : activeSensors) {
                    ObdParamType obdId = obdReading.getColumn();

                    switch (obdId) {
                        case ENGINE_RPM:
                            if (rpmCounter >= rpmInterval) {
                                rpmInterval = randomInRange(VALUE_INTERVAL_MIN, VALUE_INTERVAL_MAX);
                                value = randomInRange(RPM_MIN, RPM_MAX);
                                rpm = value;
                                rpmCounter = 0;
                            } else {
                                value = rpm;
                                rpmCounter++;
                            }
                            break;
                        case SPEED:
                            if (speedCounter >= speedInterval) {
                                speedInterval = randomInRange(VALUE_INTERVAL_MIN, VALUE_INTERVAL_MAX);
                                value = randomInRange(SPEED_MIN, SPEED_MAX);
                                speed = value;
                                speedCounter = 0;
                            } else {
                                value = speed;
                                speedCounter++;
                            }
                            break;
                        case ENGINE_LOAD:
                            if (engineLoadCounter >= engineLoadInterval) {
                                engineLoadInterval = randomInRange(VALUE_INTERVAL_MIN, VALUE_INTERVAL_MAX);
                                value = randomInRange(LOAD_MIN, LOAD_MAX);
                                engineLoad = value;
                                engineLoadCounter = 0;
                            } else {
                                value = engineLoad;
                                engineLoadCounter++;
                            }
                            break;
                        case COOLANT_TEMP:
                            if (coolantCounter >= coolantInterval) {
                                coolantInterval = randomInRange(VALUE_INTERVAL_MIN, VALUE_INTERVAL_MAX);
                                value = randomInRange(TEMP_MIN, TEMP_MAX);
                                coolantTemp = value;
                                coolantCounter = 0;
                            } else {
                                value = coolantTemp;
                                coolantCounter++;
                            }
                            break;
                        default:
                            value = 0;
                    }

                    obdReading.setNumericValue(value);
                }

                EventBus.postEvent(readings, false);
                EventBus.postEvent(connectionState, true);

                if (sampleCount < maxSampleCount) {
                    collectSample();
                    sampleCount++;
                }

                // Rescheduling last means the next tick starts one second after this one finishes,
                // not on a fixed grid.
                scheduleSimulation();
            }
        }, TimeUnit.SECONDS.toMillis(1));
    }

    /**
     * Every start request restarts the tick chain, moving the next tick one second out;
     * START_NOT_STICKY means the system does not recreate the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        scheduleSimulation();
        return Service.START_NOT_STICKY;
    }

    /**
     * Returning null means the service cannot be bound and is driven only by start and stop
     * requests.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
