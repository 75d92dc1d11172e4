/*
 * Uploads stored location packages one at a time and reacts to each result. upload hands a request
 * to the Downloader built in the constructor, which reports back through the three listener
 * callbacks. Each callback moves its work onto the handler set through setHandler. On success, the
 * sent package is deleted from the sample database by its request id and the first remaining one
 * is sent, so a single flush works through the stored packages one after another. On failure the
 * package stays stored and an exception carrying the database size is logged.
 */
package app.gps.samples;

import android.accounts.NetworkErrorException;

import java.util.Iterator;

import pl.lorletix.pelnodex.mobi.android.common.App;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.runtime.config.AppConfig;
import app.crashlog.crypto.LogFileManager;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.lifecycle.service.MainThreadHandler;
import app.log2.AppLogger;
import app.log2.CompositeLogger;
import app.message.DelayedMsgTypeMessage;
import app.message.LocationUploadRequest;
import app.net.message.ProtobufMessage;
import app.network.downloader.Downloader;
import app.poi.model.CheckPointData;
import app.poi.model.PoiCheckPoints;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.release.ReleaseChannel;

public class GpsSamplesManager implements  SamplesUploader, Downloader.Listener<LocationUploadRequest, DelayedMsgTypeMessage> {

    /**
     * Main-thread handler that every listener callback posts to; it must be set through setHandler
     * before the Downloader reports any result.
     */
    private MainThreadHandler handler;
    private final CompositeLogger logger = new ConsoleFileTagLogger("GPSSamplesLocationUploadMessageReceiver", "pelnodex-1.txt");
    private final Downloader sender;
    private final SampleManager storage;

    public GpsSamplesManager() {
        this.sender = new Downloader.Builder<>(this)
                .build();
        // Storage over the database from GpsSamplesDatabaseHandler.getInstance. GpsSamplesSender
        // builds its own DatabaseSampleManager the same way and inserts the packages that this
        // class later reads and deletes.
        this.storage = new DatabaseSampleManager(GpsSamplesDatabaseHandler.getInstance(App.getContext()));
    }

    private void logReceived(LocationUploadRequest requestMessage) {
        logResult(requestMessage, "RECEIVED");
        logger.write("RECEIVED onKafkaFail distance: " + requestMessage.getDistance() + " | daily: " + requestMessage.getSentCount());
    }

    /**
     * A failed send only logs; the package is not removed, so it stays available to getFirstSample
     * for a later flush.
     */
    private void logFail(LocationUploadRequest requestMessage) {
        logResult(requestMessage, "FAIL");
        if (AppConfig.pushEnabled || AppConfig.getBuildType() == ReleaseChannel.ALPHA) {
            LogFileManager.writeLog("GpsSamplesManager - " + "GPSSamplesLocationUploadMessageReceiver" + " - onKafkaFail bytes: " + requestMessage.getData().length + " distance: " + requestMessage.getDistance());
        }
        AppLogger.logException(new NetworkErrorException("LocationUploadRequestMessage FAIL | database size: " + storage.getSampleCount()));
    }

    private void logSuccess(LocationUploadRequest requestMessage) {
        logResult(requestMessage, "RECEIVED");
        if (AppConfig.pushEnabled || AppConfig.getBuildType() == ReleaseChannel.ALPHA) {
            LogFileManager.writeLog("GpsSamplesManager - " + "GPSSamplesLocationUploadMessageReceiver" + " - onKafkaSucces bytes: " + requestMessage.getData().length + " distance: " + requestMessage.getDistance());
        }
        // Tallies the checkpoint entries of each POI type across every report in the package; the
        // counts feed only the log line below, and other types are skipped.
        int drops = 0;
        int schools = 0;
        int speedChecker = 0;
        for (PoiCheckPoints poiCheckPoints : requestMessage.getCheckPointReports()) {
            Iterator<CheckPointData> iterator = poiCheckPoints.getCheckPoints().iterator();
            while (iterator.hasNext()) {
                switch (iterator.next().getType()) {
                    case SPEED_CHECKER_POI:
                        speedChecker++;
                        break;
                    case DROP_COUNTER_POI:
                        drops++;
                        break;
                    case SLOW_SCHOOL_POI:
                        schools++;
                        break;
                    default:
                        break;
                }
            }
        }
        logger.write("RECEIVED KafkaSuccessMessage distance: " + requestMessage.getDistance() + "| daily: " + requestMessage.getSentCount() + " drops: " + drops + " from prefs: " + AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.CURRENT_DROPLETS) + " |  schools: " + schools + " | speechChecker: " + speedChecker);
        // The request id was set by GpsSamplesSender from the insert result, so this removes
        // exactly the package just acknowledged before the next one is picked.
        storage.deleteSample(requestMessage.getRequestId());
        // Sending the next stored package from inside the success path makes uploads strictly
        // sequential: each send starts only after the previous one succeeded.
        if (storage.getSampleCount() > 0) {
            LocationUploadRequest sample = storage.getFirstSample();
            if (sample != null) {
                sender.send(sample);
            }
        }
    }

    @Override
    public SampleManager getStorage() {
        return storage;
    }

    @Override
    public void flush() {
         // Starts the upload chain with the first stored package; with an empty store nothing is
         // sent.
         LocationUploadRequest sample = storage.getFirstSample();
         if (sample != null) {
             sender.send(sample);
         }
    }

    @Override
    public void setHandler(MainThreadHandler handler) {
        this.handler = handler;
    }

    /**
     * Counts reports that contain at least one checkpoint; for example, three reports with 2, 0
     * and 1 entries give withSpeeds 2.
     */
    private void logResult(LocationUploadRequest requestMessage, String messageResult) {
        int withSpeeds = 0;
        for (PoiCheckPoints checkPoints : requestMessage.getCheckPointReports()) {
            if (checkPoints.getCheckPoints().size() > 0) {
                withSpeeds++;
            }
        }
        logger.write(messageResult + " distance: " + requestMessage.getDistance() + " | checkpointReports: " + requestMessage.getCheckPointReports().size() + " , speedChecker: " + withSpeeds);
    }

    @Override
    public void onCustomError(@NotNull LocationUploadRequest source, @Nullable ProtobufMessage incomingData) {
        handler.post(() -> logReceived(source));
    }

    @Override
    public void onNetworkFail(@NotNull LocationUploadRequest source){
        handler.post(() -> logFail(source));
    }

    @Override
    public void onSuccess(@NotNull LocationUploadRequest source,@NotNull DelayedMsgTypeMessage incomingData){
        handler.post(() -> logSuccess(source));
    }

    @Override
    public void initialize(){

    }
    /**
     * Entry point used by GpsSamplesSender once a package has been stored and given its request
     * id.
     */
    public void upload(LocationUploadRequest locationUploadRequest) {
        sender.send(locationUploadRequest);
    }

    @Override
    public void uninitialize(){
        sender.uninitialize();
    }
}
