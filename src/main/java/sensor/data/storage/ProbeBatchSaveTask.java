/*
 * Saves a batch of GPS samples to the sensor database synchronously inside the constructor, and
 * keeps a static count of rows saved across instances. Once 1500 rows have accumulated, it starts
 * an upload. The upload calls back onProgress, which deletes rows tagged with the current round.
 * The round advances only after that deletion, so the rows removed are the ones tagged before the
 * upload.
 */
package sensor.data.storage;

import android.os.Bundle;

import java.util.ArrayList;

import app.config.build.UserAccountStore;
import app.gps.model.GpsSample;
import app.gps.model.PushSensorData;
import app.log2.AppLogger;
import app.sensor.store.SensorDatabase;
import pl.lorletix.pelnodex.mobi.android.common.App;
import sensor.data.ProgressListener;
import sensor.data.ResultListener;

public class ProbeBatchSaveTask implements ProgressListener,Runnable {
    public ResultListener listener;
    /**
     * Tag written into every saved row as deleting_number. It cycles from 0 to 49.
     */
    public static int deleteRound = 0;
    private static int flushThreshold = 1500;
    private static int totalSaved = 0;
    public SensorDatabase database;
    private ArrayList<GpsSample> records;
    
    public ProbeBatchSaveTask(PushSensorData data, ResultListener listener) {
        // Shallow copy of the list, so later changes to the source list do not affect this batch.
        this.records = (ArrayList<GpsSample>) data.getSensorSamples().clone();
        this.listener = listener;
        this.database = SensorDatabase.getInstance(App.context);
        run();
        AppLogger.logDebug("database saving started!");
    }

    @Override
    public void onProgress() {
        // Called from the upload task before deleteRound is incremented, so it deletes the round
        // that was just uploaded.
        new ProbeDeleteTask(deleteRound);
    }

    @Override
    public void run() {
        // Counted before the rows are written.
        totalSaved += records.size();
        AppLogger.logDebug("database real number of probes: "+ database.getRowCount());
        Bundle bundle = new Bundle();
        for (GpsSample sample : records) {
            bundle.putString("nickname", UserAccountStore.INSTANCE.getNick());
            bundle.putString("timestamp", String.valueOf(sample.getTimestamp()));
            bundle.putString("longitude", String.valueOf(sample.getLongitude()));
            bundle.putString("latitude", String.valueOf(sample.getLatitude()));
            bundle.putString("speed", String.valueOf(sample.getSpeedKmh()));
            bundle.putString("bearing", String.valueOf(sample.getBearing()));
            // Each sample must carry at least two sensor readings. Only the one at index 1 is
            // stored.
            bundle.putString("sensorid", String.valueOf(sample.getSensorReadings().get(1).getType()));
            bundle.putString("x", String.valueOf(sample.getSensorReadings().get(1).getX()));
            bundle.putString("y", String.valueOf(sample.getSensorReadings().get(1).getY()));
            bundle.putString("z", String.valueOf(sample.getSensorReadings().get(1).getZ()));
            bundle.putString("deleting_number",String.valueOf(deleteRound));
            database.saveSensorData(bundle);
        }
        AppLogger.logDebug("database saving probes: " + totalSaved);
        AppLogger.logDebug("database real number of probes: "+ database.getRowCount());
        // For example, batches of 500 reach 1500 on the third call, which triggers the upload.
        // Batches of 700 trigger at 2100, and resetting to 0 drops the 600 above the threshold
        // from the count.
        if (totalSaved >= flushThreshold) {
            new ProbeUploadTask(this);
            // For example, round 49 wraps to 0.
            deleteRound = (deleteRound+1)%50;
            totalSaved = 0;
        }
        if(listener!=null)
            listener.onResult();

    }

}
