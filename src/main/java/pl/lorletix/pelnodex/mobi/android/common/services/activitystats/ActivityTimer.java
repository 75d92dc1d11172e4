package pl.lorletix.pelnodex.mobi.android.common.services.activitystats;

/**
 * The seconds spent on one screen since the statistics were reset.
 */
public class ActivityTimer {
    private long time;

    public void addTime(long seconds) {
        time += seconds;
    }

    public long getTime() {
        return time;
    }
}
