/*
 * Buffers OBD readings in memory as ContentValues samples, writes them to ObdSampleDatabase in
 * groups, and uploads stored rows through the Downloader one track batch at a time on a background
 * HandlerThread. collectSample fills the samples list on the caller's thread. flushTask runs
 * sendSamples on the handler thread, which sends one TrackRequest and then relies on a Downloader
 * callback to continue. Rows are deleted only in onSuccess, so after a failure they wait for the
 * retry five minutes later. Every scheduling method first clears the handler queue, so at most one
 * flush is pending.
 */
package app.obd.verification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.lorletix.libraries.events.model.ISimpleLocation;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.libraries.network.model.TrackData;

import app.events2.EventBus;
import app.location.status.CurrentLocationEvent;
import app.log2.AppLogger;
import app.net.message.ProtobufMessage;
import app.network.downloader.Downloader;
import app.message.DelayedMsgTypeMessage;
import app.message.TrackRequest;
import app.connect.simulator.ObdSampleDatabase;
import app.obd.reading.ObdReading;
import tracking.TrackingId;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.device.Clock2;

public class ObdSamplesManager implements Downloader.Listener<TrackRequest, DelayedMsgTypeMessage> {

    /**
     * collectSample flushes once the list exceeds this, so 16 samples go to the database per
     * write. The 17th call finds size 16 > 15, writes and clears, then buffers its own sample as
     * the first of the next group.
     */
    private final int   maxBufferedSamples  = 15;
    /**
     * Row limit per upload request, and the threshold onSuccess uses to choose between sending
     * again at once and waiting.
     */
    private final int   batchSize           = 300;

    private Context context;
    private Handler handler;
    private List<ContentValues> samples;

    private final Downloader requestSender = new Downloader.Builder(this).build();

    private final Runnable flushTask = new Runnable() {
        @Override
        public void run() { sendSamples(); }
    };

    public ObdSamplesManager(Context context) {
        this.context = context;
        samples = new ArrayList<>();

        // Dedicated looper thread for flushTask; release quits it, and after that posts to handler
        // no longer run.
        HandlerThread handlerThread = new HandlerThread("Drivelink samples thread", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Builds one row from the current track id and prefs. A later reading that writes the same key
     * overwrites an earlier one, since ContentValues keeps one value per key.
     */
    private ContentValues buildSampleValues(final List<ObdReading> readings) {

        ContentValues sample = new ContentValues();

        sample.put("TRACK_ID_COL", TrackingId.getInstance().getTrackId());

        final long trackDateStart =
                AppPreferencesHolder.getAppPreferences().getLongPref(PreferenceKey2.OBD_LAST_TRACK_DATE_START_IN_SECONDS);
        sample.put("TRACK_DATE_START_COL_IN_SECONDS", trackDateStart);

        final long currentSecond = TimeUnit.MILLISECONDS.toSeconds(Clock2.getServerTime());
        sample.put("TRACK_DATE_CURRENT_COL_IN_SECONDS", currentSecond);

        AppPreferencesHolder.getAppPreferences().putLongPref(PreferenceKey2.OBD_LAST_SAMPLE_DATE_IN_SECONDS, currentSecond);

        // Seconds since track start: a start of 1000 and a current second of 1090 give 90. It
        // rereads the same pref as trackDateStart above.
        final long trackDataOffset =
                currentSecond - AppPreferencesHolder.getAppPreferences().getLongPref(PreferenceKey2.OBD_LAST_TRACK_DATE_START_IN_SECONDS);
        sample.put("TRACK_DATA_OFFSET", trackDataOffset);
        AppLogger.logDebug("TRACK_DATA_OFFSET (s): " + trackDataOffset);

        for (ObdReading r : readings) {
            r.putValues(sample);
        }

        // Each coordinate pref must hold a parsable number, or Float.valueOf throws out of
        // collectSample. Values are stored as float, so sendSamples reads back float precision.
        sample.put("COORDS_START_PLACE_LAT",
                Float.valueOf(AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.OBD_LAST_START_PLACE_COORD_LAT)));
        sample.put("COORDS_START_PLACE_LON",
                Float.valueOf(AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.OBD_LAST_START_PLACE_COORD_LON)));

        sample.put("COORDS_END_PLACE_LAT",
                Float.valueOf(AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.OBD_CURRENT_PLACE_COORD_LAT)));
        sample.put("COORDS_END_PLACE_LON",
                Float.valueOf(AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.OBD_CURRENT_PLACE_COORD_LON)));

        return sample;
    }

    private void sendSamples() {

        AppLogger.logDebug("ObdSamplesManager - sendSamplesAndDriveStyle()");
        List<String> trackIds = ObdSampleDatabase.getInstance(context).getTrackIds();

        // Returns without rescheduling, so no further flush runs until flushNow or scheduleFlush
        // is called.
        if (trackIds == null) {
            return;
        }

        // Per call, only the first track id whose cursor has rows is sent, up to batchSize rows,
        // and the method returns right after sending.
        for (String trackId : trackIds) {

            Cursor cursor = ObdSampleDatabase.getInstance(context).getTmpSamples(trackId, batchSize);
            if (cursor.getCount() > 0) {

                if (!cursor.moveToFirst()) {
                    cursor.close();
                    continue;
                }

                ArrayList<TrackData> trackDatas = new ArrayList<>(cursor.getCount());

                do {
                    TrackData data = ObdSampleDatabase.readTrackData(cursor);
                    trackDatas.add(data);
                } while (cursor.moveToNext());

                // The request header's dates and both coordinates come from the last row in cursor
                // order, while trackDatas carries every row.
                if (!cursor.moveToLast()) {
                    cursor.close();
                    continue;
                }

                TrackRequest dataBatch = new TrackRequest();
                dataBatch.setTrackId(trackId);
                dataBatch.setTrackDateStart(cursor.getLong(cursor.getColumnIndex("TRACK_DATE_START_COL_IN_SECONDS")));
                dataBatch.setTrackDateCurrent(cursor.getLong(cursor.getColumnIndex("TRACK_DATE_CURRENT_COL_IN_SECONDS")));

                dataBatch.setStartPlace(new Coordinates(cursor.getDouble(cursor.getColumnIndex("COORDS_START_PLACE_LAT")),
                                                        cursor.getDouble(cursor.getColumnIndex("COORDS_START_PLACE_LON"))));
                dataBatch.setEndPlace(new Coordinates(cursor.getDouble(cursor.getColumnIndex("COORDS_END_PLACE_LAT")),
                                                        cursor.getDouble(cursor.getColumnIndex("COORDS_END_PLACE_LON"))));
                dataBatch.setTrackDatas(trackDatas);
                cursor.close();

                requestSender.send(dataBatch);
                return;
            }
            cursor.close();
        }
        // Reached only when no track had rows; checks again in five minutes.
        scheduleFlush();
    }

    private void updateCurrentLocation() {

        final CurrentLocationEvent currentLocationEvent = EventBus.getRetainedOfType(CurrentLocationEvent.class);

        if (currentLocationEvent != null) {

            final ISimpleLocation iSimpleLocation = currentLocationEvent.getLocation();
            AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.OBD_CURRENT_PLACE_COORD_LAT, Double.toString(iSimpleLocation.getLatitude()));
            AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.OBD_CURRENT_PLACE_COORD_LON, Double.toString(iSimpleLocation.getLongitude()));
        }
    }

    private void writeSamplesToDB() {

        // Skips the insert when the calling thread is interrupted.
        if (!Thread.currentThread().isInterrupted()) {
            AppLogger.logDebug("ObdSamplesManager - writeSamplesToDB()");
            ObdSampleDatabase.getInstance(context).insertSamples(samples);
        }
    }

    /**
     * Main collect-sample method.
     */
    public void collectSample(final List<ObdReading> readings) {

        // On a write failure the exception is logged and clear is skipped, so the buffered samples
        // stay for the next attempt and the new sample is still appended.
        if (samples.size() > maxBufferedSamples) {

            try {
                writeSamplesToDB();
                // The current-place prefs are refreshed only here, so the end coordinates of the
                // following samples come from the location retained at this write.
                ObdSamplesManager.this.updateCurrentLocation();
                samples.clear();

            } catch (Exception ex) { AppLogger.logException(ex); }
            samples.add(this.buildSampleValues(readings));
        }
        else {
            AppLogger.logDebug("ObdSamplesManager - collectSample()");
            samples.add(this.buildSampleValues(readings));
        }
    }

    @Override
    public void onCustomError(
            @org.jetbrains.annotations.NotNull TrackRequest request, @org.jetbrains.annotations.Nullable ProtobufMessage serverResponse) {

        AppLogger.logDebug("ObdSamplesManager - networkEvent - {PushAppObdDataResponse} - [KafkaErrorMessage]");
        // Rows stay in the database on error and are retried by the flush five minutes later.
        scheduleFlush();
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        Looper looper = handler.getLooper();
        if (looper != null) {
            looper.quit();
        }
        handler.getLooper().getThread().interrupt();
    }

    @Override
    public void onNetworkFail(
            @org.jetbrains.annotations.NotNull TrackRequest request) {

        AppLogger.logDebug("ObdSamplesManager - networkEvent - FAIL");
        scheduleFlush();
    }

    @Override
    public void onSuccess(
            @org.jetbrains.annotations.NotNull TrackRequest request, @org.jetbrains.annotations.NotNull DelayedMsgTypeMessage serverResponse) {

            AppLogger.logDebug("ObdSamplesManager - networkEvent - {PushAppObdDataResponse} - [KafkaSuccessMessage]");

            ObdSampleDatabase.getInstance(context).deleteTmpSamples(request.getTrackDatas());

            // When hasMoreTmpSamplesThan(batchSize) holds, for example 450 rows left against 300,
            // the next batch goes out at once on the thread delivering this callback. Otherwise
            // the usual five-minute wait applies.
            if (ObdSampleDatabase.getInstance(context).hasMoreTmpSamplesThan(batchSize)) {
                sendSamples();
            } else {
                scheduleFlush();
            }
    }

    public void flushNow() {
        // Replaces any pending delayed flush with an immediate one.
        handler.removeCallbacksAndMessages(null);
        handler.post(flushTask);
    }

    public void scheduleFlush() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(flushTask, TimeUnit.MINUTES.toMillis(5));
    }

    public void cancelPending() {
        handler.removeCallbacksAndMessages(null);
    }

}
