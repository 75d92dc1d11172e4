/*
 * Scores how smoothly a drive went from a window of GPS samples and speed-limit checkpoints, and
 * keeps running daily drive-style statistics in app preferences. updateDriveStyle is the scoring
 * entry point: it reads the stored statistics and calls calculateDriveStyle. That method first
 * merges samples sharing a whole second (deduplicateByTime with pickBestSample) and checks
 * isMoving, then the result is written into the outgoing model. Every public method here
 * synchronizes on lock around its preference reads and writes, so their read-modify-write
 * sequences on the same record do not interleave.
 */
package app.util4;

import java.util.ArrayList;
import java.util.List;

import app.crashlog.crypto.LogFileManager;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.backup.model2.DriveStatistics;
import app.core.runtime.config.AppConfig;
import app.dashboard.profile.VehicleSummary;
import app.device.Clock2;
import app.device.SpeedUtils;
import app.gps.samples.DriveStyleCheckpoint;
import app.gps.samples.DriveStyleModel;
import app.log2.AppLogger;
import app.log2.CompositeLogger;
import app.map.identity.SpeedPoiInfo;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.release.ReleaseChannel;
import pl.lorletix.libraries.events.model.ILocation;

public class DriveStyleCalculator {

    public static int defaultWindowSize = 5;
    /**
     * Minimum straight-line distance in metres between the first and last deduplicated sample for
     * isMoving to report movement; it is read on each call.
     */
    public static int minMovingDistance = 100;
    /**
     * Percent of samples with speed of at least 2 that must be strictly exceeded, so at exactly 10
     * percent the drive counts as stationary.
     */
    public static int minSpeedSamplesPercent = 10;

    private static final CompositeLogger logger =
            new ConsoleFileTagLogger("DriveStyleUtil", "pelnodex-ds.txt");

    /**
     * Shared monitor for every read-modify-write of the stored drive statistics; being public,
     * outside code can hold it too.
     */
    public static final Object lock = new Object();

    /**
     * Returns 0 when fewer than two deduplicated samples remain or the drive is not moving;
     * otherwise a score from 10 to 100, higher meaning gentler speed changes and less speeding.
     */
    private static int calculateDriveStyle(List<ILocation> locationSamples, List<DriveStyleCheckpoint> driveStyleCheckpoints) {

        logger.write(" <---------------- DriveStyle ----------------> ");

        List<ILocation> filtered = deduplicateByTime(locationSamples);

        double result = 0;
        if (filtered.size() > 1 && isMoving(filtered)) {

            float maxDiff = 0;
            float speedSum = 0;

            for (int i = 1; i < filtered.size(); i++) {
                ILocation location = filtered.get(i);
                ILocation prev = filtered.get(i - 1);

                logger.write("0. DriveStyle - location - speed: " + prev.getSpeed() + " m/s " + SpeedUtils.msToKmh(prev.getSpeed()) + " km/h dist = " + prev.distanceInMeters(location) + " loc = " + prev.getLatitude() + ", " + prev.getLongitude() + " time = " + prev.getTime());

                // Gap in seconds between the two fixes; only pairs with a gap above 0 and at most
                // 2.5 s contribute to the acceleration figures.
                float time = (location.getTime() - prev.getTime()) / 1000f;
                if (time > 0 && time <= 2.5f) {
                    float diff = Math.abs((location.getSpeed() - prev.getSpeed()) / time);
                    speedSum += diff;
                    if (diff > maxDiff) {
                        maxDiff = diff;
                    }
                }
            }

            // Divides by the sample count, not the number of contributing pairs, so skipped pairs
            // still lower the mean; e.g. avg 0.4 and maxDiff 2 give (0.4*5+2)/2 = 2 penalty
            // points.
            double avg = (double) speedSum / filtered.size();
            result = (avg * 5.0 + maxDiff) / 2.0;

            logger.write("0. DriveStyle - locationSamples size: " + filtered.size());

            for (DriveStyleCheckpoint driveStyleCheckpoint : driveStyleCheckpoints) {
                logger.write("0. DriveStyle - checkpoint - speedLimit: " + driveStyleCheckpoint.getSpeedLimit() + ",userSpeed: " + driveStyleCheckpoint.getUserSpeed());
            }

            logger.write("1. DriveStyle - result:" + result + ", speedSum: " + speedSum + " m/s " + SpeedUtils.msToKmh(speedSum) + " km/h ,maxDiff: " + maxDiff + " m/s " + SpeedUtils.msToKmh(maxDiff) + " km/h");
            int userSpeedMax = 0;
            int additionaKmh = 0;

            // Picks the checkpoint with the largest excess over its posted limit, counting only
            // speeds above the limit plus 10 when the limit is below 100; e.g. limit 50 and speed
            // 65 exceed 60, giving additionaKmh 15 and userSpeedMax 65.
            for (DriveStyleCheckpoint driveStyleCheckpoint : driveStyleCheckpoints) {
                int speedLimitModified = driveStyleCheckpoint.getSpeedLimit();
                if (speedLimitModified < 100)
                    speedLimitModified += 10;
                int speedLimitDiff = driveStyleCheckpoint.getUserSpeed() - driveStyleCheckpoint.getSpeedLimit();
                if (driveStyleCheckpoint.getUserSpeed() > speedLimitModified) {
                    if (additionaKmh < speedLimitDiff) {
                        additionaKmh = speedLimitDiff;
                        userSpeedMax = driveStyleCheckpoint.getUserSpeed();
                    }
                }
            }

            // Excess costs twice as much when the offending speed is over 100; continuing the
            // example, 10 - 2 - 15/10 = 6.5.
            if (userSpeedMax > 100) {
                result = 10.0 - result - additionaKmh / 5.0;
            } else {
                result = 10.0 - result - additionaKmh / 10.0;
            }

            logger.write("2. DriveStyle - checkpoint  maxSpeedDiff: " + additionaKmh + ", maxSpeed: " + userSpeedMax + ",result:" + result);

            // Clamping to at least 1 before scaling means any moving drive scores 10 or more; 6.5
            // becomes 65, and ceil rounds fractions up, e.g. 64.2 to 65.
            result = Math.max(result, 1.0) * 10.0;
            result = Math.ceil(result);

            logger.write("3. DriveStyle - result:" + result + "\n\n\n");
        }

        // Extra diagnostics only when push is enabled or on alpha builds.
        if (AppConfig.pushEnabled || AppConfig.getBuildType() == ReleaseChannel.ALPHA) {
            AppLogger.logDebug("calculateCurrentDriveStyle wynik: "
                    + result + " | locationSamples size: " + filtered.size() + " | driveStyleCheckpoints: " + driveStyleCheckpoints.size());
        }

        return (int) result;
    }


    /**
     * Replaces the stored statistics with a record built from 0L, the constructor argument
     * initDriveStylePrefs fills with the current time, and zeroes today's distance.
     */
    public static void resetDriveStyle() {
        synchronized (DriveStyleCalculator.lock) {
            DriveStatistics updatedDriveStatistics = new DriveStatistics(0L);
            AppPreferencesHolder.getAppPreferences().putObjectPref(PreferenceKey2.LOCAL_DRIVE_STYLE_YU, updatedDriveStatistics);
            AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.TODAY_DISTANCE, 0);
        }
    }

    /**
     * Collapses runs of consecutive samples in the same whole second into one sample chosen by
     * pickBestSample; lone samples pass through in order. With seconds [1,1,2,3,3], the first pair
     * is buffered and flushed when second 2 arrives, 2 is added directly, and the last pair is
     * flushed on the final iteration: three samples. Fewer than two inputs give an empty list.
     */
    private static List<ILocation> deduplicateByTime(List<ILocation> locations) {
        long lastDate = 0;

        List<ILocation> filtered = new ArrayList<>();
        List<ILocation> tmp = new ArrayList<>();

        for (int i = 0; i < locations.size() - 1; i++) {
            ILocation location = locations.get(i);
            ILocation next = locations.get(i + 1);
            long date = location.getTime() / 1000;
            long nextDate = next.getTime() / 1000;
            if (date == nextDate) {
                // A new run starts here, so a group still buffered from the previous run is
                // emitted first; pickBestSample ignores an empty buffer.
                if (date != lastDate && i > 0) {
                    pickBestSample(filtered, tmp);
                }
                tmp.add(location);
                // The loop stops one short of the end, so each branch handles the final element
                // through next.
                if (i == locations.size() - 2) {
                    tmp.add(next);
                    pickBestSample(filtered, tmp);
                }
            } else {
                // Last member of a run: it stays buffered until the next run or lone sample
                // begins, or is flushed here on the last pair.
                if (date == lastDate) {
                    tmp.add(location);
                    if (i == locations.size() - 2) {
                        pickBestSample(filtered, tmp);
                        filtered.add(next);
                    }
                } else {
                    pickBestSample(filtered, tmp);
                    filtered.add(location);
                    if (i == locations.size() - 2) {
                        filtered.add(next);
                    }
                }
            }
            lastDate = date;
        }
        return filtered;
    }

    private static float calculateSpeedSamplesPercent(List<ILocation> locationSamples) {
        float correctSpeedSamples = 0;
        for (ILocation location : locationSamples) {
            // Log lines here print getSpeed as m/s, so this counts samples at 2 m/s or more.
            if (location.getSpeed() >= 2)
                correctSpeedSamples += 1;
        }

        float correctSpeedSamplesPercentage = (correctSpeedSamples / locationSamples.size()) * 100;

        if (AppConfig.pushEnabled || AppConfig.getBuildType() == ReleaseChannel.ALPHA) {
            LogFileManager.writeLog("calculateCurrentDriveStyle correctSpeedSamplesPercentage: " + correctSpeedSamplesPercentage);
        }

        logger.write("correctSpeedSamples count: " + (int) correctSpeedSamples + " | percent: " + correctSpeedSamplesPercentage);

        return correctSpeedSamplesPercentage;
    }

    /**
     * Reduces a buffered group to the sample whose speed is closest to the mean speed already in
     * out, falling back to the group's own mean when out's speed total is zero, including when out
     * is empty. Ties go to the later sample because of <=. The group is cleared for reuse.
     */
    private static void pickBestSample(List<ILocation> out, List<ILocation> location) {
        if (location.size() > 0) {
            float avg = 0;
            for (ILocation loc : out) {
                avg += loc.getSpeed();
            }

            if (avg != 0) {
                avg /= out.size();
            } else {
                for (ILocation loc : location) {
                    avg += loc.getSpeed();
                }
                avg /= location.size();
            }

            float bestScore = Float.MAX_VALUE;
            ILocation bestLoc = null;
            for (ILocation loc : location) {

                logger.write("00. DriveStyle - filtering location - speed: " + loc.getSpeed() + " m/s " + SpeedUtils.msToKmh(loc.getSpeed()) + " km/h  loc = " + loc.getLatitude() + ", " + loc.getLongitude() + " time = " + loc.getTime());

                float score = Math.abs(avg - loc.getSpeed());
                if (score <= bestScore) {
                    bestScore = score;
                    bestLoc = loc;
                }
            }
            if (bestLoc != null) {
                logger.write("00. DriveStyle - filter result location - speed: " + bestLoc.getSpeed() + " m/s " + SpeedUtils.msToKmh(bestLoc.getSpeed()) + " km/h  loc = " + bestLoc.getLatitude() + ", " + bestLoc.getLongitude() + " time = " + bestLoc.getTime());
                out.add(bestLoc);
            }
            location.clear();
        }
    }

    /**
     * Both conditions must hold; the distance is straight-line from first to last sample, not path
     * length.
     */
    private static boolean isMoving(List<ILocation> locations) {

        int dist = locations.get(locations.size() - 1).distanceInMeters(locations.get(0));

        if (AppConfig.pushEnabled || AppConfig.getBuildType() == ReleaseChannel.ALPHA) {
            LogFileManager.writeLog("calculateCurrentDriveStyle isMoving: " + dist);
        }

        boolean moving = dist >= minMovingDistance && calculateSpeedSamplesPercent(locations) > minSpeedSamplesPercent;

        logger.write("isMoving = " + moving + " | distance = " + dist);

        return moving;
    }

    /**
     * Feeds the event's correct-speed flag into the small-drive streak: a positive result counts a
     * correct big drive, a negative one an incorrect one, zero neither. The record is stamped with
     * server time and saved in every case, and the streak result is returned.
     */
    public static int applyDriveStyleEvent(SpeedPoiInfo newDriveStyleEvent) {
        synchronized (DriveStyleCalculator.lock) {
            DriveStatistics driveStatistics = AppPreferencesHolder.getAppPreferences().getObjectPref(PreferenceKey2.LOCAL_DRIVE_STYLE_YU, DriveStatistics.class);
            int updated = driveStatistics.updateSmallDrivesStreak(newDriveStyleEvent.isCorrectSpeed());

            if (updated > 0) {
                driveStatistics.addCorrectBigDrive();
            } else if (updated < 0) {
                driveStatistics.addIncorrectBigDrive();
            }

            driveStatistics.setTimeStamp(Clock2.getServerTime());
            AppPreferencesHolder.getAppPreferences().putObjectPref(PreferenceKey2.LOCAL_DRIVE_STYLE_YU, driveStatistics);
            return updated;
        }
    }

    /**
     * Builds fresh statistics from the summary's getters, stores it and the summary's gear count
     * as today's distance, and returns the stored record.
     */
    public static DriveStatistics initDriveStylePrefs(VehicleSummary homeViewModel) {
        synchronized (DriveStyleCalculator.lock) {
            DriveStatistics driveStatistics = new DriveStatistics(System.currentTimeMillis());
            driveStatistics.setStylesCount(homeViewModel.getPower());
            driveStatistics.setStylesSum(homeViewModel.getWeight());
            driveStatistics.setCorrectBigDrivesCount(homeViewModel.getCylinders());
            driveStatistics.setIncorrectBigDrivesCount(homeViewModel.getFuelTankCapacity());
            AppPreferencesHolder.getAppPreferences().putObjectPref(PreferenceKey2.LOCAL_DRIVE_STYLE_YU, driveStatistics);
            AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.TODAY_DISTANCE, homeViewModel.getGearCount());
            AppLogger.logDebug("dailyDistance updatePrefs = " + homeViewModel.getGearCount());
            return driveStatistics;
        }
    }

    /**
     * Big-drive counts are copied into the model before scoring. Only a positive score, which
     * requires a moving drive, increments and saves the daily style count and sum; otherwise the
     * stored record is left unchanged and the model's daily counter and sum are not set here.
     */
    public static void updateDriveStyle(ArrayList<ILocation> locationSamples, DriveStyleModel driveStyleToSendModel) {
        synchronized (lock) {

            DriveStatistics driveStatistics = AppPreferencesHolder.getAppPreferences().getObjectPref(PreferenceKey2.LOCAL_DRIVE_STYLE_YU, DriveStatistics.class);
            driveStyleToSendModel.setCorrectDailyBigDrives(driveStatistics.getCorrectBigDrivesCount());
            driveStyleToSendModel.setIncorrectDailyBigDrives(driveStatistics.getIncorrectBigDrivesCount());

            int datatyle = DriveStyleCalculator.calculateDriveStyle(locationSamples, new ArrayList<>(driveStyleToSendModel.getCheckpoints()));
            driveStyleToSendModel.setCurrentDriveStyle(datatyle);
            if (datatyle > 0) {
                driveStyleToSendModel.setDailyDriveStyleCounter(driveStatistics.addStyle());
                driveStyleToSendModel.setDailyDriveStyleSum(driveStatistics.addStylesSum(datatyle));
                driveStatistics.setTimeStamp(Clock2.getServerTime());
                AppPreferencesHolder.getAppPreferences().putObjectPref(PreferenceKey2.LOCAL_DRIVE_STYLE_YU, driveStatistics);
            }
        }
    }

}
