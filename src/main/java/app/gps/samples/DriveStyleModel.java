/*
 * Holds mutable per-day drive-style counters, a daily distance and two lists, one of speed-check
 * reports and one of checkpoints. Callers fill it through the setters and add methods.
 * GpsSamplesSender reads the counters to decide which upload statistics to attach, and reset
 * clears most of the state.
 */
package app.gps.samples;

import java.util.ArrayList;
import java.util.List;

import app.poi.model.PoiCheckPoints;

public class DriveStyleModel {

    private int currentDriveStyle = 0;
    private int dailyDriveStyleCounter = 0;
    private int dailyDriveStyleSum = 0;
    private int correctDailyBigDrives = 0;// correctRewards
    private int incorrectDailyBigDrives = 0; // incorrectWarnings
    private int dailyDistance = 0;
    private final List<PoiCheckPoints> speedReports = new ArrayList<>();
    private final List<DriveStyleCheckpoint> checkpoints = new ArrayList<>();

    public void addCheckpoint(DriveStyleCheckpoint driveStyleCheckpoint) {
        checkpoints.add(driveStyleCheckpoint);
    }

    public void addSpeedReport(PoiCheckPoints speedCheckerReport) {
        speedReports.add(speedCheckerReport);
    }

    /**
     * Zeroes the drive-style counters and empties both lists. dailyDistance is left as it was, so
     * it survives a reset unless setDailyDistance is called.
     */
    public void reset() {
        correctDailyBigDrives = 0;
        incorrectDailyBigDrives = 0;
        currentDriveStyle = 0;
        dailyDriveStyleCounter = 0;
        dailyDriveStyleSum = 0;
        checkpoints.clear();
        speedReports.clear();
    }

    /**
     * Returns the internal list itself, so changes made by the caller show up here, and a later
     * reset empties the list the caller holds.
     */
    public List<PoiCheckPoints> getSpeedReports() {
        return speedReports;
    }

    public int getCorrectDailyBigDrives() {
        return correctDailyBigDrives;
    }

    public int getCurrentDriveStyle() {
        return currentDriveStyle;
    }

    public int getDailyDistance() {
        return dailyDistance;
    }

    public int getDailyDriveStyleCounter() {
        return dailyDriveStyleCounter;
    }

    public int getDailyDriveStyleSum() {
        return dailyDriveStyleSum;
    }

    /**
     * Like getSpeedReports, returns the live internal list rather than a copy.
     */
    public List<DriveStyleCheckpoint> getCheckpoints() {
        return checkpoints;
    }

    public int getIncorrectDailyBigDrives() {
        return incorrectDailyBigDrives;
    }

    public void setCorrectDailyBigDrives(int i) {
        correctDailyBigDrives = i;
    }

    public void setCurrentDriveStyle(int i) {
        currentDriveStyle = i;
    }

    public void setDailyDistance(int i) {
        dailyDistance = i;
    }

    public void setDailyDriveStyleCounter(int i) {
        dailyDriveStyleCounter = i;
    }

    public void setDailyDriveStyleSum(int i) {
        dailyDriveStyleSum = i;
    }

    public void setIncorrectDailyBigDrives(int i) {
        incorrectDailyBigDrives = i;
    }
}
