/*
 * Builds a developer settings screen whose widgets read and write app preferences through
 * AppPreferencesHolder. A spinner picks one of four map styles (2D or 3D, day or night). Choosing
 * one loads that style's stored string into an edit field and sets the buildings-3D and day-mode
 * flags. A save button writes the field back to the key for the selected position, and a reset
 * button restores the defaults. Each style key has a beta twin chosen by AppEnvironment.isBeta(),
 * so every read, save and reset stays within one set. Other controls save waypoint integers,
 * toggle developer check boxes, throw an exception on tap, and check a MAC address through a
 * presenter that is created in onCreate, started in onStart and released in onStop.
 */
package pl.lorletix.features.settings.developer.view;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.features.settings.R;

import app.mac.presenter.MacAddressPresenter;
import app.mac.presenter.MacAddressPresenterImpl;
import app.mac.view.MacAddressView;
import app.settings2.BaseSettingsActivity;
import app.device.AppEnvironment;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

/**
 * Implements MacAddressView so that the presenter, built with this activity as its view, can call
 * back showStatus and isMacValid.
 */
public class DeveloperPreferenceActivity extends BaseSettingsActivity implements MacAddressView {
    private int currentStyle = 0;
    private Spinner dimensionalStyleSpinner;
    private EditText simulatorPointEditText;
    private EditText dimensionalStyleEditText;
    private EditText checkMacEditText;
    private EditText waypointDistanceEditText;
    private EditText waypointRadiusEditText;
    /**
     * Assigned once in onCreate and then used by the MAC click handlers and the onStart/onStop
     * pair, so it is non-null whenever any of them runs.
     */
    private MacAddressPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences_developer);

        final Toolbar toolbar = findViewById(R.id.actionBarScanner);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar was called on
        // the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.preferences_developer);

        dimensionalStyleSpinner = findViewById(R.id.preferences_developer_dimensional_style_change);
        // The resource array must hold at least three entries, or the fixed reads below throw
        // ArrayIndexOutOfBoundsException. A fourth spinner entry is added only when the array has
        // exactly four items, so a five-item array still yields three entries.
        String[] styleDescription = getResources().getStringArray(R.array.preferences_developer_style_description);
        List<String> styleDescriptionList = new ArrayList<String>();
        styleDescriptionList.add(styleDescription[0]);
        styleDescriptionList.add(styleDescription[1]);
        styleDescriptionList.add(styleDescription[2]);
        if(styleDescription.length == 4) {
            styleDescriptionList.add(styleDescription[3]);
        }
        ArrayAdapter<String> styleDescriptionAdapter = new ArrayAdapter<>(this, R.layout.preference_spinner_item, styleDescriptionList);
        styleDescriptionAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
        dimensionalStyleSpinner.setAdapter(styleDescriptionAdapter);

        simulatorPointEditText = findViewById(R.id.preferences_developer_simulator_point_edit_text);
        // Both focus listeners clear the hint once the field gains focus. Nothing puts the hint
        // back when focus is lost.
        simulatorPointEditText.setOnFocusChangeListener((view, hasFocus) -> clearSimulatorPointHint(view, hasFocus));
        dimensionalStyleEditText = findViewById(R.id.preferences_developer_dimensional_style_edit_text);
        dimensionalStyleEditText.setOnFocusChangeListener((view, hasFocus) -> clearDimensionalStyleHint(view, hasFocus));
        waypointDistanceEditText = findViewById(R.id.preferences_developer_waypoint_distance_edit_text);
        // The waypoint fields start with the stored integers shown as text, so saving without
        // edits writes the same values back.
        waypointDistanceEditText.setText(String.valueOf(AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.DEVELOPER_WAYPOINT_DISTANCE)));

        waypointRadiusEditText = findViewById(R.id.preferences_developer_waypoint_radius_edit_text);
        waypointRadiusEditText.setText(String.valueOf(AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.DEVELOPER_WAYPOINT_RADIUS)));

        Button dimensionalStyleButton = findViewById(R.id.preferences_developer_dimensional_style_button);
        dimensionalStyleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner position is read at click time, so the text is saved under whatever
                // style is selected at that moment, not the one that loaded the field.
                String saveEditText = dimensionalStyleEditText.getText().toString();
                int curretnStyle = dimensionalStyleSpinner.getSelectedItemPosition();
                saveMapStyle(saveEditText, curretnStyle);
            }
        });

        Button waypointButton = findViewById(R.id.saveWaypointsValuesButton);
        waypointButton.setOnClickListener(view -> saveWaypointValues(view));

        Button dimensionalStyleDefaultButton = findViewById(R.id.preferences_developer_dimensional_style_default_button);
        dimensionalStyleDefaultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The button is disabled after a reset unless AppEnvironment.isFeatureDisabled()
                // is true. Nothing in this class re-enables it, so the reset runs once per screen
                // instance.
                if (!AppEnvironment.isFeatureDisabled()) {
                    v.setEnabled(false);
                }
                // Only the set of four keys matching the build type is reset. For example, in a
                // beta build the four non-beta style keys keep their values.
                if(AppEnvironment.isBeta()) {
                    AppPreferencesHolder.getAppPreferences().putStringPref(
                            PreferenceKey2.MAP_2D_DAY_BETA,
                            PreferenceKey2.MAP_2D_DAY_BETA.getDefaultStringValue());
                    AppPreferencesHolder.getAppPreferences().putStringPref(
                            PreferenceKey2.MAP_2D_NIGHT_BETA,
                            PreferenceKey2.MAP_2D_NIGHT_BETA.getDefaultStringValue());
                    AppPreferencesHolder.getAppPreferences().putStringPref(
                            PreferenceKey2.MAP_3D_DAY_BETA,
                            PreferenceKey2.MAP_3D_DAY_BETA.getDefaultStringValue());
                    AppPreferencesHolder.getAppPreferences().putStringPref(
                            PreferenceKey2.MAP_3D_NIGHT_BETA,
                            PreferenceKey2.MAP_3D_NIGHT_BETA.getDefaultStringValue());

                    // After a reset the field shows the 3D day string, which matches the spinner
                    // position 2 selected at the end of this handler.
                    dimensionalStyleEditText.setText(AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.MAP_3D_DAY_BETA));
                } else {
                    AppPreferencesHolder.getAppPreferences().putStringPref(
                            PreferenceKey2.MAP_2D_DAY,
                            PreferenceKey2.MAP_2D_DAY.getDefaultStringValue());
                    AppPreferencesHolder.getAppPreferences().putStringPref(
                            PreferenceKey2.MAP_2D_NIGHT,
                            PreferenceKey2.MAP_2D_NIGHT.getDefaultStringValue());
                    AppPreferencesHolder.getAppPreferences().putStringPref(
                            PreferenceKey2.MAP_3D_DAY,
                            PreferenceKey2.MAP_3D_DAY.getDefaultStringValue());
                    AppPreferencesHolder.getAppPreferences().putStringPref(
                            PreferenceKey2.MAP_3D_NIGHT,
                            PreferenceKey2.MAP_3D_NIGHT.getDefaultStringValue());

                    dimensionalStyleEditText.setText(AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.MAP_3D_DAY));
                }

                // Resetting both flags to their defaults is what the listener's case 2 also
                // writes, so the spinner change below leaves the flags consistent with this reset.
                AppPreferencesHolder.getAppPreferences().putBooleanPref(
                        PreferenceKey2.MAP_BUILDINGS_3D,
                        PreferenceKey2.MAP_BUILDINGS_3D.getDefaultBooleanValue());
                AppPreferencesHolder.getAppPreferences().putBooleanPref(
                        PreferenceKey2.MAP_DAY_MODE,
                        PreferenceKey2.MAP_DAY_MODE.getDefaultBooleanValue());

                // Position 2 is the 3D day entry. If the selection actually changes, the item
                // listener runs and reloads the field from the key just reset.
                dimensionalStyleSpinner.setSelection(2);
            }
        });

        CompoundButton gunshotCheck = findViewById(R.id.preferences_developer_gunshot_check);
        addCompoundButton(gunshotCheck, PreferenceKey2.DEVELOPER_GUNSHOT);
        CompoundButton soundOffCheck = findViewById(R.id.preferences_developer_sound_off_check);
        addCompoundButton(soundOffCheck, PreferenceKey2.DEVELOPER_SOUND_OFF);
        CompoundButton messageTypeCheck = findViewById(R.id.preferences_developer_message_type_check);
        addCompoundButton(messageTypeCheck, PreferenceKey2.DEVELOPER_MESSAGE_TYPE);
        CompoundButton crashAfterShutdown = findViewById(R.id.preferences_developer_crash_after_shutdown);
        addCompoundButton(crashAfterShutdown, PreferenceKey2.DEVELOPER_CRASH_AFTER_SHUTDOWN);

        // Restores the spinner from the two stored flags. Buildings off with day mode gives 0, off
        // with night gives 1, on with day gives 2, and on with night gives 3. A position of 3 with
        // only three entries in the adapter depends on the array length checked above.
        if (!AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.MAP_BUILDINGS_3D)) {
            if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.MAP_DAY_MODE)) {
                dimensionalStyleSpinner.setSelection(0);
            } else {
                dimensionalStyleSpinner.setSelection(1);
            }
        } else {
            if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.MAP_DAY_MODE)) {
                dimensionalStyleSpinner.setSelection(2);
            } else {
                dimensionalStyleSpinner.setSelection(3);
            }
        }

        dimensionalStyleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            private boolean itemSelected = false;

            @TargetApi(14)
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each case loads that style's stored string into the edit field and then rewrites
                // the buildings-3D and day-mode flags. Saving afterwards goes to the same key
                // through saveMapStyle.
                switch (position) {
                    case 0: // 2D day map
                        if(AppEnvironment.isBeta()) {
                            dimensionalStyleEditText.setText(
                                    AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.MAP_2D_DAY_BETA));
                        } else {
                            dimensionalStyleEditText.setText(
                                    AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.MAP_2D_DAY));
                        }

                        // Case 0 forces 2D but sets day mode to its default value rather than to a
                        // literal true, so it reads as day only while that default is true.
                        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.MAP_BUILDINGS_3D, false);
                        AppPreferencesHolder.getAppPreferences().putBooleanPref(
                                PreferenceKey2.MAP_DAY_MODE,
                                PreferenceKey2.MAP_DAY_MODE.getDefaultBooleanValue());
                        break;
                    case 1: // 2D night map
                        if(AppEnvironment.isBeta()) {
                            dimensionalStyleEditText.setText(
                                    AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.MAP_2D_NIGHT_BETA));
                        } else {
                            dimensionalStyleEditText.setText(
                                    AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.MAP_2D_NIGHT));
                        }

                        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.MAP_BUILDINGS_3D, false);
                        // Case 1 sets both flags to false, which the restore logic in onCreate
                        // maps back to position 1.
                        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.MAP_DAY_MODE, false);
                        break;
                    case 2: // 3D day map
                        if(AppEnvironment.isBeta()) {
                            dimensionalStyleEditText.setText(
                                    AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.MAP_3D_DAY_BETA));
                        } else {
                            dimensionalStyleEditText.setText(
                                    AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.MAP_3D_DAY));
                        }

                        // Case 2 writes the defaults for both flags. It therefore reproduces the
                        // 3D day restore state only while both defaults are true.
                        AppPreferencesHolder.getAppPreferences().putBooleanPref(
                                PreferenceKey2.MAP_BUILDINGS_3D,
                                PreferenceKey2.MAP_BUILDINGS_3D.getDefaultBooleanValue());
                        AppPreferencesHolder.getAppPreferences().putBooleanPref(
                                PreferenceKey2.MAP_DAY_MODE,
                                PreferenceKey2.MAP_DAY_MODE.getDefaultBooleanValue());
                        break;
                    case 3: // 3D night map
                        if(AppEnvironment.isBeta()) {
                            dimensionalStyleEditText.setText(
                                    AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.MAP_3D_NIGHT_BETA));
                        } else {
                            dimensionalStyleEditText.setText(
                                    AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.MAP_3D_NIGHT));
                        }

                        AppPreferencesHolder.getAppPreferences().putBooleanPref(
                                PreferenceKey2.MAP_BUILDINGS_3D,
                                PreferenceKey2.MAP_BUILDINGS_3D.getDefaultBooleanValue());

                        // Case 3 keeps the buildings flag at its default but forces night mode,
                        // which the onCreate logic maps to position 3 when that default is true.
                        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.MAP_DAY_MODE, false);
                        break;
                }
                this.itemSelected = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        setTitle(R.string.preferences_developer);

        checkMacEditText = findViewById(R.id.preferences_developer_check_mac_edit_text);
        findViewById(R.id.preferences_developer_check_mac_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // presenter is read when the click happens, not when the listener is created, so
                // assigning it a few lines later is enough.
                presenter.checkMac(checkMacEditText.getText().toString());
            }
        });

        presenter = new MacAddressPresenterImpl(this);
        // Each row layout flips its check box when tapped, so the whole row acts as the toggle and
        // not just the box itself.
        final ConstraintLayout gunshotCheckLayout = findViewById(R.id.preferences_developer_gunshot_check_layout);
        gunshotCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gunshotCheck.setChecked(!gunshotCheck.isChecked());
            }
        });

        final ConstraintLayout soundOffCheckLayout = findViewById(R.id.preferences_developer_sound_off_check_layout);
        soundOffCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundOffCheck.setChecked(!soundOffCheck.isChecked());
            }
        });

        final ConstraintLayout messageTypeCheckLayout = findViewById(R.id.preferences_developer_message_type_check_layout);
        messageTypeCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageTypeCheck.setChecked(!messageTypeCheck.isChecked());
            }
        });

        final ConstraintLayout crashAfterShutdownCheckLayout = findViewById(R.id.preferences_developer_crash_after_shutdown_layout);
        crashAfterShutdownCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                crashAfterShutdown.setChecked(!crashAfterShutdown.isChecked());
            }
        });

        ConstraintLayout checkMacLayout = findViewById(R.id.preferences_developer_check_mac_layout);
        checkMacLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the MAC row does the same thing as the check button: it sends the
                // current field text to the presenter.
                presenter.checkMac(checkMacEditText.getText().toString());
            }
        });

        ConstraintLayout crashLayout = findViewById(R.id.preferences_developer_crash_layout);
        crashLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The unchecked exception escapes the click handler on the main thread and ends
                // the app process.
                throw new RuntimeException("Application crashed by user!");
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // init and release are paired with the visible lifetime. A stop followed by a start calls
        // init again on the same presenter.
        presenter.init();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.release();
    }

    /**
     * Both fields are parsed before anything is written, so a bad value in either one saves
     * neither value.
     */
    private void saveWaypointValues(View view) {
        int distance;
        int radius;
        try {
            distance = Integer.parseInt(waypointDistanceEditText.getText().toString());
            // Empty text throws NumberFormatException just as "abc" does. Signed input such as
            // "-5" parses and is stored unchanged, because no range is checked.
            radius = Integer.parseInt(waypointRadiusEditText.getText().toString());
        } catch (NumberFormatException e) {
            // On a parse failure the method returns silently with no toast, so the user gets no
            // message that the save failed.
            return;
        }
        AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.DEVELOPER_WAYPOINT_DISTANCE, distance);
        AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.DEVELOPER_WAYPOINT_RADIUS, radius);
        // The confirmation toast appears only after both integer preferences have been written.
        Toast.makeText(this, "Zapisano", Toast.LENGTH_SHORT).show();
    }

    private void clearSimulatorPointHint (View view, boolean hasFocus) {
        if(hasFocus) {
            if (simulatorPointEditText.getHint() != null) {
                simulatorPointEditText.setHint("");
            }
        }
    }

    private void clearDimensionalStyleHint (View view, boolean hasFocus) {
        if(hasFocus) {
            if (dimensionalStyleEditText.getHint() != null) {
                dimensionalStyleEditText.setHint("");
            }
        }
    }

    /**
     * Maps the spinner position and build type to one of eight string keys and stores the text as
     * given, including an empty string.
     */
    private void saveMapStyle (String saveEditText, int curretnStyle) {
        if(AppEnvironment.isBeta()) {
            // Positions outside 0 to 3, such as AdapterView.INVALID_POSITION (-1) when nothing is
            // selected, match no case and write nothing.
            switch (curretnStyle) {
                case 0: // 2D day map
                    AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.MAP_2D_DAY_BETA, saveEditText);
                    break;
                case 1: // 2D night map
                    AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.MAP_2D_NIGHT_BETA, saveEditText);
                    break;
                case 2: // 3D day map
                    AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.MAP_3D_DAY_BETA, saveEditText);
                    break;
                case 3: // 3D night map
                    AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.MAP_3D_NIGHT_BETA, saveEditText);
                    break;
            }
        } else {
            switch (curretnStyle) {
                case 0: // 2D day map
                    AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.MAP_2D_DAY, saveEditText);
                    break;
                case 1: // 2D night map
                    AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.MAP_2D_NIGHT, saveEditText);
                    break;
                case 2: // 3D day map
                    AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.MAP_3D_DAY, saveEditText);
                    break;
                case 3: // 3D night map
                    AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.MAP_3D_NIGHT, saveEditText);
                    break;
            }
        }
    }

    @Override
    public void showStatus(String message) {
        // Callback for the presenter: shows its message as a short toast on this activity.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isMacValid() {
        // Six two-hex-digit groups, each of the first five followed by an optional colon. Both
        // "AA:bb:CC:dd:EE:ff" and "AABBCCDDEEFF" match, while dash-separated input such as
        // "AA-BB-CC-DD-EE-FF" does not.
        String macPattern = "\\b([0-9a-fA-F]{2}:??){5}([0-9a-fA-F]{2})\\b";
        // matches() must cover the whole string, so surrounding spaces fail. The text comes from
        // checkMacEditText, not from a parameter.
        return checkMacEditText.getText().toString().matches(macPattern);

    }

    @Override
    public int provideAnalyticsId() {
        return 44;
    }
}
