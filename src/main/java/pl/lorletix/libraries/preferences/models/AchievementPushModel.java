package pl.lorletix.libraries.preferences.models;

import java.io.Serializable;

/**
 * The figures of an achievement push (weekly, monthly or annual summary): Gson reads it from the push extra, the
 * summary screens get it through the intent and the last annual one is kept in the preferences.
 */
public class AchievementPushModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private int activityType;
    private int confirmations;
    private String currentRank;
    private int days;
    private int drivers;
    private int firstReports;
    private double drivestyle;
    private double drivestyleDelta;
    private boolean hasPromotion;
    private int kilometers;
    private String month;
    private String nextRank;
    private int rankingDelta;
    private int rankingPlace;
    private int reports;

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getConfirmations() {
        return confirmations;
    }

    public void setConfirmations(int confirmations) {
        this.confirmations = confirmations;
    }

    public String getCurrentRank() {
        return currentRank;
    }

    public void setCurrentRank(String currentRank) {
        this.currentRank = currentRank;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getDrivers() {
        return drivers;
    }

    public void setDrivers(int drivers) {
        this.drivers = drivers;
    }

    public int getFirstReports() {
        return firstReports;
    }

    public void setFirstReports(int firstReports) {
        this.firstReports = firstReports;
    }

    public double getDrivestyle() {
        return drivestyle;
    }

    public void setDrivestyle(double drivestyle) {
        this.drivestyle = drivestyle;
    }

    public double getDrivestyleDelta() {
        return drivestyleDelta;
    }

    public void setDrivestyleDelta(double drivestyleDelta) {
        this.drivestyleDelta = drivestyleDelta;
    }

    public boolean getHasPromotion() {
        return hasPromotion;
    }

    public int getKilometers() {
        return kilometers;
    }

    public void setKilometers(int kilometers) {
        this.kilometers = kilometers;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getNextRank() {
        return nextRank;
    }

    public void setNextRank(String nextRank) {
        this.nextRank = nextRank;
    }

    public int getRankingDelta() {
        return rankingDelta;
    }

    public void setRankingDelta(int rankingDelta) {
        this.rankingDelta = rankingDelta;
    }

    public int getRankingPlace() {
        return rankingPlace;
    }

    public void setRankingPlace(int rankingPlace) {
        this.rankingPlace = rankingPlace;
    }

    public int getReports() {
        return reports;
    }

    public void setReports(int reports) {
        this.reports = reports;
    }
}
