package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import app.ui.widgets.BaseActivity;

/**
 * Base of the older screens: the app's BaseActivity, for screens that report no analytics id of
 * their own.
 */
public abstract class AbstractActivity extends BaseActivity {

    @Override
    public int provideAnalyticsId() {
        return -1;
    }
}
