/*
 * Resetting happens entirely inside onCreate, so the screen applies the defaults and closes
 * without waiting for any input. For each PreferenceKey2 constant not in the ignored set, the
 * first type flag that matches, checked in the order int, long, string, boolean, float, selects
 * which typed put writes the key's default; each write is logged. DVR settings are restored last.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.dvr.manager.DvrManager;
import pl.lorletix.pelnodex.mobi.android.resources.R;

/**
 * Restores every preference, except the ignored ones, to its default value and closes.
 */
public class DefaultSettingsPreferenceActivity extends BaseSettingsActivity
{
    /**
     * An anonymous HashSet filled in an instance initialiser and wrapped as unmodifiable; it
     * currently keeps only the portal-account flag across a reset.
     */
    final Set<PreferenceKey2> ignoredPreferences = Collections.unmodifiableSet(new HashSet<PreferenceKey2>()
    {
        /**
         * The serial version UID.
         */
        private static final long serialVersionUID = -826283971335419625L;

        {
            add(PreferenceKey2.PORTAL_ACCOUNT_EXISTS);
        }

    });

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences);
        final androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.actionBarScanner);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.preferences_app_default_screen);

        for (final PreferenceKey2 current : PreferenceKey2.values())
        {

            if (ignoredPreferences.contains(current))
            {
                Logger.i("Ignored: " + current.name());
                continue;
            }

            // Because this is an else-if chain, a key flagged for several types is written only as
            // the first matching one, and a key with no type flag is skipped without any log line.
            if (current.isIntUsed())
            {
                PreferencesProvider.getPreferences().putInt(current, current.getDefaultIntValue());
                Logger.w("Restore: " + current.name() + " = " + current.getDefaultIntValue());
            } else if (current.isLongUsed())
            {
                PreferencesProvider.getPreferences().putLong(current, current.getDefaultLongValue());
                Logger.w("Restore: " + current.name() + " = " + current.getDefaultLongValue());
            } else if (current.isStringUsed())
            {
                PreferencesProvider.getPreferences().putString(current, current.getDefaultStringValue());
                Logger.w("Restore: " + current.name() + " = " + current.getDefaultStringValue());
            } else if (current.isBoolUsed())
            {
                PreferencesProvider.getPreferences().putBoolean(current, current.getDefaultBooleanValue());
                Logger.w("Restore: " + current.name() + " = " + current.getDefaultBooleanValue());
            } else if (current.isFloatUsed())
            {
                PreferencesProvider.getPreferences().putFloat(current, current.getDefaultFloatValue());
                Logger.w("Restore: " + current.name() + " = " + current.getDefaultFloatValue());
            }
        }
        // Runs after every preference has been written, so the DVR restore sees the reset values.
        new DvrManager(this).restoreDefaults();
        // Finishing in onCreate means the screen is closed as soon as the reset is done.
        finish();
    }
}
