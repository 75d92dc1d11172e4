/*
 * Formatting helpers for clock times, durations and elapsed time, with Polish output. getSeconds,
 * getMinutes and getHours form a chain. getSeconds divides its input by 1000, and each later
 * helper divides the previous result by 60, so the whole chain treats its input as milliseconds
 * whatever the parameter is named. formatRelativeTime measures against the server-aligned Clock2
 * time, not raw device time.
 */
package app.device;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeUtils {

    public static final long SECONDS_PER_DAY = TimeUnit.DAYS.toSeconds(1);
    public static final long SECONDS_PER_HOUR = TimeUnit.HOURS.toSeconds(1);
    public static final long SECONDS_PER_MINUTE = TimeUnit.MINUTES.toSeconds(1);

    /**
     * One shared 24-hour HH:mm formatter. formatTime uses it in the default time zone.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", new Locale("pl"));

    /**
     * Zwraca godzinę w formacie GG:mm
     *
     * @param time czas w milisekundach.
     * @return godzina w formacie GG:mm
     */
    public static String formatTime(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return timeFormat.format(cal.getTime());
    }

    /**
     * For 5,430,000 the hours are 1 and the minutes 90, printed as 90 % 60 = 30, giving 1h 30min.
     * Hours are not wrapped. Seconds appear only when both other parts are empty: 45,000 gives
     * 45s, and anything under 1000 gives an empty string.
     */
    public static String formatDuration(long tripTimeSeconds) {

        String res = "";
        if (getHours(tripTimeSeconds) > 0) {
            res += getHours(tripTimeSeconds) + "h ";
        }

        if (getMinutes(tripTimeSeconds) > 0) {

            res += getMinutes(tripTimeSeconds) % 60 + "min";
        }

        if (res.equals("") && getSeconds(tripTimeSeconds) > 0) {

            res += getSeconds(tripTimeSeconds) % 60 + "s";
        }

        return res;
    }

    /**
     * Follows the same rules as formatDuration, with the separator placed between each number and
     * its unit.
     */
    public static String formatDurationWithSeparator(long tripTimeSeconds , String separator) {

        String res = "";
        if (getHours(tripTimeSeconds) > 0) {
            res += getHours(tripTimeSeconds) + separator + "h ";
        }

        if (getMinutes(tripTimeSeconds) > 0) {

            res += getMinutes(tripTimeSeconds) % 60 + separator +"min";
        }

        if (res.equals("") && getSeconds(tripTimeSeconds) > 0) {

            res += getSeconds(tripTimeSeconds) % 60 + separator + "s";
        }

        return res;
    }



    /**
     * Splits the gap up to the server time into whole hours and leftover minutes, so a 75-minute
     * gap gives 1 godz. 15 min. A gap under a minute shows as 1 min. whenever timeMs itself is at
     * least one second past the epoch.
     */
    public static String formatRelativeTime(long timeMs) {
        long currentMillis = Clock2.getServerTime();
        long difference = currentMillis - timeMs;

        long hours = TimeUnit.MILLISECONDS.toHours(difference);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(difference) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(difference));

        if(hours == 0 && minutes == 0 && TimeUnit.MILLISECONDS.toSeconds(timeMs) > 0){
            minutes = 1;
        }
        if(hours > 0) {
            return Long.toString(hours)+" godz. "+Long.toString(minutes)+" min. ";

        }
        else {
            return Long.toString(minutes)+" min. ";
        }

    }

    public static int getHours(long seconds) {

        return getMinutes(seconds) / 60;
    }

    public static int getMinutes(long seconds) {

        return getSeconds(seconds) / 60;
    }

    /**
     * Division truncates toward zero, so 1999 gives 1.
     */
    public static int getSeconds(long milis) {

        return (int) (milis / 1000);
    }

    /**
     * Returns milis number of a start of day.
     *
     * @param millis An arbitrary millis number.
     */
    public static long getStartOfDay(long millis) {
        // Uses the default time zone, so one instant can map to different midnights depending on
        // the device's zone.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Minutes are not wrapped, so 3,725,000 gives 62min 5sec.
     */
    public static String formatMinutesSeconds(long milis) {
        return Integer.toString(getMinutes(milis))+"min "+ (getSeconds(milis))%60 +"sec";
    }
}
