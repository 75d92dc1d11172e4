/*
 * Resets the app's settings as soon as the screen opens. onCreate sets up the toolbar, then walks
 * every PreferenceKey2 and writes each key's default value through the shared app preferences,
 * logging each one. Keys in ignoredKeys are skipped. It then resets the DVR settings and finishes,
 * so the activity closes right after the reset.
 */
package pl.lorletix.features.settings;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.log2.AppLogger;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.settings2.BaseSettingsActivity;
import dvr.recorder.DvrSettings;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Klasa służąca do resetowania wartości ustawień do domyślnych
 */
public class DefaultSettingsPreferenceActivity extends BaseSettingsActivity {

    /**
     * Read-only set of keys the reset leaves untouched, holding only PORTAL_ACCOUNT_EXISTS. The
     * anonymous HashSet subclass fills itself in an instance initializer, and it declares
     * serialVersionUID because HashSet is Serializable.
     */
    public final Set<PreferenceKey2> ignoredKeys = Collections.unmodifiableSet(new HashSet<PreferenceKey2>() {
        private static final long serialVersionUID = -826283971335419625L;

        {
            add(PreferenceKey2.PORTAL_ACCOUNT_EXISTS);
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
// Set up the action bar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences);
        Toolbar toolbar = findViewById(R.id.actionBarScanner);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.preferences_app_default_screen);
        for (PreferenceKey2 key : PreferenceKey2.values()) {
            if (ignoredKeys.contains(key)) {
                AppLogger.logInfo("Ignored: " + key.name());
            } else if (key.isIntUsed()) {
                AppPreferencesHolder.getAppPreferences().putIntPref(key, key.getDefaultIntValue());
                AppLogger.logWarning("Restore: " + key.name() + " = " + key.getDefaultIntValue());
            } else if (key.isLongUsed()) {
                AppPreferencesHolder.getAppPreferences().putLongPref(key, key.getDefaultLongValue());
                AppLogger.logWarning("Restore: " + key.name() + " = " + key.getDefaultLongValue());
            } else if (key.isStringUsed()) {
                AppPreferencesHolder.getAppPreferences().putStringPref(key, key.getDefaultStringValue());
                AppLogger.logWarning("Restore: " + key.name() + " = " + key.getDefaultStringValue());
            } else if (key.isBoolUsed()) {
                AppPreferencesHolder.getAppPreferences().putBooleanPref(key, key.getDefaultBooleanValue());
                AppLogger.logWarning("Restore: " + key.name() + " = " + key.getDefaultBooleanValue());
            } else if (key.isFloatUsed()) {
                AppPreferencesHolder.getAppPreferences().putFloatPref(key, key.getDefaultFloatValue());
                AppLogger.logWarning("Restore: " + key.name() + " = " + key.getDefaultFloatValue());
            }
        }
        // DVR settings are reset through DvrSettings itself once the preference keys are done.
        DvrSettings toSetDefualt = new DvrSettings(this);
        toSetDefualt.resetToDefaults();
        // Finishing here means the screen never stays visible, because opening it is what triggers
        // the reset.
        finish();
    }

    @Override
    public int provideAnalyticsId() {
        return -1;
    }
}
