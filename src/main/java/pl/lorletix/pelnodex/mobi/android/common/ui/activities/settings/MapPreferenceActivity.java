/*
 * Map settings screen that binds each map toggle to its preference key through addCompoundButton,
 * sets up a color scheme spinner, and offers a button that starts CleanService to delete map
 * files. Local broadcasts from that service (cancelled, finished, files counted) re-enable the
 * button and dismiss the optional progress dialog. A shared-preferences listener logs changes to
 * five map keys to Analytics2. Both the listener and the receiver are registered in onCreate and
 * released in onDestroy. When the stored DVR mode is at or above the navroad value, the
 * full-screen and color scheme rows are hidden and never wired.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.dvr.DvrMode;
import pl.lorletix.pelnodex.mobi.android.common.services.map.changes.clean.CleanService;
import pl.lorletix.pelnodex.mobi.android.common.services.map.changes.clean.CleanServiceActions;
import pl.lorletix.pelnodex.mobi.android.common.services.sunposition.SunPositionUpdater;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

public class MapPreferenceActivity extends BaseSettingsActivity {

    /**
     * Non-null only between cleanWithProgress showing the dialog and a broadcast or onDestroy
     * dismissing it. Each dismiss site sets it back to null, so a later dismiss does nothing.
     */
    private ProgressDialog progressDialog = null;

    /**
     * Stays null when the DVR mode hides the color scheme and full-screen rows, because only the
     * other branch of onCreate assigns these two fields.
     */
    private Spinner colorSchemeSpinner = null;
    private CompoundButton fullScreenCheck = null;

    private LocalBroadcastManager broadcastManager;

    private RelativeLayout fullScreenLayout;
    private LinearLayout colorSchemeLayout;

    private Button cleanMapFiles;

    /**
     * Assigned in onCreate so the anonymous listeners and the receiver can pass this activity as a
     * context to Crouton and Analytics2.
     */
    private Activity activity;

    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

        @Override
        public void onSharedPreferenceChanged(android.content.SharedPreferences sharedPreferences, String key) {
            // Turns the raw key string into one of five enum values. Any other key leaves
            // preferenceKey null, so nothing is logged for it.
            PreferenceKey2 preferenceKey = null;
            if (key.equals(PreferenceKey2.MAP_AUTO_DAY_NIGHT_MODE.toString())) {
                preferenceKey = PreferenceKey2.MAP_AUTO_DAY_NIGHT_MODE;
            } else if (key.equals(PreferenceKey2.MAP_AUTO_ZOOM.toString())) {
                preferenceKey = PreferenceKey2.MAP_AUTO_ZOOM;
            } else if (key.equals(PreferenceKey2.MAP_FULL_SCREEN.toString())) {
                preferenceKey = PreferenceKey2.MAP_FULL_SCREEN;
            } else if (key.equals(PreferenceKey2.MAP_TRAFFIC_COLOR.toString())) {
                preferenceKey = PreferenceKey2.MAP_TRAFFIC_COLOR;
            } else if (key.equals(PreferenceKey2.MAP_SPEED_LIMIT.toString())) {
                preferenceKey = PreferenceKey2.MAP_SPEED_LIMIT;
            }

            if (preferenceKey != null) {
                Analytics2.logPreference(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, preferenceKey);
            }
        }
    };

    /**
     * Handles the three actions added to the filter in onCreate. Every branch that calls
     * showNotification also re-enables the clean button that was disabled when cleanup started.
     */
    private BroadcastReceiver cleanReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (CleanServiceActions.ACTION_CLEAN_CANCELLED.equals(action)) {
                // A cancel only shows an alert and re-arms the button. The progress dialog is not
                // dismissed in this branch.
                showNotification(R.string.notification_memory_deleting_cancel, Style.ALERT);
            } else if (CleanServiceActions.ACTION_CLEAN_FINISHED.equals(action)) {

                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }

                showNotification(R.string.notification_memory_deleting_finish, Style.INFO);

            } else if (CleanServiceActions.ACTION_FILES_COUNTED.equals(action)) {

                Bundle extras = intent.getExtras();

                // A count of zero means there is nothing to delete, so the run is treated as
                // finished at once. With a nonzero count, this branch waits for
                // ACTION_CLEAN_FINISHED to close the dialog.
                if (extras.getInt("extra-clean-files-count") == 0) {

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }

                    showNotification(R.string.notification_memory_deleting_finish, Style.INFO);
                }
            }
        }

        // Shared end step for each outcome. It shows a Crouton in the given style and then
        // re-enables cleanMapFiles, which is the only place the button is turned back on.
        private void showNotification(int stringId, Style style) {

            Crouton.makeText(activity, stringId, style).show();

            cleanMapFiles.setEnabled(true);

        }
    };

    /**
     * Shows a dialog that the user can cancel with back but not by tapping outside it.
     * CleanService.start() is then called on a new thread, so the dialog appears before the start
     * call runs. Any exception from start is caught inside that thread.
     */
    public void cleanWithProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.progressdialog_map_message));
        progressDialog.setTitle(getString(R.string.progressdialog_map_title));
        progressDialog.show();
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    CleanService.start();
                } catch (Exception e) {

                }
            }
        }).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences_map);
        Toolbar toolbar = (Toolbar) findViewById(R.id.actionBarScanner);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.preferences_map);

        activity = this;

        cleanMapFiles = (Button) findViewById(R.id.preferences_memory_delete_check);
        cleanMapFiles.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Disabling the button first blocks a second tap from starting another cleanup
                // before a broadcast re-arms it through showNotification.
                v.setEnabled(false);

                // Follows the same choice as startMemoryCleanup: the progress dialog is shown only
                // when AppConfig asks for it, otherwise the service is started directly.
                if (AppConfig.isCleanProgressShown()) {
                    cleanWithProgress();
                } else {
                    CleanService.start();
                }
                Analytics2.logView(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, cleanMapFiles);

            }
        });

        IntentFilter filter = new IntentFilter();
        filter.addAction(CleanServiceActions.ACTION_CLEAN_CANCELLED);
        filter.addAction(CleanServiceActions.ACTION_CLEAN_FINISHED);
        filter.addAction(CleanServiceActions.ACTION_FILES_COUNTED);

        broadcastManager = LocalBroadcastManager.getInstance(this);
        // Registered before the toggles are wired, so any broadcast sent while this activity
        // exists reaches cleanReceiver until onDestroy unregisters it.
        broadcastManager.registerReceiver(cleanReceiver, filter);

        CompoundButton autoZoomCheck = (CompoundButton) findViewById(R.id.preferences_map_auto_zoom_check);
        addCompoundButton(autoZoomCheck, PreferenceKey2.MAP_AUTO_ZOOM);

        // Compares the stored integer mode with the enum's numeric value. Only modes below the
        // navroad value get the full-screen toggle and the color scheme spinner. Otherwise the
        // rows and their separators are set to GONE.
        if (AppPreferences.getInt(PreferenceKey2.APP_DVR_MODE) < DvrMode.PELNODEX_DVR_NAVROAD.getValue()) {

            fullScreenCheck = (CompoundButton) findViewById(R.id.preferences_map_full_screen_check);
            addCompoundButton(fullScreenCheck, PreferenceKey2.MAP_FULL_SCREEN);

            colorSchemeSpinner = (Spinner) findViewById(R.id.preferences_map_color_scheme);
            final String[] colorSchemes = getResources().getStringArray(R.array.preferences_map_color_schemes);
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, colorSchemes);
            adapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
            colorSchemeSpinner.setAdapter(adapter);
            // The stored scheme number is used directly as the spinner index. Position 0 is the
            // first string in preferences_map_color_schemes, and index and stored value stay
            // equal.
            colorSchemeSpinner.setSelection(AppPreferences.getInt(PreferenceKey2.MAP_COLOR_SCHEME));
            colorSchemeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                // The first selection comes from setSelection above and is not reported
                private boolean initialized = false;

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                    if (initialized) {
                        Analytics2.logText(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, getResources().getString(R.string.preferences_map_color_scheme) + ": " + adapter.getItem(position));
                    }

                    initialized = true;

                    // On the first callback the position equals the stored value, so nothing
                    // changes. Picking a different entry, for example 1 when 0 is stored, saves 1
                    // and then kills the app's own process, so the new scheme is read on the next
                    // start.
                    if (position != AppPreferences.getInt(PreferenceKey2.MAP_COLOR_SCHEME)) {
                        AppPreferences.setInt(PreferenceKey2.MAP_COLOR_SCHEME, position);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else {
            ((LinearLayout) findViewById(R.id.layout_map_color_scheme)).setVisibility(View.GONE);
            findViewById(R.id.separator_map_color_scheme).setVisibility(View.GONE);
            ((RelativeLayout) findViewById(R.id.layout_map_full_screen)).setVisibility(View.GONE);
            findViewById(R.id.separator_map_full_screen).setVisibility(View.GONE);
        }

        final CompoundButton typeCheck = (CompoundButton) findViewById(R.id.preferences_map_type_check);
        addCompoundButton(typeCheck, PreferenceKey2.NEW_MAP_ENABLED);

        final CompoundButton autoMode = (CompoundButton) findViewById(R.id.preferences_map_auto_mode_check);
        addCompoundButton(autoMode, PreferenceKey2.MAP_AUTO_DAY_NIGHT_MODE);

        CompoundButton trafficColorCheck = (CompoundButton) findViewById(R.id.preferences_map_traffic_color_check);
        addCompoundButton(trafficColorCheck, PreferenceKey2.MAP_TRAFFIC_COLOR);


        CompoundButton speedLimitCheck = (CompoundButton) findViewById(R.id.preferences_map_speed_limit_check);
        addCompoundButton(speedLimitCheck, PreferenceKey2.MAP_SPEED_LIMIT);

        colorSchemeLayout = (LinearLayout) findViewById(R.id.layout_map_color_scheme);

        colorSchemeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A tap anywhere on the row opens the spinner's dropdown, as if the spinner itself
                // had been tapped.
                colorSchemeSpinner.performClick();
            }
        });

        ((RelativeLayout) findViewById(R.id.preferences_map_type_container)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Each container row flips its checkbox, so the whole row acts as the touch target
                // for that toggle.
                typeCheck.setChecked(!typeCheck.isChecked());
            }
        });

        ((RelativeLayout) findViewById(R.id.preferences_map_auto_mode_check_layout)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                autoMode.setChecked(!autoMode.isChecked());
            }
        });

        ((RelativeLayout) findViewById(R.id.preferences_map_auto_zoom_check_layout)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                autoZoomCheck.setChecked(!autoZoomCheck.isChecked());
            }
        });

        fullScreenLayout = (RelativeLayout) findViewById(R.id.layout_map_full_screen);
        fullScreenLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fullScreenCheck.setChecked(!fullScreenCheck.isChecked());

            }
        });

        ((RelativeLayout) findViewById(R.id.preferences_map_traffic_color_layout))
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        trafficColorCheck.setChecked(!trafficColorCheck.isChecked());
                    }
                });

        ((RelativeLayout) findViewById(R.id.preferences_map_speed_limit_layout)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                speedLimitCheck.setChecked(!speedLimitCheck.isChecked());
            }
        });

        ((RelativeLayout) findViewById(R.id.preferences_memory_delete_layout)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Treats the button's enabled state as the busy flag. While a cleanup is running,
                // row taps are ignored, and the row then disables the button the same way the
                // button's own click does.
                if (!cleanMapFiles.isEnabled()) {
                    return;
                }
                cleanMapFiles.setEnabled(false);
                startMemoryCleanup();

            }
        });

        setTitle(R.string.preferences_map);

        Analytics2.logText(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, getResources().getString(R.string.preferences_map));

        // The listener is kept in a final field because SharedPreferences does not hold a strong
        // reference to registered listeners. A listener created inline here could be garbage
        // collected and stop firing.
        AppPreferences.getPreferences().registerOnSharedPreferenceChangeListener(preferenceChangeListener);

    }

    private void startMemoryCleanup() {
        if (AppConfig.isCleanProgressShown()) {
            cleanWithProgress();
        } else {
            CleanService.start();
        }

        Analytics2.logView(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, cleanMapFiles);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away so its window does not outlive the
        // activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
        // Unregisters the receiver, so a broadcast that arrives after destruction no longer
        // touches the dismissed dialog or the button.
        broadcastManager.unregisterReceiver(cleanReceiver);
        AppPreferences.getPreferences().unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    @Override
    public void onCompoundButtonChanged(PreferenceKey2 key, boolean isChecked) {
        // The base class handling runs first, then two keys get extra work. Toggling auto
        // day/night in either direction resets MAP_DAY_MODE to true and calls
        // SunPositionUpdater.update(). Toggling NEW_MAP_ENABLED logs the change, sets
        // FINISH_RESULT_CODE as the result and closes this screen.
        super.onCompoundButtonChanged(key, isChecked);

        if (key == PreferenceKey2.MAP_AUTO_DAY_NIGHT_MODE) {
            AppPreferences.setBoolean(PreferenceKey2.MAP_DAY_MODE, true);
            AppLog.debug("DAY/NIGHT set prefs " + AppPreferences.getBoolean(PreferenceKey2.MAP_DAY_MODE));
            SunPositionUpdater.update();
        } else if (key == PreferenceKey2.NEW_MAP_ENABLED) {
            Analytics2.logText(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, getResources().getString(R.string.preferences_map_new));
            setResult(FINISH_RESULT_CODE);
            finish();
        }

    }

}
