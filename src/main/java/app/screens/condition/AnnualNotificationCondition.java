/*
 * Passes when a last annual notification is stored in preferences and the current month is
 * January; Calendar.MONTH is zero-based, matching Calendar.JANUARY.
 */
package app.screens.condition;

import java.util.Calendar;

import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.screens.ShowOnceCondition;

public class AnnualNotificationCondition extends ShowOnceCondition {

    @Override
    public boolean checkCondition() {
        return AppPreferencesHolder.getAppPreferences().contains(PreferenceKey2.LAST_ANNUAL_NOTIFICATION) &&
                Calendar.getInstance().get(Calendar.MONTH) == Calendar.JANUARY;
    }
}
