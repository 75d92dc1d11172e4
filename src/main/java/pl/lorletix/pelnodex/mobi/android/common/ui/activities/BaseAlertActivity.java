package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

/**
 * Base of the screens that show a POI alert; they start as any other screen of the app.
 */
public abstract class BaseAlertActivity extends AbstractActivity {
}
