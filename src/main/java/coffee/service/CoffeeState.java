/*
 * Holds coffee timing state: an in-memory start time, plus assignment and stop times kept in app
 * preferences. The assignment time also serves as the assigned flag, where 0 means none. Day and
 * week tests compare the server calendar with a stored timestamp. markAssigned also queues a
 * backup send.
 */
package coffee.service;

import java.util.Calendar;

import pl.lorletix.libraries.network.model.bigdata.StatementType;

import app.device.Clock2;
import app.log2.AppLogger;
import app.log2.CompositeLogger;
import app.backup.model.BackupOperationType;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.rules.TermsStatementsHelper;
import app.backup.service.BackupTrigger;

public class CoffeeState {

    private final CompositeLogger logger;
    /**
     * Milliseconds from the server clock. It is set at construction and by resetStartTime.
     */
    private long startTime;

    public CoffeeState(CompositeLogger logger) {
        startTime = Clock2.getServerTime();
        this.logger = logger;
    }

    /**
     * Only the assignment time is cleared. The stop time and start time are kept.
     */
    public void clear() {
        clearAssignedTime();
    }

    public void clearAssignedTime() {
        AppPreferencesHolder.getAppPreferences().putLongPref(PreferenceKey2.COFFEE_ASSIGNED_TIME, 0L);
    }

    public long minutesSinceStart() {
        // Both times are cut to whole minutes before subtracting. A start at 59,999 ms and a
        // current time of 60,000 ms give 1 - 0 = 1 minute, even though only 1 ms has passed.
        return Clock2.getServerTime() / (1000 * 60) - startTime / (1000 * 60);
    }

    public boolean isAssigned() {
        return AppPreferencesHolder.getAppPreferences().getLongPref(PreferenceKey2.COFFEE_ASSIGNED_TIME) != 0L;
    }

    public boolean isDifferentDaySinceStop() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(AppPreferencesHolder.getAppPreferences().getLongPref(PreferenceKey2.COFFEE_APP_STOP_TIME));
        return isDifferentDay(calendar);
    }

    public boolean isDifferentDay(Calendar calendar) {
        Calendar currCalendar = Clock2.getServerCalendar();
        int actualDay = currCalendar.get(Calendar.DAY_OF_YEAR);
        int actualYear = currCalendar.get(Calendar.YEAR);
        AppLogger.logDebug("UpdateInfo: actual day: " + actualDay + " year: " + actualYear);
        int lastDay = calendar.get(Calendar.DAY_OF_YEAR);
        int lastYear = calendar.get(Calendar.YEAR);
        AppLogger.logDebug("UpdateInfo: last day: " + lastDay + " year: " + lastYear);
        // The same day number in different years is still caught by the year check, for example
        // day 10 of two different years.
        if (actualDay != lastDay) return true;
        if (actualYear != lastYear) return true;
        return false;
    }

    public boolean isDifferentWeek(Calendar lastCalendar) {
        Calendar currCalendar = Clock2.getServerCalendar();
        int actualWeek = currCalendar.get(Calendar.WEEK_OF_YEAR);
        int actualYear = currCalendar.get(Calendar.YEAR);
        int lastWeek = lastCalendar.get(Calendar.WEEK_OF_YEAR);
        int lastYear = lastCalendar.get(Calendar.YEAR);
        // The week number is compared first and the year second, so week 3 in two different years
        // counts as different.
        if (actualWeek != lastWeek) return true;
        if (actualYear != lastYear) return true;
        return false;
    }

    public boolean isAssignedLastWeek() {
        Calendar calendar = Calendar.getInstance();
        // CoffeeService calls this only after isAssigned, so the stored value is a real assignment
        // time.
        calendar.setTimeInMillis(AppPreferencesHolder.getAppPreferences().getLongPref(PreferenceKey2.COFFEE_ASSIGNED_TIME));
        return isDifferentWeek(calendar);
    }

    public boolean isCoffeeUser() {
        boolean ret = TermsStatementsHelper.isAccepted(StatementType.ACTION_COFFEE);
        // The result is logged on every call.
        logger.writeBoolean("CoffeeUser", ret);
        return ret;
    }

    public void markAssigned() {
        long curTime = Clock2.getServerTime();
        AppPreferencesHolder.getAppPreferences().putLongPref(PreferenceKey2.COFFEE_ASSIGNED_TIME, curTime);
        BackupTrigger.enqueueOperation(BackupOperationType.SEND, true);
    }

    public void resetStartTime() {
        startTime = Clock2.getServerTime();
    }
}
