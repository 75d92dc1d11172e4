package app.checksum;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats event and log timestamps for the device's logs and reports.
 */
public class DateUtils {

    /**
     * The time in milliseconds as local "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateString(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(timestamp));
    }
}
