/*
 * Static Calendar helpers that use the default time zone: a day count between two calendars, whole
 * years between two instants, fixed-pattern formatting, and setting a DatePicker from a one-based
 * month.
 */
package app.fenriza;

import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {
    public static int dayDifference(final Calendar day1, final Calendar day2) {
        // Working on clones keeps the year-stepping add() below from moving the caller's
        // calendars.
        Calendar first = (Calendar) day1.clone();
        Calendar second = (Calendar) day2.clone();
        if (first.get(Calendar.YEAR) == second.get(Calendar.YEAR)) {
            return first.get(Calendar.DAY_OF_YEAR) - second.get(Calendar.DAY_OF_YEAR);
        } else {
            int diff = 0;
            // Swap so that first represents the "newer" year of the two
            if (second.get(Calendar.YEAR) > first.get(Calendar.YEAR)) {
                Calendar d = first;
                first = second;
                second = d;
            }

            // Example: first is 5 Jan 2024 (day 5) and second is 30 Dec 2023 (day 364). Start at
            // 5, step first back into 2023 and add 365 to get 370, then subtract 364 to get 6.
            // After the swap, this branch never returns a negative value.
            diff += first.get(Calendar.DAY_OF_YEAR);
            while (first.get(Calendar.YEAR) > second.get(Calendar.YEAR)) {
                first.add(Calendar.YEAR, -1);
                diff += first.getActualMaximum(Calendar.DAY_OF_YEAR);
            }
            diff -= second.get(Calendar.DAY_OF_YEAR);
            return diff;
        }
    }

    public static Calendar calendarOf(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }

    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int yearsBetween(long time, long currentTime){
        Calendar timeCal = calendarOf(time);
        Calendar currentTimeCal = calendarOf(currentTime);

        // Example: time 15 Jun 2000 and current 14 Jun 2024 give 24. The months match and 15 > 14,
        // so the anniversary has not arrived and the result is 23.
        int years = currentTimeCal.get(Calendar.YEAR) - timeCal.get(Calendar.YEAR);
        boolean behindBirthdayThisYear =
                (timeCal.get(Calendar.MONTH) > currentTimeCal.get(Calendar.MONTH)) ||
                        (timeCal.get(Calendar.MONTH) == currentTimeCal.get(Calendar.MONTH)
                                && timeCal.get(Calendar.DAY_OF_MONTH) > currentTimeCal.get(Calendar.DAY_OF_MONTH));

        if(behindBirthdayThisYear) {
            years = years - 1;
        }
        return years;
    }

    public static String formatDate(long timeMillis) {
        Date date = new Date(timeMillis);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        return dateFormat.format(date);
    }

    public static void setDate(DatePicker datepicker, int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // The month argument is one-based and converted here. Calendar is lenient, so 30 February
        // 2023 becomes 2 March 2023 before it reaches the picker.
        cal.set(year, (month - 1), day);
        datepicker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
    }
}
