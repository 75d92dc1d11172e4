/*
 * Shows and edits the DVR recording settings, taking each widget's starting state from
 * AppPreferences and writing each user change straight back to it. onCreate builds the spinners,
 * check boxes and seek bars, then hides whole groups of rows depending on the stored APP_DVR_MODE
 * and the SDK level, so the set of attached listeners differs between the NAVROAD mode and the
 * other modes. The listener callbacks persist values and log analytics events. The presenter is
 * resumed and paused along with the activity and can supply the resolution list later through
 * setResolutions. Storage limits in megabytes are recomputed from the free space that
 * DvrSdCardUtils reports after a folder pick or an external card toggle.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.dvr.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.services.dvr.DvrMode;
import pl.lorletix.pelnodex.mobi.android.common.services.dvr.DvrSdCardUtils;
import app.config.dvr.DvrStorageManager;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dvr.DvrLoginActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.dvr.presenter.DvrPresenter;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.dvr.presenter.DvrPresenterImpl;
import app.callback.BackupEventListener;
import app.dvr.dialog.MuteSoundDialog;
import pl.lorletix.pelnodex.mobi.android.common.ui.dialogs.FolderPickerDialog;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import pl.lorletix.pelnodex.mobi.android.common.utils.ProfileManager;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.resources.R;

/**
 * The activity is its own listener for many widgets, so each callback below first checks the id of
 * the view that fired it before acting. It is also passed to MuteSoundDialog, whose outcome
 * arrives through onDvrSoundSelect or onAssistantSelect.
 */
public class DvrPreferenceActivity extends BaseSettingsActivity implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, DvrPreferenceView, BackupEventListener {

    private static final String TAG = DvrPreferenceActivity.class.getSimpleName();

    /**
     * Holds the most recent folder picker so that onPause can dismiss it; it stays null until the
     * folder button is clicked, and each click replaces it with a new dialog.
     */
    private FolderPickerDialog folderPicker;
    private RelativeLayout sdCardSpaceLayout, sdCardSpaceSavedLayout;
    private CompoundButton recordCheck, soundCheck, saveCheck, sdCardCheck, shutterCheck;
    private TextView savedSpaceText, tempSpaceText;
    private SeekBar savedSeekBar, tempSeekBar;
    private Button loginButton;
    private LinearLayout profilesLayout, userSettingsLayout;
    private CheckBox userSettingsCheck, profilesCheck;
    private Spinner saveMinSpinner, resolutionSpinner, qualitySpinner, profilesSpinner;
    /**
     * resolutionAdapter starts empty and is filled only by setResolutions. saveMinAdapter holds
     * the strings 1 to 5, so saved minutes are compared as text, not as numbers.
     */
    private ArrayAdapter<String> saveMinAdapter, resolutionAdapter;
    /**
     * Created in onCreate with this activity as its view; onResume and onPause forward to it, and
     * loadResolutions may ask it for the resolution list.
     */
    private DvrPresenter presenter;
    /**
     * Refreshed together with DvrSdCardUtils whenever the storage target changes, always before
     * updateSpaceLimits reads the free space.
     */
    private DvrStorageManager storageManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences_dvr);

        Toolbar toolbar = (Toolbar) findViewById(R.id.actionBarScanner);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.dvr_text_title);
        // The presenter must exist before onResume, which calls presenter.resume() and may call
        // loadResolutions.
        presenter = new DvrPresenterImpl(this);
        storageManager = new DvrStorageManager();


        // Created with no items; setResolutions fills it and only then attaches the selection
        // listener, so no resolution is stored before a list is loaded.
        resolutionAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        resolutionAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
        resolutionSpinner = (Spinner) findViewById(R.id.dvr_preferences_record_resolution);
        resolutionSpinner.setAdapter(resolutionAdapter);

        ArrayAdapter<String> qualityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.preferences_dvr_quality));
        qualityAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
        qualitySpinner = (Spinner) findViewById(R.id.dvr_preferences_quality_resolution);
        qualitySpinner.setAdapter(qualityAdapter);
        // The quality position comes straight from DVR_QUALITY, so the stored index must be within
        // the R.array.preferences_dvr_quality array.
        qualitySpinner.setSelection(AppPreferences.getInt(PreferenceKey2.DVR_QUALITY));
        qualitySpinner.setOnItemSelectedListener(this);

        // Builds the choices "1" to "5". A stored DVR_SAVE_MIN outside that range matches no item,
        // and the spinner stays on its first entry.
        List<String> min = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            min.add(String.valueOf(i));
        }
        saveMinAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, min);
        saveMinAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
        saveMinSpinner = (Spinner) findViewById(R.id.dvr_preferences_save_min);
        // onItemSelected compares the selected item with the stored value before writing, so the
        // spinner's first automatic selection does not rewrite the preference, but it still logs
        // an analytics event.
        saveMinSpinner.setOnItemSelectedListener(this);
        saveMinSpinner.setAdapter(saveMinAdapter);

        // Finds the item whose text equals the stored minutes; for example, a stored 3 matches "3"
        // at index 2.
        for (int i = 0; i < saveMinAdapter.getCount(); i++) {
            if (saveMinAdapter.getItem(i).equals(String.valueOf(AppPreferences.getInt(PreferenceKey2.DVR_SAVE_MIN)))) {
                saveMinSpinner.setSelection(i);
                break;
            }
        }

        profilesSpinner = (Spinner) findViewById(R.id.dvr_preferences_profiles);
        // Profiles must be loaded before profileIds is read. The spinner shows names in profileIds
        // order, and DVR_PROFILE keeps a position in that list rather than a profile id, so the
        // stored index must be smaller than the number of profiles.
        ProfileManager.loadProfiles();
        String[] profiles = new String[ProfileManager.profileIds.size()];
        for (int i = 0; i < ProfileManager.profileIds.size(); i++) {
            profiles[i] = ProfileManager.getProfileName(ProfileManager.profileIds.get(i));
        }
        ArrayAdapter<String> profilesAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, profiles);
        profilesAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
        profilesSpinner.setAdapter(profilesAdapter);
        profilesSpinner.setSelection(AppPreferences.getInt(PreferenceKey2.DVR_PROFILE));

        tempSpaceText = (TextView) findViewById(R.id.preferences_sdcard_space_temp);
        // Shows the stored temporary-files limit as it is. In modes other than NAVROAD,
        // updateSpaceLimits rewrites both texts shortly after this with the values clamped to free
        // space.
        tempSpaceText.setText(String.format(getResources().getString(R.string.dvr_preferences_sdcard_space_user), AppPreferences.getInt(PreferenceKey2.DVR_SPACE_FILES_TEMP)));

        savedSpaceText = (TextView) findViewById(R.id.preferences_sdcard_space_saved);
        savedSpaceText.setText(String.format(getResources().getString(R.string.dvr_preferences_sdcard_space_user), AppPreferences.getInt(PreferenceKey2.DVR_SPACE_FILES_SAVED)));

        tempSeekBar = (SeekBar) findViewById(R.id.preferences_sdcard_space_seekBar_temp);
        savedSeekBar = (SeekBar) findViewById(R.id.preferences_sdcard_space_seekBar_saved);
        soundCheck = (CompoundButton) findViewById(R.id.preferences_dvr_record_sound_check);
        profilesLayout = (LinearLayout) findViewById(R.id.layout_dvr_profiles);
        loginButton = (Button) findViewById(R.id.button_login);
        saveCheck = (CompoundButton) findViewById(R.id.preferences_dvr_record_save_check);
        recordCheck = (CompoundButton) findViewById(R.id.preferences_dvr_record_record_check);
        shutterCheck = (CompoundButton) findViewById(R.id.shutter_camera_check);
        // Each switch is handed to the base class helper with its preference key. Only soundCheck
        // also gets this activity as its change listener, because switching recording sound on has
        // to be checked against the hot word setting in onCheckedChanged.
        addCompoundButton(saveCheck, PreferenceKey2.DVR_SAVE_AUTO);
        addCompoundButton(recordCheck, PreferenceKey2.DVR_REC_AUTO);
        addCompoundButton(shutterCheck, PreferenceKey2.DVR_SHUTTER_SOUND);
        addCompoundButton(soundCheck, PreferenceKey2.DVR_REC_AUDIO);
        soundCheck.setOnCheckedChangeListener(this);
        userSettingsCheck = (CheckBox) findViewById(R.id.checkBox_user_settings);
        profilesCheck = (CheckBox) findViewById(R.id.checkBox_profiles);
        userSettingsLayout = (LinearLayout) findViewById(R.id.layout_dvr_user_settings);
        sdCardCheck = (CompoundButton) findViewById(R.id.preferences_dvr_sdcard_check);
        RelativeLayout soundLayout = (RelativeLayout) findViewById(R.id.layout_dvr_sound);
        RelativeLayout saveLayout = (RelativeLayout) findViewById(R.id.layout_dvr_save);
        RelativeLayout recordLayout = (RelativeLayout) findViewById(R.id.layout_dvr_record);
        RelativeLayout sdCardLayout = (RelativeLayout) findViewById(R.id.layout_dvr_sdcard);
        RelativeLayout shutterLayout = (RelativeLayout) findViewById(R.id.layout_dvr_shutter_sound);
        RelativeLayout profilesTextLayout = (RelativeLayout) findViewById(R.id.dvr_preferences_profiles_layout);
        RelativeLayout userSettingsTextLayout = (RelativeLayout) findViewById(R.id.dvr_preferences_user_sett_text);
        RelativeLayout resolutionLayout = (RelativeLayout) findViewById(R.id.dvr_preferences_record_resolution_layout);
        RelativeLayout qualityLayout = (RelativeLayout) findViewById(R.id.dvr_preferences_record_quality_layout);
        LinearLayout saveMinLayout = (LinearLayout) findViewById(R.id.dvr_preferences_save_min_layout);
        RelativeLayout sdCardFolderLayout = (RelativeLayout) findViewById(R.id.layout_dvr_sdcard_folder);
        sdCardSpaceLayout = (RelativeLayout) findViewById(R.id.layout_dvr_sdcard_space);
        sdCardSpaceSavedLayout = (RelativeLayout) findViewById(R.id.layout_dvr_sdcard_space_saved);

        // In NAVROAD mode only the block with id layout_preferences_dvr_yan is hidden, and none of
        // the login, seek bar or profile listeners below are attached. The other modes hide the
        // auto-save and auto-record rows instead.
        if (AppPreferences.getInt(PreferenceKey2.APP_DVR_MODE) == DvrMode.PELNODEX_DVR_NAVROAD.getValue()) {
            findViewById(R.id.layout_preferences_dvr_yan).setVisibility(View.GONE);
        } else {
            saveLayout.setVisibility(View.GONE);
            recordLayout.setVisibility(View.GONE);
            findViewById(R.id.separator_dvr_save).setVisibility(View.GONE);
            findViewById(R.id.separator_dvr_sound).setVisibility(View.GONE);
            loginButton.setOnClickListener(this);
            // Clamps the stored limits to the current free space. The seek bar listeners are
            // attached after this, so the setProgress calls made here do not reach
            // onProgressChanged.
            updateSpaceLimits();
            tempSeekBar.setOnSeekBarChangeListener(this);
            savedSeekBar.setOnSeekBarChangeListener(this);

            // From API level 11 the user picks either a profile or their own settings. Both boxes
            // are set from DVR_USER_SETTINGS as opposites before their listeners are attached, so
            // setting them up writes nothing back.
            if (Build.VERSION.SDK_INT >= 11) {
                userSettingsCheck.setChecked(AppPreferences.getBoolean(PreferenceKey2.DVR_USER_SETTINGS));
                profilesCheck.setChecked(!AppPreferences.getBoolean(PreferenceKey2.DVR_USER_SETTINGS));
                userSettingsCheck.setOnCheckedChangeListener(this);
                profilesCheck.setOnCheckedChangeListener(this);
                profilesSpinner.setOnItemSelectedListener(this);
                // Only the children of each layout are shown or hidden; the two LinearLayouts keep
                // their own visibility.
                setChildrenVisible(profilesLayout, !AppPreferences.getBoolean(PreferenceKey2.DVR_USER_SETTINGS));
                setChildrenVisible(userSettingsLayout, AppPreferences.getBoolean(PreferenceKey2.DVR_USER_SETTINGS));
            } else {
                profilesLayout.setVisibility(View.GONE);
                profilesTextLayout.setVisibility(View.GONE);
                userSettingsTextLayout.setVisibility(View.GONE);
            }
        }

        final Button sdCardFolderButton = (Button) findViewById(R.id.preferences_dvr_sdcard_folder_button);
        // Below API level 19 a folder picker button stands in for the external card switch. From
        // 19 on, the folder row is hidden and the switch reflects DVR_SDCARD_SAVE.
        if (Build.VERSION.SDK_INT < 19) {
            sdCardLayout.setVisibility(View.GONE);
            sdCardFolderButton.setOnClickListener(this);
        } else {
            sdCardFolderLayout.setVisibility(View.GONE);
            sdCardCheck.setChecked(AppPreferences.getBoolean(PreferenceKey2.DVR_SDCARD_SAVE));
            sdCardCheck.setOnCheckedChangeListener(this);

            // Without an external card the option can only be switched off, never on
            if (!DvrSdCardUtils.isSdCardAvailable() && !AppPreferences.getBoolean(PreferenceKey2.DVR_SDCARD_SAVE)) {
                sdCardCheck.setEnabled(false);
            }
        }

        // Registered here and removed in onDestroy; onSharedPreferenceChanged only logs analytics
        // events for three keys.
        AppPreferences.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this, getResources().getString(R.string.dvr_text_title));

        // Each row click toggles its box or opens its spinner, so a tap anywhere on the row acts
        // on the control. setChecked runs the same change listeners as tapping the box directly.
        soundLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundCheck.setChecked(!soundCheck.isChecked());
                    }
                }
        );

        saveLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveCheck.setChecked(!saveCheck.isChecked());
                    }
                }
        );

        recordLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recordCheck.setChecked(!recordCheck.isChecked());
                    }
                }
        );

        shutterLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shutterCheck.setChecked(!shutterCheck.isChecked());
                    }
                }
        );

        userSettingsTextLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        userSettingsCheck.setChecked(!userSettingsCheck.isChecked());
                    }
                }
        );

        resolutionLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resolutionSpinner.performClick();
                    }
                }
        );

        qualityLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qualitySpinner.performClick();
                    }
                }
        );

        profilesTextLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        profilesCheck.setChecked(!profilesCheck.isChecked());
                    }
                }
        );

        profilesLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        profilesSpinner.performClick();
                    }
                }
        );

        saveMinLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveMinSpinner.performClick();
                    }
                }
        );

        // Checks the enabled state set above, so a tap on the row cannot switch saving to an
        // absent card on.
        sdCardLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sdCardCheck.isEnabled()) {
                            sdCardCheck.setChecked(!sdCardCheck.isChecked());
                        }
                    }
                }
        );

        // Forwards to the folder button, whose click reaches this activity's onClick only below
        // API level 19, where the listener is set.
        sdCardFolderLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sdCardFolderButton.performClick();
                    }
                }
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the presenter before resolutions are requested, because loadResolutions may call
        // presenter.requestResolutions().
        presenter.resume();

        // Uses the same mode test as onCreate. Resolutions are reloaded on every resume, so the
        // spinner follows the current contents of ProfileManager.supportedSizes.
        if (AppPreferences.getInt(PreferenceKey2.APP_DVR_MODE) != DvrMode.PELNODEX_DVR_NAVROAD.getValue()) {
            loadResolutions();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        AppPreferences.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Order matters: both storage sources are refreshed before updateSpaceLimits reads the new
     * free space and clamps the limits.
     */
    private void resetStorage() {
        DvrSdCardUtils.refresh();
        storageManager.refresh();
        updateSpaceLimits();
    }

    private void updateSpaceLimits() {
        // Available space in megabytes
        int maxValue = (int) (DvrSdCardUtils.getAvailableSpace() / 1024 / 1024);
        tempSeekBar.setMax(maxValue);
        savedSeekBar.setMax(maxValue);

        // A stored limit above the free space is lowered to it and written back; for example, a
        // stored 8000 with a maximum of 5120 becomes 5120. A value within range is shown
        // unchanged.
        if (AppPreferences.getInt(PreferenceKey2.DVR_SPACE_FILES_TEMP) > maxValue) {
            tempSeekBar.setProgress(maxValue);
            AppPreferences.setInt(PreferenceKey2.DVR_SPACE_FILES_TEMP, maxValue);
        } else {
            tempSeekBar.setProgress(AppPreferences.getInt(PreferenceKey2.DVR_SPACE_FILES_TEMP));
        }

        if (AppPreferences.getInt(PreferenceKey2.DVR_SPACE_FILES_SAVED) > maxValue) {
            savedSeekBar.setProgress(maxValue);
            AppPreferences.setInt(PreferenceKey2.DVR_SPACE_FILES_SAVED, maxValue);
        } else {
            savedSeekBar.setProgress(AppPreferences.getInt(PreferenceKey2.DVR_SPACE_FILES_SAVED));
        }

        // The texts are set from the preferences after clamping, so they match the seek bar
        // positions.
        tempSpaceText.setText(String.format(getResources().getString(R.string.dvr_preferences_sdcard_space_user), AppPreferences.getInt(PreferenceKey2.DVR_SPACE_FILES_TEMP)));
        savedSpaceText.setText(String.format(getResources().getString(R.string.dvr_preferences_sdcard_space_user), AppPreferences.getInt(PreferenceKey2.DVR_SPACE_FILES_SAVED)));
    }

    /**
     * Asks for confirmation before recording to the external card. Yes stores DVR_SDCARD_SAVE as
     * true and refreshes storage the same way resetStorage does. No unchecks the box, which
     * re-enters onCheckedChanged with false and stores false. Because the dialog cannot be
     * cancelled, one of the two buttons has to be chosen.
     */
    public void showSdCardWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatDialogStyle);
        builder.setTitle(getString(R.string.dvr_warning)).setMessage(getString(R.string.dvr_warning_ext_sdcard))
                .setCancelable(false)
                .setPositiveButton(
                        R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                AppPreferences.setBoolean(PreferenceKey2.DVR_SDCARD_SAVE, true);
                                DvrSdCardUtils.refresh();
                                storageManager.refresh();
                                updateSpaceLimits();
                                dialog.dismiss();
                            }
                        }
                )
                .setNegativeButton(
                        R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                sdCardCheck.setChecked(false);
                                dialog.cancel();
                            }
                        }
                );

        builder.create().show();
    }

    /**
     * Sets each direct child to VISIBLE or GONE; deeper descendants keep their own visibility.
     */
    private void setChildrenVisible(LinearLayout layout, boolean visible) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (visible) {
                layout.getChildAt(i).setVisibility(View.VISIBLE);
            } else {
                layout.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Closes a picker that is still open; the next folder button click creates a new one.
        if (folderPicker != null)
            folderPicker.dismiss();

        presenter.pause();
    }

    /**
     * Chosen from the mute sound dialog. The hot word is turned off first, so when
     * setChecked(true) re-enters onCheckedChanged it takes the branch that stores DVR_REC_AUDIO as
     * true instead of opening the dialog again.
     */
    @Override
    public void onDvrSoundSelect() {
        AppPreferences.setBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED, false);
        AppPreferences.setBoolean(PreferenceKey2.DVR_REC_AUDIO, true);
        soundCheck.setChecked(true);
    }

    @Override
    public void onAssistantSelect() {
        // Keeping the assistant leaves audio recording off. Any earlier true value is
        // overwritten.
        AppPreferences.setBoolean(PreferenceKey2.DVR_REC_AUDIO, false);
        soundCheck.setChecked(false);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // On every progress change, from a drag or from setProgress, performs a click on the row
        // that holds the moving bar.
        if (seekBar.getId() == savedSeekBar.getId()) {
            sdCardSpaceSavedLayout.performClick();
        }

        if (seekBar.getId() == tempSeekBar.getId()) {
            sdCardSpaceLayout.performClick();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Logs which of the two limits the user started dragging, then clicks the row that holds
        // that bar.
        if (seekBar.getId() == savedSeekBar.getId()) {
            Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this, getString(R.string.dvr_preferences_sdcard_space_saved));
            sdCardSpaceSavedLayout.performClick();
        } else if (seekBar.getId() == tempSeekBar.getId()) {
            Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this, getString(R.string.dvr_preferences_sdcard_space_temp));
            sdCardSpaceLayout.performClick();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Each limit is kept at 300 MB or more
        if (seekBar.getId() == tempSeekBar.getId()) {
            // For example, a drag released at 120 is raised to 300, and 300 is stored and shown.
            if (seekBar.getProgress() < 300) {
                tempSeekBar.setProgress(300);
            }

            // The value is read back from the bar after the raise, so the stored number is the one
            // the bar shows.
            AppPreferences.setInt(PreferenceKey2.DVR_SPACE_FILES_TEMP, tempSeekBar.getProgress());
            tempSpaceText.setText(String.format(getResources().getString(R.string.dvr_preferences_sdcard_space_user), AppPreferences.getInt(PreferenceKey2.DVR_SPACE_FILES_TEMP)));
            sdCardSpaceLayout.performClick();
        } else if (seekBar.getId() == savedSeekBar.getId()) {
            if (seekBar.getProgress() < 300) {
                savedSeekBar.setProgress(300);
            }

            // Same steps as the temporary-files branch, applied to the saved-files limit and its
            // text.
            AppPreferences.setInt(PreferenceKey2.DVR_SPACE_FILES_SAVED, savedSeekBar.getProgress());
            savedSpaceText.setText(String.format(getString(R.string.dvr_preferences_sdcard_space_user), AppPreferences.getInt(PreferenceKey2.DVR_SPACE_FILES_SAVED)));
            sdCardSpaceSavedLayout.performClick();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Resolution, quality and profile store the spinner position. Save minutes stores the item
        // text parsed as a number; for example, position 2 stores 3.
        if (parent.getId() == resolutionSpinner.getId()) {
            if (position != AppPreferences.getInt(PreferenceKey2.DVR_RESOLUTION)) {
                AppPreferences.setInt(PreferenceKey2.DVR_RESOLUTION, position);
            }

            // Logs the spinner's prompt text, while the quality and save-minutes branches log
            // fixed string resources.
            Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this, resolutionSpinner.getPrompt().toString());
        } else if (parent.getId() == qualitySpinner.getId()) {
            if (position != AppPreferences.getInt(PreferenceKey2.DVR_QUALITY)) {
                AppPreferences.setInt(PreferenceKey2.DVR_QUALITY, position);
            }

            Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this, getResources().getString(R.string.dvr_preferences_record_quality_text));
        } else if (parent.getId() == saveMinSpinner.getId()) {
            if (!saveMinAdapter.getItem(position).equals(String.valueOf(AppPreferences.getInt(PreferenceKey2.DVR_SAVE_MIN)))) {
                AppPreferences.setInt(PreferenceKey2.DVR_SAVE_MIN, Integer.valueOf(saveMinAdapter.getItem(position)).intValue());
            }

            Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this, getResources().getString(R.string.dvr_preferences_save_min_text));
        } else if (parent.getId() == profilesSpinner.getId()) {
            // Profile selections are stored but not logged.
            if (position != AppPreferences.getInt(PreferenceKey2.DVR_PROFILE)) {
                AppPreferences.setInt(PreferenceKey2.DVR_PROFILE, position);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void loadResolutions() {
        // With no cached sizes the request goes to the presenter, and the spinner keeps its
        // current items here.
        if (ProfileManager.supportedSizes == null) {
            presenter.requestResolutions();
        } else {
            List<String> resolutions = new ArrayList<>();

            if (ProfileManager.supportedSizes != null) {
                for (Camera.Size size : ProfileManager.supportedSizes) {
                    // Each size becomes width x height text; for example, 1920 by 1080 gives
                    // "1920x1080". The order follows supportedSizes, and that order is what
                    // DVR_RESOLUTION indexes.
                    resolutions.add(String.valueOf(size.width) + "x" + String.valueOf(size.height));
                }
            }
            setResolutions(resolutions);
        }
    }

    @Override
    public void onClick(final View v) {
        // A new picker is built on each click. The chosen folder is stored first, then
        // resetStorage recomputes the space limits for it.
        if (v.getId() == R.id.preferences_dvr_sdcard_folder_button) {
            folderPicker = new FolderPickerDialog(this, new FolderPickerDialog.OnFolderSelectedListener() {
                @Override
                public void onFolderSelected(String folder) {
                    AppPreferences.setString(PreferenceKey2.DVR_FOLDER, folder);
                    resetStorage();
                }
            });
            folderPicker.show();

            Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this, findViewById(R.id.preferences_dvr_sdcard_folder_button));
        } else if (v.getId() == loginButton.getId()){
            Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this, loginButton);
            startActivity(new Intent(DvrPreferenceActivity.this, DvrLoginActivity.class));
            slideInRight();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The two boxes mirror each other. Checking one sets the other to the opposite value,
        // which re-enters this method for the other box and writes the same DVR_USER_SETTINGS
        // value. The chain stops there because setChecked with an unchanged state fires no event.
        if (buttonView.getId() == userSettingsCheck.getId()) {
            AppPreferences.setBoolean(PreferenceKey2.DVR_USER_SETTINGS, isChecked);
            profilesCheck.setChecked(!isChecked);
            setChildrenVisible(profilesLayout, !isChecked);
            setChildrenVisible(userSettingsLayout, isChecked);
            Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this, userSettingsCheck);
        } else if (buttonView.getId() == profilesCheck.getId()) {
            AppPreferences.setBoolean(PreferenceKey2.DVR_USER_SETTINGS, !isChecked);
            userSettingsCheck.setChecked(!isChecked);
            setChildrenVisible(profilesLayout, isChecked);
            setChildrenVisible(userSettingsLayout, !isChecked);
            Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this, profilesCheck);
        } else if (buttonView.getId() == soundCheck.getId()) {
            // Unchecking the box here re-enters this listener with false, which stores
            // DVR_REC_AUDIO as false. The dialog then decides the final state through
            // onDvrSoundSelect or onAssistantSelect.
            if (AppPreferences.getBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED) && isChecked) {
                soundCheck.setChecked(false);
                new MuteSoundDialog(this, this);
            } else {
                AppPreferences.setBoolean(PreferenceKey2.DVR_REC_AUDIO, isChecked);
                buttonView.setChecked(isChecked);
            }
        } else if (buttonView.getId() == this.sdCardCheck.getId()) {
            // Turning the switch on only shows the warning, and the preference is written by the
            // dialog's yes button. Turning it off stores false, refreshes storage, and disables
            // the box when no card is present, as onCreate does.
            if (isChecked) {
                showSdCardWarning();
            } else {
                AppPreferences.setBoolean(PreferenceKey2.DVR_SDCARD_SAVE, false);
                resetStorage();

                if (!DvrSdCardUtils.isSdCardAvailable() && !AppPreferences.getBoolean(PreferenceKey2.DVR_SDCARD_SAVE)) {
                    buttonView.setEnabled(false);
                }
            }
            // Logged immediately, so after the switch is turned on the event carries the value
            // stored before the dialog is answered.
            Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this, getResources().getString(R.string.dvr_preferences_sdcard) + ": " + String.valueOf(AppPreferences.getBoolean(PreferenceKey2.DVR_SDCARD_SAVE)));
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only these three keys produce an analytics event; changes to any other key are ignored
        // here.
        if (key.equals(PreferenceKey2.DVR_REC_AUDIO.toString())) {
            Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this, PreferenceKey2.DVR_REC_AUDIO);
        } else if (key.equals(PreferenceKey2.DVR_SDCARD_SAVE.toString())) {
            Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this, PreferenceKey2.DVR_SDCARD_SAVE);
        } else if (key.equals(PreferenceKey2.DVR_SHUTTER_SOUND.toString())) {
            Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this, PreferenceKey2.DVR_SHUTTER_SOUND);
        }
    }

    @Override
    public void setResolutions(List<String> list) {
        // Replaces the whole list, then selects the stored DVR_RESOLUTION index, which must be
        // within the new list. The listener is attached after the selection, and each later call
        // sets the same listener again.
        resolutionAdapter.clear();
        resolutionAdapter.addAll(list);
        resolutionAdapter.notifyDataSetChanged();
        resolutionSpinner.setSelection(AppPreferences.getInt(PreferenceKey2.DVR_RESOLUTION));
        resolutionSpinner.setOnItemSelectedListener(this);
    }
}
