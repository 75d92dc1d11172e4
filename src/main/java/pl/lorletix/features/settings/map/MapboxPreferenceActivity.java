/*
 * Builds the map settings screen. It binds each checkbox to a preference key through the base
 * class and makes each surrounding row toggle its checkbox when tapped. The day mode toggle is
 * locked while automatic day/night mode is on. A button and its row start an asynchronous delete
 * of the ambient database, and the result comes back as a toast. Turning 3D buildings on goes
 * through a device memory check. On low-memory devices the check shows a warning dialog, whose
 * answer returns through onChoice.
 */
package pl.lorletix.features.settings.map;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import pl.lorletix.features.settings.R;

import app.settings2.BaseSettingsActivity;
import x.c.c.p0.productivity.ProductivityWarningDialog;
import app.ambient.AmbientDatabaseManager;
import app.action2.FeaturesProvider;
import app.log2.AppLogger;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

public class MapboxPreferenceActivity extends BaseSettingsActivity implements ProductivityWarningDialog.Listener {

    private AmbientDatabaseManager ambientDatabaseManager;
    private CompoundButton buildings3dCheck;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences_mapbox);
        final Toolbar toolbar = findViewById(R.id.actionBarScanner);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.preferences_map);
        View check_map = findViewById(R.id.preferences_map_mode_check);
        // The day mode toggle starts disabled when automatic day/night is stored as on.
        // onCompoundButtonChanged applies the same rule later.
        check_map.setEnabled(!AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.MAP_AUTO_DAY_NIGHT_MODE));
        ambientDatabaseManager = FeaturesProvider.getNewsFeature().createMapboxDatabaseManager(this);
        // The deletion is asynchronous, so both outcomes post their toast through runOnUiThread.
        // This way the toast is shown on the UI thread whatever thread reports the result.
        ambientDatabaseManager.setRemovingCallback(new AmbientDatabaseManager.RemovingCallback() {
            private void showDeleteError() {
                Toast.makeText(MapboxPreferenceActivity.this.getApplicationContext(), R.string.notification_memory_deleting_error, Toast.LENGTH_SHORT).show();
            }

            private void showDeleteFinished() {
                Toast.makeText(MapboxPreferenceActivity.this.getApplicationContext(), R.string.notification_memory_deleting_finish, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                runOnUiThread(() -> showDeleteFinished());
            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> showDeleteError());
            }

        });
        final CompoundButton fullScreen = (CompoundButton) findViewById(R.id.preferences_map_full_screen_check);
        addCompoundButton(fullScreen, PreferenceKey2.MAP_FULL_SCREEN);
        RelativeLayout fullScreenButton = (RelativeLayout) findViewById(R.id.layout_map_full_screen);
        fullScreenButton.setOnClickListener(v -> fullScreen.setChecked(!fullScreen.isChecked()));

        final CompoundButton zoomCheck = (CompoundButton) findViewById(R.id.preferences_map_auto_zoom_check);
        addCompoundButton(zoomCheck, PreferenceKey2.NEW_MAP_AUTO_ZOOM);

        final CompoundButton autoModeCheck = (CompoundButton) findViewById(R.id.preferences_map_auto_mode_check);
        addCompoundButton(autoModeCheck, PreferenceKey2.MAP_AUTO_DAY_NIGHT_MODE);


        final CompoundButton mapBuildings3d = (CompoundButton) findViewById(R.id.preferences_map_3d_buildings_check);
        addCompoundButton(mapBuildings3d, PreferenceKey2.MAP_BUILDINGS_3D);
        buildings3dCheck = mapBuildings3d;
        // This listener runs after the checkbox has already flipped. If the flip turned it on,
        // onBuildings3dClick reverts it and lets confirmLowMemory decide. Turning it off passes
        // through unchanged.
        buildings3dCheck.setOnClickListener(this::onBuildings3dClick);

        final CompoundButton checkDayNightMode = (CompoundButton) findViewById(R.id.preferences_map_mode_check);
        addCompoundButton(checkDayNightMode, PreferenceKey2.MAP_DAY_MODE);

        final CompoundButton animationCheck = (CompoundButton) findViewById(R.id.preferences_map_animation_check);
        addCompoundButton(animationCheck, PreferenceKey2.MAP_BOX_NEW_ANIMATION_ENABLED);

        final CompoundButton mapAutoTiltCheck = (CompoundButton) findViewById(R.id.mapAutoTiltcheck);
        // On API 22 and below, auto tilt is forced off and locked before it is bound to its
        // preference key.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mapAutoTiltCheck.setChecked(false);
            mapAutoTiltCheck.setEnabled(false);
        }
        addCompoundButton(mapAutoTiltCheck, PreferenceKey2.MAP_AUTO_TILT);

        final CompoundButton mapAutoLanguageCheck = (CompoundButton) findViewById(R.id.mapAutoLanguagecheck);
        addCompoundButton(mapAutoLanguageCheck, PreferenceKey2.MAP_AUTO_LANGUAGE);

        RelativeLayout autoZoomButtom = (RelativeLayout) findViewById(R.id.preferences_map_auto_zoom_check_layout);
        autoZoomButtom.setOnClickListener(v -> zoomCheck.setChecked(!zoomCheck.isChecked()));

        RelativeLayout autoTilt = (RelativeLayout) findViewById(R.id.mapAutoTilt);
        autoTilt.setOnClickListener(v -> mapAutoTiltCheck.setChecked(!mapAutoTiltCheck.isChecked()));

        RelativeLayout autoLanguage = (RelativeLayout) findViewById(R.id.mapAutoLanguage);
        autoLanguage.setOnClickListener(v -> mapAutoLanguageCheck.setChecked(!mapAutoLanguageCheck.isChecked()));

        RelativeLayout autoModeButton = (RelativeLayout) findViewById(R.id.preferences_map_auto_mode_check_layout);
        autoModeButton.setOnClickListener(v -> autoModeCheck.setChecked(!autoModeCheck.isChecked()));

        RelativeLayout dayModeButton = (RelativeLayout) findViewById(R.id.preferences_map_mode_check_container);
        dayModeButton.setOnClickListener(v -> checkDayNightMode.setChecked(!checkDayNightMode.isChecked()));
        // setClickable only ever receives false here, because this line runs only when auto mode
        // is checked. With auto mode off, the row stays clickable.
        if (autoModeCheck.isChecked()) {
            dayModeButton.setClickable(!autoModeCheck.isChecked());
        }
        RelativeLayout animationButton = (RelativeLayout) findViewById(R.id.preferences_map_animation_check_container);
        animationButton.setOnClickListener(v -> animationCheck.setChecked(!animationCheck.isChecked()));

        Button deleteCheck = findViewById(R.id.preferences_memory_delete_check);
        deleteCheck.setOnClickListener(this::onDeleteMemoryClick);

        RelativeLayout deleteMemoryLayout = findViewById(R.id.preferences_memory_delete_layout);
        // Only the row disables the delete button before starting the deletion. Tapping the button
        // itself leaves it enabled.
        deleteMemoryLayout.setOnClickListener(v -> onDeleteMemoryLayoutClick(deleteCheck, v));

        final RelativeLayout fakeButton3dBuildings = findViewById(R.id.preferences_map_3d_buildings_check_layout);
        fakeButton3dBuildings.setOnClickListener(this::onBuildings3dLayoutClick);
    }

    /**
     * Reaches confirmLowMemory only when the tap has just checked the box. The box is unchecked
     * first, so the later toggle in confirmLowMemory turns it back on.
     */
    private void onBuildings3dClick(View b) {
        if (buildings3dCheck.isChecked()) {
            buildings3dCheck.setChecked(false);
            confirmLowMemory();
        }
    }

    /**
     * The row is not the checkbox, so the box has not flipped yet. A checked box is simply turned
     * off, while turning it on must pass the memory check.
     */
    private void onBuildings3dLayoutClick(View b) {
        if (buildings3dCheck.isChecked()) {
            buildings3dCheck.setChecked(!buildings3dCheck.isChecked());
        } else {
            confirmLowMemory();
        }
    }

    private void onDeleteMemoryClick(View b) {
        ambientDatabaseManager.deleteAmbientDatabaseAsync();
    }

    private void onDeleteMemoryLayoutClick(Button deleteButton, View b) {
        deleteButton.setEnabled(false);
        ambientDatabaseManager.deleteAmbientDatabaseAsync();
    }

    /**
     * Shows a warning dialog when the device has less than about 2 GB of memory,
     * otherwise toggles the 3D buildings option.
     */
    private void confirmLowMemory() {
        // A new dialog instance is created on each call, but it is shown only on the low-memory
        // branch.
        ProductivityWarningDialog d = ProductivityWarningDialog.Companion.newInstance(this);

        ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // totalMem is in bytes, so dividing by 1024*1024 gives MiB, and multiplying by 0.001 gives
        // a rough size in thousands of MiB. For example, 1.5 GiB gives 1536 MiB, which scales to
        // 1.536: below 2, so the dialog is shown. 3 GiB gives 3072 MiB, which scales to 3.072, so
        // the option is toggled directly.
        double memory = memoryInfo.totalMem / (1024.0 * 1024);
        double total = memory * 0.001;
        if (total < 2) {
            d.show(getSupportFragmentManager(), d.getTag());
        } else {
            // Both callers reach this point with the box unchecked, so the toggle turns 3D
            // buildings on.
            buildings3dCheck.setChecked(!buildings3dCheck.isChecked());
        }
    }

    @Override
    public void onChoice(boolean decision) {
        // The dialog's answer is applied directly, so declining leaves 3D buildings off.
        buildings3dCheck.setChecked(decision);
    }

    @Override
    public void onCompoundButtonChanged(PreferenceKey2 preference, boolean changed) {
        super.onCompoundButtonChanged(preference, changed);
        // Keeps the day mode toggle and its row in step with automatic day/night. While auto mode
        // is on, both are disabled; when it is switched off, both are enabled again.
        if (preference == PreferenceKey2.MAP_AUTO_DAY_NIGHT_MODE) {
            findViewById(R.id.preferences_map_mode_check).setEnabled(!changed);
            findViewById(R.id.preferences_map_mode_check_container).setClickable(!changed);
            AppLogger.logDebug("DAY/NIGHT set prefs " + AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.MAP_DAY_MODE));
        }
    }

    @Override
    public int provideAnalyticsId() {
        return 40;
    }
}
