package pl.lorletix.pelnodex.mobi.android.common.services.statistics;

/**
 * Totals of the current drive that TrackStatisticsService keeps: when it started and last moved,
 * the distance in metres, and the sum and count of the speed samples (their mean is the average).
 */
public class TrackStatistics {
    private long startTime;
    private long stopTime;
    private float distance;
    private float speedSum;
    private long sampleCount;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getSpeedSum() {
        return speedSum;
    }

    public void setSpeedSum(float speedSum) {
        this.speedSum = speedSum;
    }

    public long getSampleCount() {
        return sampleCount;
    }

    public void setSampleCount(long sampleCount) {
        this.sampleCount = sampleCount;
    }
}
