/*
 * Holds the string keys for counters summed per day, kept as constants so that every writer and
 * reader spells each key the same way.
 */
package app.stats;

public class DayCounterNames {


    public static final String occurCountDaySum = "occur_count_day_sum";

    public static final String allBeaconsDetectedDaySum = "all_beacons_detected_day_sum";
    public static final String connectedBeaconsDetectedDaySum = "connected_beacons_detected_day_sum";
    public static final String notiBeaconsDetectedDaySum = "noti_beacons_detected_day_sum";
    public static final String partnersBeaconsDetectedDaySum = "partners_beacons_detected_day_sum";
    public static final String advertBeaconsDetectedDaySum = "advert_beacons_detected_day_sum";
    public static final String allBeaconsDetectedWithDuplicatesDaySum = "all_beacons_detected_with_duplicates_day_sum";


}
