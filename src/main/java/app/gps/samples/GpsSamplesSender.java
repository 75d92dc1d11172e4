/*
 * Turns a batch of GPS locations into an upload package, stores it and hands it to
 * GpsSamplesManager. createRequest measures the batch distance through the distance filter,
 * including the stretch from the previous batch's last location kept in lastLocation. It adds that
 * distance to the day's total in preferences and attaches drive-style statistics. sendSamples then
 * inserts the request into the sample database on a coroutine. Once the insert returns an id,
 * onPackageSent logs the package and uploads it.
 */
package app.gps.samples;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;
import pl.lorletix.pelnodex.mobi.android.common.App;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.GlobalScope;

import androidx.annotation.NonNull;

import app.coroutine.lifecycle.JavaCoroutine;
import app.core.runtime.config.AppConfig;
import app.log2.AppLogger;
import app.log2.CompositeLogger;
import app.message.LocationUploadRequest;
import app.message.LocationUploadStatistics;
import app.poi.model.CheckPointData;
import app.poi.model.PoiCheckPoints;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.release.ReleaseChannel;
import bravanix.BravaNix;

public class GpsSamplesSender implements SamplesSender {
    private static final String TAG = "GPSSamplesSender";
    private final CompositeLogger logger;
    /**
     * Last location of the previous batch, used as the starting point for measuring to the first
     * sample of the next one.
     */
    private ILocation lastLocation;
    private int counter = 0;
    private final SampleManager storage;
    private GpsSamplesManager samplesUploader;

    private BravaNix distanceFilter;
    private List<Integer> sampleIndices = new ArrayList<>();
    /**
     * Running distance across all batches since this sender was created; it only ever grows here.
     */
    private int totalDistance = 0;
    /**
     * Set once, when totalDistance first reaches 75000, and never cleared; extendedTripReached
     * works the same way at 300000.
     */
    private boolean longTripReached = false;
    private boolean extendedTripReached = false;

    public GpsSamplesSender(CompositeLogger logger, BravaNix distanceFilter, GpsSamplesManager samplesUploader) {
        this.logger = logger;
        this.samplesUploader = samplesUploader;
        // Built from GpsSamplesDatabaseHandler.getInstance, just as GpsSamplesManager builds its
        // storage.
        storage = new DatabaseSampleManager(GpsSamplesDatabaseHandler.getInstance(App.getContext()));
        this.distanceFilter = distanceFilter;
    }

    /**
     * Bridges the suspend insert for JavaCoroutine; the value it produces is the stored package's
     * id, which is handed to onPackageSent.
     */
    private Object performSend(LocationUploadRequest request, Continuation continuation) {
        return storage.insertSamples(request, continuation);
    }

    /**
     * Runs after the insert. The id set here is what GpsSamplesManager uses to delete the package
     * once its upload succeeds, so it must be set before upload. samples holds at least two
     * entries here, because createRequest returns null for fewer.
     */
    private void onPackageSent(LocationUploadRequest request, List samples, Long requestId) {
        request.setRequestId(requestId);

        logger.write("package size reached -> sending samples | first: " +
                formatLocation((ILocation) samples.get(0)) +
                " | last: " + formatLocation((ILocation) samples.get(samples.size() - 1)) +
                " | distance:" + request.getDistance() +
                " | dailyDistance: " + request.getSentCount() +
                " | statistics: " + request.getLocationUploadStatistics());

        // Same per-type checkpoint tally as in GpsSamplesManager, used only in the log line below.
        int drops = 0;
        int schools = 0;
        int speedChecker = 0;
        for (PoiCheckPoints poiCheckPoints : request.getCheckPointReports()) {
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
        logger.write("samplesCount = " +
                samples.size() +
                " | distance = " +
                request.getDistance() +
                " | checkPointSize: " +
                request.getCheckPointReports().size() +
                " | statistics: " +
                (request.getLocationUploadStatistics() != null ? request
                        .getLocationUploadStatistics()
                        .toString() : " null ") +
                " | drops: " +
                drops +
                " from prefs: " +
                AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.CURRENT_DROPLETS) +
                " |  schools: " +
                schools +
                " | speechChecker: " +
                speedChecker);
        samplesUploader.upload(request);
    }

    private String formatLocation(ILocation location) {
        return location.getLatitude() +
                ", " +
                location.getLongitude() +
                " , " + location.getTime() +
                " , " + location.getAccuracy() +
                "," + location.getSpeed() +
                "," + location.getBearing();
    }

    @Override
    public void sendSamples(List<ILocation> samples, @NonNull DriveStyleModel driveStyleModel, List<PoiCheckPoints> dropletList) {
        // A null request means the batch had fewer than two locations, and nothing is stored or
        // sent.
        LocationUploadRequest request = createRequest(samples, driveStyleModel,dropletList);
        if (request == null) {
            return;
        }

        // The insert runs in GlobalScope, so it is not tied to any lifecycle. The callback runs
        // only with the id the insert returns, which keeps every upload after its package is
        // stored.
        JavaCoroutine.<Long>fromSuspendCall(continuation -> performSend(request, continuation))
                .withCallback(requestId -> onPackageSent(request, samples, requestId))
                .starterIn(GlobalScope.INSTANCE)
                .launch();
    }

    @Override
    public void setDistanceFilter(BravaNix filter) {
        distanceFilter = filter;
    }

    @Override
    public LocationUploadRequest createRequest(List<ILocation> samples, @NonNull DriveStyleModel driveStyleModel, List<PoiCheckPoints> dropletList) {
        // Local list that shadows the field of the same name. It collects the index of the first
        // sample and of each sample that GpsSamplesUtils.isOutOfDeltaRange reports against its
        // predecessor, and it is passed to encodeSamples.
        List<Integer> sampleIndices = new ArrayList<>();

        ILocation previous = null;
        for (ILocation current : samples) {
            if (previous == null || GpsSamplesUtils.isOutOfDeltaRange(previous, current)) {
                sampleIndices.add(samples.indexOf(current));
            }
            previous = current;
        }

        // Batches shorter than two locations are dropped before any state changes, so
        // lastLocation, totalDistance and the stored daily distance stay as they were.
        if (samples.size() < 2) {
            return null;
        }

        int distanceSum = 0;
        // Sums the filtered distance between each pair of neighbouring samples. For index 0, the
        // pair is the previous batch's last location and this batch's first, so no stretch is lost
        // between batches; on the very first batch that pair is skipped.
        for (int i = 0; i < samples.size(); i += 1) {
            ILocation location1;
            if (i > 0) {
                location1 = samples.get(i - 1);
            } else if (lastLocation != null) {
                location1 = new PelnodexLocation(lastLocation);
            } else {
                continue;
            }
            ILocation location2 = samples.get(i);
            // Gap in seconds, independent of order: millisecond timestamps 1000 and 3500 give 2.5.
            float time_diff = ((float) Math.abs(location1.getTime() - location2.getTime())) / 1000f;
            float distance = location1.distanceInMeters(location2);

            // The filter receives both the raw metres and the seconds between fixes, and its
            // result, not the raw distance, is what gets summed.
            distanceSum += distanceFilter.filter(distance, time_diff);
        }

        totalDistance += distanceSum;
        if (totalDistance >= 75000 && !longTripReached) {
            longTripReached = true;
        }

        if (totalDistance >= 300000 && !extendedTripReached) {
            extendedTripReached = true;
        }

        // Stored only after the distance loop, so index 0 in the loop above used the previous
        // batch's location.
        lastLocation = samples.get(samples.size() - 1);

        AppLogger.logDebug("GPSSamplesSender writeSamples distance: " + distanceSum);

        byte[] fileContent = GpsSamplesUtils.encodeSamples(samples, sampleIndices);
        // Adds this batch to today's stored distance: for example, 1200 already saved plus 350
        // gives 1550, which is written back and also sent as the request's sentCount.
        int dailyDistance = AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.TODAY_DISTANCE) + distanceSum;
        AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.TODAY_DISTANCE, dailyDistance);
        LocationUploadRequest request = new LocationUploadRequest(fileContent, distanceSum, dropletList);
        request.setSentCount(dailyDistance);

        AppLogger.logDebug("dailyDistance updating = " + dailyDistance);

        // Statistics are attached only when at least one counter is positive, and within them only
        // positive values are set. A model with currentDriveStyle 0 and counter 3 therefore sends
        // just the counter.
        if (driveStyleModel.getCurrentDriveStyle() > 0
                || driveStyleModel.getDailyDriveStyleSum() > 0
                || driveStyleModel.getDailyDriveStyleCounter() > 0
                || driveStyleModel.getCorrectDailyBigDrives() > 0
                || driveStyleModel.getIncorrectDailyBigDrives() > 0) {
            LocationUploadStatistics statistics = new LocationUploadStatistics();
            if (driveStyleModel.getCurrentDriveStyle() > 0) {
                statistics.setCurrentDriveStyle(driveStyleModel.getCurrentDriveStyle());
            }
            if (driveStyleModel.getDailyDriveStyleSum() > 0) {
                statistics.setDailyDriveStyleSum(driveStyleModel.getDailyDriveStyleSum());
            }
            if (driveStyleModel.getDailyDriveStyleCounter() > 0) {
                statistics.setDailyDriveStyleCounter(driveStyleModel.getDailyDriveStyleCounter());
            }
            if (driveStyleModel.getCorrectDailyBigDrives() > 0) {
                // The correct and incorrect big-drive counts are sent as speed-checker rewards and
                // warnings.
                statistics.setDailySpeedCheckerRewardsCount(driveStyleModel.getCorrectDailyBigDrives());
            }
            if (driveStyleModel.getIncorrectDailyBigDrives() > 0) {
                statistics.setDailySpeedCheckerWarningsCount(driveStyleModel.getIncorrectDailyBigDrives());
            }
            request.setLocationUploadStatistics(statistics);
        }

        // The detailed request log is written only when push is enabled or on alpha builds.
        if (AppConfig.pushEnabled  || AppConfig.getBuildType() == ReleaseChannel.ALPHA) {
            logger.write("createdRequest - size" +
                    samples.size() +
                    "bytes: " +
                    fileContent.length +
                    "distance: " +
                    distanceSum +
                    " | statistics: " +
                    (request.getLocationUploadStatistics() != null ? request
                            .getLocationUploadStatistics()
                            .toString() : " null "));
        }

        return request;
    }
}
