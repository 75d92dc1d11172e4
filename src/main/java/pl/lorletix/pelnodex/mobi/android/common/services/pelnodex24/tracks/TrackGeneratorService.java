/*
 * A started service that, on each start command carrying a positive slot id, turns every stored
 * location sample into GeoJSON and sends it as a track. It reads the samples, builds the GeoJSON
 * with GeoJsonBuilder, writes a debug copy in debug mode, and sends the compressed form in a
 * TrackRequest through EventDispatcher. It then shows a toast and sends a local sendTrackAction
 * broadcast. Jobs run one at a time on a single-thread executor that is created in onCreate and
 * shut down in onDestroy. Toasts are posted to the main looper because the work runs off the UI
 * thread.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.pelnodex24.tracks;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

import app.location2.LocationSampleDatabase;
import app.travel.util.StoragePaths;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.UserSession;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.network.EventDispatcher;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.TrackRequest;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

public class TrackGeneratorService extends Service {

    /**
     * The value is built from a fixed prefix plus the package name, and is evaluated when the
     * class is first loaded, so AppContext must already hold a context at that moment.
     */
    public static final String sendTrackAction = "pl.lorletix.pelnodex.mobi.android.SEND_TRACK"+ AppContext.getContext().getPackageName();

    /**
     * Because there is a single worker thread, jobs from successive start commands run one after
     * another in the order they arrived.
     */
    private ExecutorService executor;
    private LocalBroadcastManager broadcastManager;

    @Override
    public void onCreate() {
        AppLog.debug("TrackGeneratorService - onCreate");
        super.onCreate();
        executor = Executors.newSingleThreadExecutor();
        broadcastManager = LocalBroadcastManager.getInstance(this);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is used only through start
        // commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLog.debug("TrackGeneratorService - onStartCommand");
        Bundle b = intent.getExtras();
        if (b != null) {
            // A missing slot id reads as 0. Only values above 0 queue a job; any other command
            // does no work.
            final int idSlot = b.getInt("extra-id-slot", 0);
            if (idSlot > 0) {
                final String trackName = b.getString("extra-track-name");
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // This lowers the priority of the executor thread so that generation does
                        // not compete with the UI.
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                        // Toasts must be shown on the main thread, so both toasts are posted
                        // through a Handler on the main looper.
                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(TrackGeneratorService.this.getApplicationContext(), getString
                                        (R.string.track_service_start_generate), Toast.LENGTH_LONG).show();
                            }
                        });
                        // The samples the app keeps of the current drive (app/location2).
                        List track = LocationSampleDatabase.getInstance(TrackGeneratorService.this.getApplicationContext()).getAllSamples();
                        AppLog.debug("Samples count to GeoJson: " + track.size());
                        try {
                            GeoJsonBuilder geoJsonBuilder = new GeoJsonBuilder();
                            geoJsonBuilder.setSamples(track);
                            geoJsonBuilder.generate();
                            if (AppConfig.debugMode) {
                                writeDebugFile(geoJsonBuilder);
                            }
                            // The track is sent before the finish toast and the broadcast. If
                            // building or sending throws, neither of them happens and the error is
                            // only logged.
                            sendTrack(geoJsonBuilder, idSlot, trackName);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(TrackGeneratorService.this.getApplicationContext(), getString
                                            (R.string.track_service_finish_generating), Toast.LENGTH_LONG).show();
                                }
                            });
                            // The broadcast is local, so it reaches only receivers in this process
                            // that registered for sendTrackAction with LocalBroadcastManager.
                            broadcastManager.sendBroadcast(new Intent(sendTrackAction));
                        } catch (JSONException e) {
                            AppLog.error("Error while generating track", e);
                        } catch (IOException e) {
                            AppLog.error(e);
                        } finally {
                            // stopSelf(startId) stops the service only when no later start command
                            // has arrived, so queued jobs still run.
                            stopSelf(startId);
                        }
                    }
                });
            }
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it, so
        // queued jobs are lost in that case.
        return START_NOT_STICKY;
    }

    /**
     * Logs the full and the compressed GeoJSON, then fills a TrackRequest with the slot id, the
     * session's user id, the compressed GeoJSON and the track name, and hands it to
     * EventDispatcher.
     */
    private void sendTrack(GeoJsonBuilder builder, int idSlot, String trackName) throws IOException {
        AppLog.debug("GeoJson: " + builder.toString());
        AppLog.debug("Compressed GeoJson: " + builder.getCompressed());
        UserSession userSession = UserSession.getInstance();
        TrackRequest trackRequest = new TrackRequest();
        trackRequest.setSlotId(idSlot);
        trackRequest.setUserId(userSession.getId());
        trackRequest.setGeoJson(builder.getCompressed());
        trackRequest.setTrackName(trackName);
        EventDispatcher.send(trackRequest, 2, 0);
    }

    private void writeDebugFile(GeoJsonBuilder jsonBuilder) throws IOException {
        // The file lives under the app's storage path, and FileOutputStream without append
        // truncates it, so each run overwrites the previous debug copy.
        File file = new File(StoragePaths.INSTANCE.getFullSdPath(this), "debug.geojson");
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
        // The GeoJSON text is encoded with the platform default charset.
        ByteArrayInputStream in = new ByteArrayInputStream(jsonBuilder.toString().getBytes());
        int read;
        byte[] buf = new byte[1024];
        try {
            // The text is copied in 1024-byte chunks until read returns -1 at the end of the
            // array.
            while ((read = in.read(buf)) > 0) {
                bufferedOutputStream.write(buf, 0, read);
            }
            bufferedOutputStream.flush();
        } finally {
            // Both streams are closed in finally, so the file handle is released even when a write
            // fails.
            bufferedOutputStream.close();
            in.close();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executor != null) {
            // shutdownNow interrupts a running job and discards queued ones. The field is then
            // cleared.
            executor.shutdownNow();
            executor = null;
        }
        AppLog.debug("TrackGeneratorService - onDestroy");
    }
}
