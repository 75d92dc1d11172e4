/*
 * Read-only totals of distance and time for one StatisticsPeriod, which StatisticsSummary's second
 * constructor turns into display text.
 */
package app.obd.model;

public class PeriodStatisticsModel {
    private StatisticsPeriod period;
    private int kilometers;
    /**
     * Counted in seconds, since StatisticsSummary passes it to formatTime, which divides it by
     * seconds per day, hour and minute.
     */
    private long time;

    public PeriodStatisticsModel(StatisticsPeriod period, int kilometers, long time) {
        this.period = period;
        this.kilometers = kilometers;
        this.time = time;
    }

    public int getKilometers() {
        return kilometers;
    }

    public long getTime() {
        return time;
    }


    public StatisticsPeriod getPeriod() {
        return period;
    }
}
