/*
 * Gathers accurate fixes from non-mock providers into batches and hands each batch, with the
 * drive-style data gathered for it, to the samples sender. Subscriptions fire on the default
 * dispatcher and post their work to the service handler, so location, speed-check, filter and
 * clock events are handled one after another on that handler's thread. A batch goes out when it
 * reaches BATCH_SIZE samples or when a new fix falls on another calendar day than the last kept
 * one, and each send resets the drive-style model and the pending lists. On destroy, leftover
 * samples become one request uploaded in a lifecycle-scoped coroutine.
 */
package app.gps.samples;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;
import pl.lorletix.pelnodex.mobi.android.common.App;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LifecycleKt;

import app.service2.BaseService;
import app.events2.EventBus;
import app.events2.EventReceiver;
import app.events2.LastLocationStore;
import app.events.navigation.DistanceFilterEvent;
import app.events.navigation.NaviDriveStyleEvent;
import app.location.status.AccurateLocationEvent;
import app.log2.AppLogger;
import app.log2.CompositeLogger;
import app.message.LocationUploadRequest;
import app.message.UserSpeedStatus;
import app.poi.model.CheckPointData;
import app.poi.model.PoiCheckPoints;
import app.poi.alerts.SafetyPoiType;
import app.map.identity.SpeedPoiInfo;
import app.sync2.SyncState;
import app.prefs.AppPreferences;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.backup.model2.DriveStatistics;
import app.core.runtime.config.AppConfig;
import app.crashlog.crypto.LogFileManager;
import app.util4.DriveStyleCalculator;
import app.coroutine.lifecycle.JavaCoroutine;
import app.device.Clock2;
import bravanix.AveragingBravaNix;
import bravanix.MaxBravaNix;

public class GpsSamplesManager2 extends BaseService {
    public static final String TAG = "GpsSamplesManager";
    /**
     * Once the 120th sample is added the whole list is sent and buffering restarts from empty.
     */
    public static final int BATCH_SIZE = 120;

    private final CompositeLogger logger;
    private final SamplesUploader uploadReceiver;
    private final SamplesSender samplesSender;
    private final EventReceiver eventBus = new EventReceiver(this);
    /**
     * Drive-style state for the open batch; reset after every send and whenever a day change is
     * seen.
     */
    private final DriveStyleModel driveStyleModel = new DriveStyleModel();

    private List<ILocation> pendingSamples;
    private List<PoiCheckPoints> pendingStyleChecks;

    private SamplesDatabase samplesDatabase;
    /**
     * Latest kept fix, used for the movement and day-change tests; at start-up it may be the
     * restored backup.
     */
    private ILocation lastLocation;

    public GpsSamplesManager2(SamplesSender gpsSamplesSender, SamplesUploader gpsLocationUploadReceiver, CompositeLogger logger, Context context) {
        super(context);
        this.logger = logger;
        this.uploadReceiver = gpsLocationUploadReceiver;
        this.samplesSender = gpsSamplesSender;

        this.pendingSamples = new ArrayList<>();
        this.pendingStyleChecks = new ArrayList<>();
    }

    /**
     * Calls DriveStyleCalculator.resetDriveStyle when the stored statistics' timestamp falls on
     * another calendar day than timeForSync, such as a stamp from 23:50 checked at 00:05.
     * LOCAL_DRIVE_STYLE_YU must hold a DriveStatistics object, as its timestamp is read directly.
     */
    private void syncClock(long timeForSync) {
        // check if statistics are from today, if not, then clear them
        final AppPreferences preferences = AppPreferencesHolder.getAppPreferences();
        final DriveStatistics localDriveStyle = preferences.getObject(PreferenceKey2.LOCAL_DRIVE_STYLE_YU, DriveStatistics.class);

        DateTime timeForSyncDate = new DateTime(timeForSync);
        DateTime driveStyleDate = new DateTime(localDriveStyle.getTimeStamp());

        AppLogger.logDebug("timesync clearPrefsIfNeeded timeForSync " + timeForSync);

        if (!isSameDay(timeForSyncDate, driveStyleDate)) {
            DriveStyleCalculator.resetDriveStyle();
        }
    }

    /**
     * Year and day of year are both compared, so day 40 of two different years does not match;
     * each value is read in the DateTime's own time zone.
     */
    private boolean isSameDay(DateTime currentDate, DateTime date2) {
        return currentDate.getYear() == date2.getYear() && currentDate.getDayOfYear() == date2.getDayOfYear();
    }

    /**
     * Called from the coroutine launched in onDestroyAsync; the continuation goes straight to the
     * storage call and its result is returned unchanged.
     */
    private Object uploadStatistics(final LocationUploadRequest request, final Continuation continuation) {
        return uploadReceiver.getStorage().insertSamples(request, continuation);
    }

    private void onNewRawLocation(AccurateLocationEvent event) {
        ILocation location = event.getLocation();
        AppLogger.logDebug("GpsSamplesManager GpsLocationEvent - onNewRawLocation" + "Event - location: " + location.getTime());
        // The first fix of a batch is always kept; if it lies on another day than the previous
        // kept fix, the drive-style model, pending checks and calculator are reset so the batch
        // starts fresh.
        if (pendingSamples.isEmpty()) {
            if (this.lastLocation != null) {
                final DateTime lastLocationTime = new DateTime(this.lastLocation.getTime());
                final DateTime locationTime = new DateTime(location.getTime());
                final boolean isSameDay = isSameDay(lastLocationTime, locationTime);

                if (!isSameDay) {
                    driveStyleModel.reset();
                    pendingStyleChecks.clear();
                    DriveStyleCalculator.resetDriveStyle();
                }
            }

            this.lastLocation = location;
            this.pendingSamples.add(location);

            return;
        } else {
            // Fixes that moved under 1e-5 degrees in both axes are dropped and lastLocation stays
            // put, so slow drift is measured against the last kept fix rather than the last
            // received one.
            boolean different = GpsSamplesUtils.isDifferentEnough(lastLocation, location);
            if (different) {
                final DateTime lastLocationTime = new DateTime(lastLocation.getTime());
                final DateTime locationTime = new DateTime(location.getTime());
                final boolean isSameDay = isSameDay(lastLocationTime, locationTime);

                // On a day change the pending samples are sent as their own batch before the new
                // fix is added, so the new fix opens an empty batch.
                if (!isSameDay) {
                    if (AppConfig.pushEnabled) {
                        AppLogger.logDebug("GpsSamplesManager" + "onNewRawLocation" + "Event: " + "dates: " + lastLocationTime.getDayOfMonth() + " " + locationTime);
                    }

                    DriveStyleCalculator.updateDriveStyle(new ArrayList<>(pendingSamples), driveStyleModel);
                    EventBus.postTransient(new NaviDriveStyleEvent(driveStyleModel.getCurrentDriveStyle(), location));
                    // The list is non-empty in this branch, so the first and last lookups cannot
                    // fail.
                    logger.write("midnight -> sending samples | first: " + pendingSamples.get(0) + " | last: " + pendingSamples.get(pendingSamples.size() - 1));
                    // Copies are sent because both lists are cleared a few lines below.
                    samplesSender.sendSamples(new ArrayList<>(pendingSamples), driveStyleModel, new ArrayList<>(pendingStyleChecks));
                    driveStyleModel.reset();
                    pendingSamples.clear();
                    pendingStyleChecks.clear();
                    DriveStyleCalculator.resetDriveStyle();
                }

                pendingSamples.add(location);

                // Adding the 120th sample sends all 120 and empties the list, so the next fix
                // takes the first-fix path.
                if (pendingSamples.size() >= BATCH_SIZE) {
                    if (AppConfig.pushEnabled) {
                        samplesDatabase.insertSamples(new ArrayList<>(pendingSamples));
                    }

                    DriveStyleCalculator.updateDriveStyle(new ArrayList<>(pendingSamples), driveStyleModel);
                    EventBus.postTransient(new NaviDriveStyleEvent(driveStyleModel.getCurrentDriveStyle(), location));
                    samplesSender.sendSamples(new ArrayList<>(pendingSamples), driveStyleModel, new ArrayList<>(pendingStyleChecks));
                    driveStyleModel.reset();
                    pendingSamples.clear();
                    pendingStyleChecks.clear();

                    lastLocation = null;
                }

                // Whether or not a batch was just sent, the newest kept fix becomes the next
                // reference.
                lastLocation = location;
            }
        }
    }

    /**
     * Packs the applied status and the user speed into one SPEED_CHECKER_POI entry keyed by the
     * POI id, and records the same speeds as a checkpoint. It runs on the same handler as location
     * handling, so both additions join whichever batch is open at that moment.
     */
    private void onDriveStyleEvent(SpeedPoiInfo speedPoiInfo) {
        int apply = DriveStyleCalculator.applyDriveStyleEvent(speedPoiInfo);

        if (AppConfig.pushEnabled) {
            LogFileManager.writeLog("GPSSamples" +
                    " - onNewDriveStyleEvent - userSpeed: " + speedPoiInfo.getUserSpeed() +
                    " | speedLimit: " + speedPoiInfo.getSpeedLimit() +
                    " | correctSpeed: " + speedPoiInfo.isCorrectSpeed() +
                    " | ICheckPointPoi: " + speedPoiInfo.getPoi().getId() + " | status: " + apply);
        }

        UserSpeedStatus userSpeedStatus = new UserSpeedStatus(speedPoiInfo.getUserSpeed(), apply);
        List<CheckPointData> checkPointDataList = new ArrayList<>();
        checkPointDataList.add(new CheckPointData(SafetyPoiType.SPEED_CHECKER_POI, userSpeedStatus.toByteArray()));

        PoiCheckPoints poiCheckPoints = new PoiCheckPoints(speedPoiInfo.getPoi().getId(), checkPointDataList);

        driveStyleModel.addSpeedReport(poiCheckPoints);
        driveStyleModel.addCheckpoint(new DriveStyleCheckpoint(speedPoiInfo.getSpeedLimit(), speedPoiInfo.getUserSpeed()));
    }

    /**
     * Enabled selects MaxBravaNix, disabled selects AveragingBravaNix.
     */
    private void onSenderStateEvent(DistanceFilterEvent event) {
        samplesSender.setDistanceFilter(
                event.isEnabled()
                        ? new MaxBravaNix()
                        : new AveragingBravaNix()
        );
    }

    /**
     * With SNTP sync enabled the day test uses server time, otherwise the device clock; the logged
     * time is read again and can differ slightly from the one used.
     */
    private void onSntpSynchronizationEvent(SyncState syncState) {
        if (syncState.isEnabled()) {
            syncClock(Clock2.getServerTime());
            AppLogger.logDebug("timesync onNewSntpSynchronizationEvent SNTP " + Clock2.getServerTime());
        } else {
            syncClock(System.currentTimeMillis());
            AppLogger.logDebug("timesync onNewSntpSynchronizationEvent System " + System.currentTimeMillis());
        }
    }

    /**
     * These post helpers move work from the dispatcher onto the handler, serializing it with
     * location handling.
     */
    private void postDriveStyleEvent(final SpeedPoiInfo event) {
        getHandler().post(() -> onDriveStyleEvent(event));
    }

    private void postSenderStateEvent(final DistanceFilterEvent event) {
        getHandler().post(() -> onSenderStateEvent(event));
    }

    private void postSntpSynchronizationEvent(final SyncState event) {
        getHandler().post(() -> onSntpSynchronizationEvent(event));
    }

    /**
     * Seeds lastLocation from the saved backup so the first fix after a restart gets the
     * day-change test; a null or mock backup leaves it unchanged but is still logged.
     */
    private void restoreLastLocation() {
        ILocation currentLocation = LastLocationStore.INSTANCE.loadBackupLocation(getContext(), new PelnodexLocation());

        if (currentLocation != null && !currentLocation.isFromMockProvider()) {
            lastLocation = currentLocation;
        }
        logger.write("restored " + currentLocation + " location on Restart");
    }


    /**
     * Mock fixes are discarded on the dispatcher and never reach the batch or lastLocation.
     */
    private void onNewAccurateLocationEvent(final AccurateLocationEvent event) {
        if (event.getLocation().isFromMockProvider()) {
            return;
        }

        this.getHandler().post(() -> onNewRawLocation(event));
    }

    @Override
    public void onCreateAsync() {
        super.onCreateAsync();

        // Events are handled on the default dispatcher and then posted to the handler, apart from
        // accurate locations, which are filtered first.
        eventBus.withDispatcher(Dispatchers.getDefault())
                .subscribeTo(
                        DistanceFilterEvent.class,
                        this::postSenderStateEvent
                )
                .subscribeTo(
                        AccurateLocationEvent.class,
                        this::onNewAccurateLocationEvent
                )
                .subscribeTo(
                        SyncState.class,
                        this::postSntpSynchronizationEvent
                )
                .subscribeTo(
                        SpeedPoiInfo.class,
                        this::postDriveStyleEvent
                );

        AppLogger.logDebug("timesync GpsSamplesManager constructor SntpTime.IS_SYNCHRONIZED " + Clock2.offsetSet);
        // The day check runs here only when a clock offset is known; otherwise it waits for a
        // SyncState event.
        if (Clock2.offsetSet) {
            syncClock(Clock2.getServerTime());
        }

        uploadReceiver.setHandler(getHandler());
        uploadReceiver.initialize();

        // Must be assigned before a full batch can reach the database insert in onNewRawLocation.
        samplesDatabase = SamplesDatabase.getInstance(App.getContext());
        uploadReceiver.flush();

        restoreLastLocation();
    }

    @Override
    public void onDestroyAsync() {
        super.onDestroyAsync();

        // Unsubscribing first stops further events from arriving while the final request is built
        // from the pending lists.
        eventBus.unsubscribeAll();

        final LocationUploadRequest request = samplesSender.createRequest(pendingSamples, driveStyleModel, pendingStyleChecks);
        // No upload happens when no samples are pending, even if a request exists.
        if (request != null && !pendingSamples.isEmpty()) {

            if (AppConfig.pushEnabled) {
                LogFileManager.writeLog(TAG +
                        " - " + "onDestroyAsync" + " - "
                        + request.getCheckPointReports().size() + " | statistics: "
                        + (request.getLocationUploadStatistics() != null ? request.getLocationUploadStatistics().toString() : " null "));
            }

            JavaCoroutine.fromSuspendCall(continuation -> uploadStatistics(request, continuation))
                    .lifecycledStarterIn(LifecycleKt.getCoroutineScope(getLifecycle()))
                    .launch();
        }


        uploadReceiver.uninitialize();
        // All callbacks still queued on the handler are dropped, so posted but unhandled events
        // are lost.
        getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public String provideUniqueServiceTag() {
        return TAG;
    }

    @Override
    public boolean shouldRunOnUiThread() {
        return false;
    }

    @Override
    public int provideThreadPriority() {
        return android.os.Process.THREAD_PRIORITY_BACKGROUND;
    }
}
