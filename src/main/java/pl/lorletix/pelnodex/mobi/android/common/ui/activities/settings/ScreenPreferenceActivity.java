/*
 * Lets the user pick one of three screen dim modes and toggle three related options. The mode is
 * saved as an int under SCREEN_MODE and applied at once through ActivityNavigator.
 * checkedChangeListener keeps the three mode radio buttons exclusive and detaches itself while it
 * rewrites their states. The option switches are handed to addCompoundButton with their keys. A
 * SharedPreferences listener, registered in onCreate and unregistered in onDestroy, logs an
 * analytics event when one of those option keys changes.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.services.dvr.DvrMode;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import app.util2.ScreenDimMode;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

public class ScreenPreferenceActivity extends BaseSettingsActivity {

    /**
     * Runs on every state change of a mode button, checked or unchecked, and ignores isChecked, so
     * the button that changed always ends up the only one checked. Detaching the listener first
     * stops the setChecked calls below from re-entering it.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();
            setCheckedListener(null);
            normalModeButton.setChecked(false);
            partDimModeButton.setChecked(false);
            fullDimModeButton.setChecked(false);
            buttonView.setChecked(true);

            // NORMAL stays the mode for an id that matches none of the three buttons.
            ScreenDimMode mode = ScreenDimMode.NORMAL;
            if (id == R.id.preferences_screen_mode_normal) {
                mode = ScreenDimMode.NORMAL;
                Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, "Tryb ekranu: NORMALNY");
            } else if (id == R.id.preferences_screen_mode_part_dim) {
                mode = ScreenDimMode.PART_DIM;
                Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, "Tryb ekranu: PRZYGASZANIE EKRANU");
            } else if (id == R.id.preferences_screen_mode_full_dim) {
                mode = ScreenDimMode.FULL_DIM;
                Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, "Tryb ekranu: WYGASZANIE EKRANU");
            }

            // The listener is reattached only after the mode is saved and applied, so
            // applyScreenMode runs once per event.
            applyScreenMode(mode);
            setCheckedListener(checkedChangeListener);
        }

    };

    private RadioButton normalModeButton;

    private RadioButton partDimModeButton;

    private RadioButton fullDimModeButton;

    /**
     * Opens the system display settings; 2 is the request code.
     */
    public View.OnClickListener settingsClickListener = v -> startActivityForResult(new Intent(Settings.ACTION_DISPLAY_SETTINGS), 2);
    /**
     * Lets the anonymous listeners pass the activity to Analytics2, since this inside them would
     * mean the listener.
     */
    private Activity activity = this;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences_screen);
        Toolbar toolbar = (Toolbar) findViewById(R.id.actionBarScanner);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle(R.string.preferences_screen);

        // Compares raw int values, so the extra button appears only when the stored DVR mode value
        // is below PELNODEX_DVR_NAVROAD's value.
        if (AppPreferences.getInt(PreferenceKey2.APP_DVR_MODE) < DvrMode.PELNODEX_DVR_NAVROAD.getValue()) {
            setExtraButton(R.drawable.ic_settings_black_24dp, settingsClickListener);
        }

        final CompoundButton partDimPoiButton = (CompoundButton) findViewById(R.id.preferences_screen_mode_part_dim_more_poi);
        addCompoundButton(partDimPoiButton, PreferenceKey2.SCREEN_PART_DIM_SHINE_POI);
        final CompoundButton partDimNaviButton = (CompoundButton) findViewById(R.id.preferences_screen_mode_part_dim_more_navi);
        addCompoundButton(partDimNaviButton, PreferenceKey2.SCREEN_PART_DIM_SHINE_NAVI);
        final CompoundButton keyguardButton = (CompoundButton) findViewById(R.id.preferences_screen_mode_keayguard_more);
        addCompoundButton(keyguardButton, PreferenceKey2.SCREEN_KEYGUARD);

        // If the stored value maps to none of NORMAL, PART_DIM or FULL_DIM, no mode button is
        // checked below.
        ScreenDimMode mode = ScreenDimMode.valueOf(AppPreferences.getInt(PreferenceKey2.SCREEN_MODE));

        normalModeButton = (RadioButton) findViewById(R.id.preferences_screen_mode_normal);
        partDimModeButton = (RadioButton) findViewById(R.id.preferences_screen_mode_part_dim);
        fullDimModeButton = (RadioButton) findViewById(R.id.preferences_screen_mode_full_dim);

        if (mode == ScreenDimMode.NORMAL) {
            normalModeButton.setChecked(true);
        } else if (mode == ScreenDimMode.PART_DIM) {
            partDimModeButton.setChecked(true);
        } else if (mode == ScreenDimMode.FULL_DIM) {
            fullDimModeButton.setChecked(true);
        }

        // Attached only after the initial check, so restoring the saved mode neither writes the
        // preference nor logs an event.
        setCheckedListener(checkedChangeListener);

        Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, getResources().getString(R.string.preferences_screen));

        // Paired with the unregister in onDestroy; both calls must use the same field instance.
        AppPreferences.getPreferences().registerOnSharedPreferenceChangeListener(preferenceChangeListener);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.preferences_screen_mode_part_dim_more_poi_layout);
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping anywhere on the row toggles its switch, so the whole row acts as one
                // target.
                partDimPoiButton.setChecked(!partDimPoiButton.isChecked());
            }
        });

        RelativeLayout latLangLayout = (RelativeLayout) findViewById(R.id.preferences_screen_mode_part_dim_directions_layout);
        latLangLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                partDimNaviButton.setChecked(!partDimNaviButton.isChecked());
            }
        });

        RelativeLayout keyguardLayout = (RelativeLayout) findViewById(R.id.preferences_screen_mode_keayguard_layout);
        keyguardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyguardButton.setChecked(!keyguardButton.isChecked());
            }
        });

        // cycles normal -> part dim -> full dim -> normal
        LinearLayout displayLayout = (LinearLayout) findViewById(R.id.preferences_app_screen_mode_layout);
        displayLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each setChecked that flips a state runs checkedChangeListener. Starting from
                // normal, unchecking normal makes the listener re-check it and apply NORMAL;
                // checking part dim then applies PART_DIM, which is the final state. Calls that
                // leave a button unchanged fire nothing.
                if (normalModeButton.isChecked()) {
                    normalModeButton.setChecked(false);
                    partDimModeButton.setChecked(true);
                    fullDimModeButton.setChecked(false);
                } else if (partDimModeButton.isChecked()) {
                    normalModeButton.setChecked(false);
                    partDimModeButton.setChecked(false);
                    fullDimModeButton.setChecked(true);
                } else {
                    normalModeButton.setChecked(true);
                    partDimModeButton.setChecked(false);
                    fullDimModeButton.setChecked(false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppPreferences.getPreferences().unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    private void applyScreenMode(ScreenDimMode mode) {
        // Stores the mode's int value, then applies the screen settings to this activity right
        // away.
        AppPreferences.setInt(PreferenceKey2.SCREEN_MODE, mode.value());
        ActivityNavigator.applyScreenSettings(this);
    }

    /**
     * Passing null detaches the listener from all three buttons, which checkedChangeListener
     * relies on while it changes their states.
     */
    private void setCheckedListener(CompoundButton.OnCheckedChangeListener checkedChangedListener) {
        normalModeButton.setOnCheckedChangeListener(checkedChangedListener);
        partDimModeButton.setOnCheckedChangeListener(checkedChangedListener);
        fullDimModeButton.setOnCheckedChangeListener(checkedChangedListener);
    }

    /**
     * Reacts only to the three option keys, compared against each enum constant's toString; a
     * change to any other key is ignored here.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            PreferenceKey2 preferenceKey = null;

            if (key.equals(PreferenceKey2.SCREEN_PART_DIM_SHINE_POI.toString())) {
                preferenceKey = PreferenceKey2.SCREEN_PART_DIM_SHINE_POI;
            } else if (key.equals(PreferenceKey2.SCREEN_PART_DIM_SHINE_NAVI.toString())) {
                preferenceKey = PreferenceKey2.SCREEN_PART_DIM_SHINE_NAVI;
            } else if (key.equals(PreferenceKey2.SCREEN_KEYGUARD.toString())) {
                preferenceKey = PreferenceKey2.SCREEN_KEYGUARD;
            }

            if (preferenceKey != null) {
                Analytics2.logPreferenceEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, preferenceKey);

            }
        }
    };

}
