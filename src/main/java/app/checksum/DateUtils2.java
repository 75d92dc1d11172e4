package app.checksum;

import java.util.Calendar;

/**
 * Clock readings for scheduling device work at set hours.
 */
public class DateUtils2 {

    /**
     * The hour of the day on the device's local clock, 0 to 23.
     */
    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }
}
