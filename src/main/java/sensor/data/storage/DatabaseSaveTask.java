/*
 * Imports semicolon-separated, quote-delimited CSV rows into the sensor database on an AsyncTask
 * background thread, then notifies the listener on the main thread. The constructor calls
 * execute() itself, so creating an instance starts the import. The first ten columns of each row
 * map to fixed Bundle keys.
 */
package sensor.data.storage;

import android.os.AsyncTask;
import android.os.Bundle;

import java.io.File;
import java.io.FileReader;

import app.log2.AppLogger;
import app.sensor.store.SensorDatabase;
import pl.lorletix.pelnodex.mobi.android.common.App;
import sensor.data.ResultListener;

public class DatabaseSaveTask extends AsyncTask<Void,Void,Void> {
    public File file;
    public ResultListener listener;
    public au.com.bytecode.opencsv.CSVReader csvReader;
    public SensorDatabase database;
    public DatabaseSaveTask(File file, ResultListener listener) {
        this.file=file;
        this.listener=listener;
        database = SensorDatabase.getInstance(App.context);

        AppLogger.logDebug("database saving started!");

        execute();
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            // A row with fewer than ten columns throws, which ends the import at that row; the
            // reader is still closed in finally.
            csvReader = new au.com.bytecode.opencsv.CSVReader(new FileReader(file), ';','"');
            String[] row = null;
            // One Bundle is reused for every row. All ten keys are overwritten before each save,
            // so no value carries over from the previous row.
            Bundle bundle = new Bundle();
            while ((row = csvReader.readNext()) != null) {
                bundle.putString("nickname", row[0]);
                bundle.putString("timestamp", row[1]);
                bundle.putString("longitude", row[2]);
                bundle.putString("latitude", row[3]);
                bundle.putString("speed", row[4]);
                bundle.putString("bearing", row[5]);
                bundle.putString("sensorid", row[6]);
                bundle.putString("x", row[7]);
                bundle.putString("y", row[8]);
                bundle.putString("z", row[9]);
                database.saveSensorData(bundle);
            }
            return null;

        } catch (Exception e) {
            AppLogger.logDebug("database failed");
            AppLogger.logDebug("database exception: " + e);
        } finally {
            if (csvReader != null) {
                try {
                    csvReader.close();
                } catch (Exception e) {
                    AppLogger.logDebug("database exception: " + e);
                }
            }
        }
        // Reached after an exception. onPostExecute still runs, so the listener fires whether or
        // not the whole file was imported.
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs on the main thread after doInBackground returns.
        listener.onResult();


    }

}
