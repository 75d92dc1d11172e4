/*
 * Deletes database rows for one round number immediately in the constructor. It passes the string
 * "delete_all_rows_with=" plus the number to deleteRows.
 */
package sensor.data.storage;

import app.log2.AppLogger;
import app.sensor.store.SensorDatabase;
import pl.lorletix.pelnodex.mobi.android.common.App;

public class ProbeDeleteTask implements Runnable {

    public SensorDatabase database;
    public int probesNum;

    public ProbeDeleteTask(int probesNum) {
        this.probesNum = probesNum;
        this.database = SensorDatabase.getInstance(App.context);

        AppLogger.logDebug("database deleting started!");

        run();

    }

    @Override
    public void run() {

        AppLogger.logDebug("database deleting probes of number "+probesNum);
        database.deleteRows("delete_all_rows_with="+probesNum);
        AppLogger.logDebug("database deleting ended!");
        // Logs ProbeBatchSaveTask.deleteRound, which equals probesNum when the call comes from
        // onProgress, because the round has not advanced yet.
        AppLogger.logDebug("database deleted probes number: "+ProbeBatchSaveTask.deleteRound+" -> result is: "+database.getRowCount());
    }
}
