/*
 * Static helpers that keep update-check state in app preferences: the last check time, last
 * user-action time, last checked version, an error counter and a skip counter. shouldCheckUpdate
 * allows a check when the last check fell on another calendar day, or, on the same day, when the
 * error counter is 0 or 1 and more than 60 minutes have passed. canShowUpdateDialog requires a
 * skip count below 2 and a last user action on another day. Both day tests reset the error counter
 * to -1 whenever the day differs. Callers feed results back through the save and increase methods.
 */
package app.update.check;

import java.util.Calendar;

import app.device.Clock2;
import app.log2.AppLogger;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

/**
 * Controls update checks and display of the update notify message.
 */
public class UpdateCheckoutController2 {

    public static boolean shouldCheckUpdate() {
        int errorCount = getCheckErrorCount();
        if (isLastCheckOutdated()) {
            return true;
        } else if (errorCount >= 0 && errorCount < 2 && isCheckOverdue()) {
            return true;
        }
        return false;
    }

    public static boolean canShowUpdateDialog() {
        int canSkipped = getSkippedCount();
        // Counts -1, 0 and 1 pass, and 2 blocks the dialog until resetSkippedCheck is called.
        if (canSkipped < 2 && isUserActionOutdated()) {
            AppLogger.logDebug("UpdateCheckoutController: canShowDialog: " + true);
            AppLogger.logDebug("UpdateCheckoutController: skipped: " + getSkippedCount());
            return true;
        }

        AppLogger.logDebug("UpdateCheckoutController: canShowDialog: " + false);
        return false;
    }

    public static void resetCheckError() {
        AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.ERROR_CHECKED_UPDATE, -1);
    }

    public static void resetSkippedCheck() {
        AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.SKIPPED_CHECKED_UPDATE, -1);
    }

    private static int getCheckErrorCount() {
        return AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.ERROR_CHECKED_UPDATE);
    }

    public static int getLastCheckedVersion() {
        return AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.LAST_CHECKED_VERSION);
    }

    private static int getSkippedCount() {
        return AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.SKIPPED_CHECKED_UPDATE);
    }

    /**
     * The counter is capped at 2: from -1 it goes to 0, 1 and then 2, and at 2 the computed 3 is
     * not stored, so the count stays 2.
     */
    public static void increaseCheckError() {
        int errorCount = getCheckErrorCount();
        errorCount++;
        if (errorCount >= 0 && errorCount < 3) {
            AppLogger.logDebug("UpdateCheckoutController: increaseError: " + errorCount);
            AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.ERROR_CHECKED_UPDATE, errorCount);
        }
    }

    /**
     * Same cap as the error counter: stored values never exceed 2, and further calls leave the
     * count at 2.
     */
    public static void increaseSkippedCount() {
        int skippedCount = getSkippedCount();
        skippedCount++;
        if (skippedCount >= 0 && skippedCount < 3) {
            AppLogger.logDebug("UpdateCheckoutController: increaseSkipped: " + skippedCount);
            AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.SKIPPED_CHECKED_UPDATE, skippedCount);
        }
    }

    /**
     * Compares the day of year and the year of the server clock with the given calendar; a
     * difference in either returns true and resets the error count.
     */
    private static boolean isDifferentDay(Calendar lastTimeChecked) {
        Calendar currentTime = Clock2.getServerCalendar();
        int dayOfYearActual = currentTime.get(Calendar.DAY_OF_YEAR);
        int yearActual = currentTime.get(Calendar.YEAR);
        AppLogger.logDebug("UpdateInfo: actual day: " + dayOfYearActual + " year: " + yearActual);
        int dayOfYearLast = lastTimeChecked.get(Calendar.DAY_OF_YEAR);
        int yearLast = lastTimeChecked.get(Calendar.YEAR);
        AppLogger.logDebug("UpdateInfo: last day: " + dayOfYearLast + " year: " + yearLast);

        if (dayOfYearActual != dayOfYearLast) {
            resetCheckError();
            return true;
        }

        // Needed when the day of year matches across years, for example day 45 of two different
        // years.
        if (yearActual != yearLast) {
            resetCheckError();
            return true;
        }

        return false;
    }

    public static Boolean isLastCheckOutdated() {
        Calendar lastTimeChecked = Calendar.getInstance();
        long timeMillis = AppPreferencesHolder.getAppPreferences().getLongPref(PreferenceKey2.LAST_TIME_OF_CHECKED_UPDATE);
        lastTimeChecked.setTimeInMillis(timeMillis);

        return isDifferentDay(lastTimeChecked);
    }

    public static Boolean isUserActionOutdated() {
        Calendar lastTimeChecked = Calendar.getInstance();
        long timeMillis = AppPreferencesHolder.getAppPreferences().getLongPref(PreferenceKey2.LAST_TIME_OF_USER_ACTION);
        lastTimeChecked.setTimeInMillis(timeMillis);

        return isDifferentDay(lastTimeChecked);
    }

    // True when more than 60 minutes passed since the last update check.
    private static Boolean isCheckOverdue() {
        Calendar actualCalendar = Clock2.getServerCalendar();
        // Both times are floored to whole minutes, so a last check at minute 1000 counts as
        // overdue at minute 1061 but not at minute 1060.
        long numberNowActualMinutes = actualCalendar.getTimeInMillis() / 60000;

        long checksTimeValueMillis = AppPreferencesHolder.getAppPreferences().getLongPref(PreferenceKey2.LAST_TIME_OF_CHECKED_UPDATE);
        long numberActualMinutes = checksTimeValueMillis / 60000;

        if (numberNowActualMinutes - numberActualMinutes > 60) {
            return true;
        }

        return false;
    }

    public static void setLastCheckedVersion(int actualVersion) {
        AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.LAST_CHECKED_VERSION, actualVersion);
    }

    public static void saveLastCheckTime() {
        // Times are taken from the server clock, the same source that isDifferentDay and
        // isCheckOverdue compare against.
        Calendar now = Clock2.getServerCalendar();
        AppPreferencesHolder.getAppPreferences().putLongPref(PreferenceKey2.LAST_TIME_OF_CHECKED_UPDATE, now.getTimeInMillis());
    }

    public static void saveUserActionTime() {
        Calendar now = Clock2.getServerCalendar();
        AppPreferencesHolder.getAppPreferences().putLongPref(PreferenceKey2.LAST_TIME_OF_USER_ACTION, now.getTimeInMillis());
    }
}
