/*
 * Screen for the yearly summary that opens the given activity with the stored annual notification
 * model as extras. consume leaves the preference in place, so repeats are held back only by the
 * condition's show-once flag.
 */
package app.screens.screen;

import android.app.Activity;
import android.os.Bundle;

import pl.lorletix.libraries.preferences.models.AchievementPushModel;

import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.screens.PendingScreen;

public class AnnualNotificationScreen implements PendingScreen {

    private Class<? extends Activity> activityClass;

    public AnnualNotificationScreen(Class<? extends Activity> clazz) {
        activityClass = clazz;
    }

    @Override
    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    @Override
    public Bundle getExtras() {
        // A new Bundle is built on each call; the model is read from preferences under
        // LAST_ANNUAL_NOTIFICATION and stored under the key "AchievementPushModel".
        Bundle bundle = new Bundle();
        bundle.putSerializable("AchievementPushModel", AppPreferencesHolder.getAppPreferences().get(PreferenceKey2.LAST_ANNUAL_NOTIFICATION, AchievementPushModel.class));
        return bundle;
    }

    @Override
    public String getAction() {
        return null;
    }

    @Override
    public void consume() {
    }
}
