/*
 * Server-aligned clock that adds a shared static offset to device time and returns it as
 * milliseconds or as a Calendar in the default time zone.
 */
package app.device;

import java.util.Calendar;

public class Clock2 {

    // Offset.
    public static long timeOffset = 0L;
    public static boolean offsetSet = false;

    public static long getServerTime() {
        return System.currentTimeMillis() + timeOffset;
    }

    public static Calendar getServerCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getServerTime());
        return calendar;
    }
}
