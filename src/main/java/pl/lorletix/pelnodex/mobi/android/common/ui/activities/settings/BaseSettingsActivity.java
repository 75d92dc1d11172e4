package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings;

/**
 * Base of the older settings screens: the app's settings base, for screens that report no
 * analytics id of their own.
 */
public abstract class BaseSettingsActivity extends app.settings2.BaseSettingsActivity {

    @Override
    public int provideAnalyticsId() {
        return -1;
    }
}
