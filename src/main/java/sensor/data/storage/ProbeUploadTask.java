/*
 * Reads every stored row and splits it into groups with TrackAnalyzer. It builds one histogram
 * report per group, sends reports when the map is enabled, and then notifies the listener. All of
 * this runs synchronously in the constructor. One sender is reused for every report.
 */
package sensor.data.storage;

import android.database.Cursor;

import java.util.List;

import app.core.runtime.config.AppConfig;
import app.log2.AppLogger;
import app.network.downloader.RequestSender2;
import app.sensor.store.SensorDatabase;
import app.telemetry.trip.ReportEvent;
import app.telemetry.trip.TripReport;
import app.util4.FileStorage;
import pl.lorletix.pelnodex.mobi.android.common.App;
import sensor.data.ProgressListener;
import sensor.data.TrackAnalyzer;

public class ProbeUploadTask implements Runnable {

    private final RequestSender2 uploader;
    private static String resultsPath = FileStorage.getBasePath() + "results/";

    public SensorDatabase database;
    public ProgressListener listener;

    public ProbeUploadTask(ProgressListener listener) {
        this.listener=listener;
        this.uploader = new RequestSender2();
        this.database = SensorDatabase.getInstance(App.context);
        run();
    }

    @Override
    public void run() {
        Cursor cursor = database.getAllRows();
        cursor.moveToFirst();

        int bucketCount = 0;

        TripReport report = null;
        List<Cursor> groups = TrackAnalyzer.splitGroups(cursor,false);
        // bucket count is the square root of the row count, rounded up
        if (groups.size() > 0) {
            for (Cursor c : groups) {
                // Bucket count = ceil(sqrt(rows)), e.g. 50 rows gives sqrt 7.07, so 8 buckets.
                bucketCount = (int) Math.round(Math.ceil(Math.pow(c.getCount(), 0.5)));
                report = TrackAnalyzer.buildReport(c, bucketCount);
                // The last group is skipped here. Its report stays in report and is sent once
                // below.
                if (AppConfig.mapEnabled && c != groups.get(groups.size() - 1)) {
                    uploader.send(new ReportEvent(report));
                }
            }
        } else {
            // With no groups, the whole cursor becomes a single report.
            bucketCount = (int) Math.round(Math.ceil(Math.pow(cursor.getCount(), 0.5)));
            report = TrackAnalyzer.buildReport(cursor, bucketCount);
        }

        ReportEvent event = new ReportEvent(report);
        if (AppConfig.mapEnabled) {
            uploader.send(event);
        }
        AppLogger.logDebug("liczba odcinków: "+ groups.size() + "; bucketsCount: " + bucketCount);

        // Closed before onProgress, which deletes rows from the same database.
        cursor.close();
        if(listener!=null)
            listener.onProgress();
    }
}
