/*
 * Settings screen that loads stored app preferences into switches, radio buttons and spinners and
 * writes each change back through PreferencesProvider. Most options follow one path: a click on a
 * row flips or opens the control inside it, and that control's listener stores the new value. Some
 * changes first pass a permission check through a PermissionRequester request, whose callback
 * finishes the change once access is granted. Voice hot-word state is kept in step from several
 * sides: the hot-word switch, the shared-preference listener registered in onCreate, recognizer
 * events subscribed in onStart and dropped in onStop, and the two DVR dialog outcomes. Build type,
 * locale, resource flags and remote configuration decide which rows stay visible, and manual
 * backup sending is throttled to one request per 15 minutes.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import kotlin.Unit;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import app.action.model.FeatureConfig;
import app.action.model.RemoteConfigRegistry;
import app.events2.EventReceiver;
import app.language.LanguageSwitcher;
import app.language.LanguageOption;
import app.permission.ui.PermissionRequester;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import app.accessibility.AccessibilityUtil;
import pl.lorletix.features.settings.activityrecognition.ActivityRecognitionController;
import app.callback.BackupCallback;
import app.backup.service.BackupTrigger;
import app.backup.model.BackupServiceCommunication;
import app.backup.model.BackupOperationType;
import app.backup.model.NamedItem;
import app.backup.model2.RouteOptimizationMode;
import app.events2.EventBus;
import app.roadservice.model.ObdConnectionProtocol;
import app.drive.session.TrackingMode;
import app.drive.session.TrackingHolder;
import app.device.Clock2;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator;
import app.callback.BackupEventListener;
import app.dvr.dialog.MuteSoundDialog;
import app.accessibility.SimpleDialogFragment;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import app.device.UsageStatsUtils;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;
import app.util2.OrientationUtil;
import pl.lorletix.pelnodex.mobi.android.common.utils.StorageUtils;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.dvr.manager.DvrManager;
import app.core.client.android.main.speech.event.RecognizerEvent;

/**
 * The type App preference activity.
 */
public class AppPreferenceActivity extends BaseSettingsActivity implements SharedPreferences.OnSharedPreferenceChangeListener, BackupCallback, BackupEventListener {

    /**
     * Static, so it is shared by every instance of this screen. It is written in
     * onHotWordSwitchChanged and read in the STOPPED case of onHotWordEvent, where a true value
     * disables both the hot-word switch and the level spinner.
     */
    public static boolean hotWordEnabled;
    /**
     * Its positions are stored as is under VOICE_SPEECH_THRESHOLD. It starts enabled only when
     * APP_HOT_WORD_ENABLED is true, and recognizer events and the DVR dialog outcomes enable or
     * disable it later.
     */
    private Spinner hotWordLevelSpinner;

    /**
     * Its checked listener is set in onCreate. The row click, toggleWriteStorage and
     * onStoragePermissionGranted all change it through setChecked, so that listener does the
     * storing each time.
     */
    private CompoundButton writeStorageSwitch;
    /**
     * Disabled by resetGpsData after one reset. The GPS header row forwards its clicks here
     * through performClick, so both paths run the same permission check.
     */
    private Button gpsResetButton;

    /**
     * Filled by updateLastSyncText, so it must be looked up before that method first runs near the
     * end of onCreate.
     */
    private TextView syncLastView;

    /**
     * Each of the three requests is created in onCreate, receives the permission results forwarded
     * from onRequestPermissionsResult, and is uninitialized in onStop.
     */
    private PermissionRequester.PermissionRequest storageController;
    private PermissionRequester.PermissionRequest gpsController;
    private PermissionRequester.PermissionRequest hotWordController;

    /**
     * Shown only while the hot-word switch is on. It is hidden again in onStart and in resume
     * whenever the switch is off.
     */
    private View hotWordLevelContainer;

    private CompoundButton hotWordSwitch;
    /**
     * Uses the pattern dd.MM.yyyy in the default locale and time zone. It is only used by
     * updateLastSyncText.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Stays null until the Google Maps autorun switch first changes.
     */
    private ActivityRecognitionController activityRecognizer;
    /**
     * Subscriptions are added in onStart and all of them are removed in onStop.
     */
    private final EventReceiver eventsReceiver = new EventReceiver(this);

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences_app);
        // The toolbar becomes the support action bar, so the getSupportActionBar calls below have
        // a bar to configure. The two display flags show the up arrow.
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.actionBarScanner);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.preferences_app);
        // All three permission requests must exist before any listener below can use them. The
        // storage callback is set here, the GPS callback on each reset click, and the hot-word
        // callback further down.
        gpsController = PermissionRequester.INSTANCE.defaultLocationRequest();
        hotWordController = PermissionRequester.INSTANCE.audioRequest();
        storageController = PermissionRequester.INSTANCE.storageRequest();
        storageController.setCallback(this::onStoragePermissionGranted);
        // syncLastView and dateFormat are set before updateLastSyncText is called near the end of
        // onCreate, which needs both of them.
        syncLastView = (TextView) findViewById(R.id.preferences_sync_last);
        dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        LinearLayout rotationLayout = (LinearLayout) findViewById(R.id.preferences_rotationLayout);
        View rotationSeparator = findViewById(R.id.preferences_rotationSeparator);
        RadioGroup rotation = (RadioGroup) findViewById(R.id.preferences_app_map_rotation_radioGroup);
        // The stored int is mapped by OrientationUtil.Orientation.valueOf and is the getValue()
        // that applyOrientation writes. Any value matching none of the cases falls to the default
        // branch and checks the auto button, the same as AUTO.
        switch (OrientationUtil.Orientation.valueOf(PreferencesProvider.getAppPreferences().getInt(PreferenceKey2.APP_ORIENTATION_TYPE))) {
            case SYSTEM:
                rotation.check(R.id.preferences_app_map_rotation_system);
                break;
            case PORTRAIT:
                rotation.check(R.id.preferences_app_map_rotation_portrait);
                break;
            case LANDSCAPE:
                rotation.check(R.id.preferences_app_map_rotation_landscape);
                break;
            case AUTO:
                rotation.check(R.id.preferences_app_map_rotation_auto);
                break;
            default:
                rotation.check(R.id.preferences_app_map_rotation_auto);
        }

        // The listener is attached after the initial check. This way, restoring the saved choice
        // above does not call applyOrientation and restart the screen.
        rotation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // AUTO is the fallback when the checked id matches none of the four buttons.
                OrientationUtil.Orientation orientation = OrientationUtil.Orientation.AUTO;
                if (checkedId == R.id.preferences_app_map_rotation_system) {
                    orientation = OrientationUtil.Orientation.SYSTEM;
                } else if (checkedId == R.id.preferences_app_map_rotation_auto) {
                    orientation = OrientationUtil.Orientation.AUTO;
                } else if (checkedId == R.id.preferences_app_map_rotation_portrait) {
                    orientation = OrientationUtil.Orientation.PORTRAIT;
                } else if (checkedId == R.id.preferences_app_map_rotation_landscape) {
                    orientation = OrientationUtil.Orientation.LANDSCAPE;
                }
                applyOrientation(orientation);
            }
        });

        RelativeLayout restoreStateLayout = (RelativeLayout) findViewById(R.id.preferences_app_restore_previous_state_layout);
        View restoreStateSeparator = findViewById(R.id.preferences_app_restore_previous_stateSeparator);
        Button restoreButton = (Button) findViewById(R.id.preferences_app_restore_previous_state_button);
        // Opens the system usage-access settings screen. Devices without that screen throw
        // ActivityNotFoundException, which is shown as a long toast instead of ending the
        // activity.
        restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    Toast.makeText(AppContext.getContext(), R.string.app_preferences_settings_path_not_found, Toast.LENGTH_LONG).show();
                }
            }
        });
        // Usage stats exist only from Lollipop onward. The row is shown only there, and only while
        // queryUsageStats returns an empty result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!UsageStatsUtils.queryUsageStats(this).isEmpty()) {
                restoreStateSeparator.setVisibility(View.GONE);
                restoreStateLayout.setVisibility(View.GONE);
            }
        } else {
            restoreStateSeparator.setVisibility(View.GONE);
            restoreStateLayout.setVisibility(View.GONE);
        }

        // This switch is only wired to its row click below. No preference binding or checked
        // listener is attached to it here.
        CompoundButton driveSwitch = (CompoundButton) findViewById(R.id.preferences_drive_detect);

        CompoundButton syncSwitch = (CompoundButton) findViewById(R.id.preferences_sync_enabled_view_check);
        // Switches that need no extra logic are tied to their key through bindPreferenceSwitch.
        bindPreferenceSwitch(syncSwitch, PreferenceKey2.BACKUP_SYNC_ENABLED);

        CompoundButton closeSwitch = (CompoundButton) findViewById(R.id.preferences_app_close_without_check);
        bindPreferenceSwitch(closeSwitch, PreferenceKey2.APP_CLOSE_WITHOUT);

        writeStorageSwitch = (CompoundButton) findViewById(R.id.preferences_app_write_external_storage_view_check);
        bindPreferenceSwitch(writeStorageSwitch, PreferenceKey2.WRITE_EXTERNAL_STORAGE);
        // A CompoundButton keeps a single checked-change listener. So this listener, set after
        // bindPreferenceSwitch, is the one that runs on later changes.
        writeStorageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the option on needs storage permission. Example: without the permission,
                // checkPermissions returns false and the switch is flipped back off. That
                // re-enters this listener with false and stores false. If the permission is
                // granted later, the callback registered in onCreate stores true and checks the
                // switch.
                if (isChecked) {
                    if (storageController.checkPermissions(AppPreferenceActivity.this)) {
                        PreferencesProvider.getAppPreferences().setBoolean(PreferenceKey2.WRITE_EXTERNAL_STORAGE, true);
                        // The storage directory is created when the option turns on, never when it
                        // turns off.
                        createStorageDirectory();
                    } else {
                        writeStorageSwitch.setChecked(!isChecked);
                    }
                } else {
                    PreferencesProvider.getAppPreferences().setBoolean(PreferenceKey2.WRITE_EXTERNAL_STORAGE, false);
                }
            }
        });
        // The notify and attract-icon switches are bound by hand: each reads its state from the
        // preference, then writes the checked value back on every change.
        CompoundButton notifySwitch = (CompoundButton) findViewById(R.id.preferences_app_notify_view_check);
        notifySwitch.setChecked(PreferencesProvider.getAppPreferences().getBoolean(PreferenceKey2.NOTIFY_VIEW));
        notifySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PreferencesProvider.getAppPreferences().setBoolean(PreferenceKey2.NOTIFY_VIEW, true);
                } else {
                    PreferencesProvider.getAppPreferences().setBoolean(PreferenceKey2.NOTIFY_VIEW, false);
                }
            }
        });

        CompoundButton speedButton = (CompoundButton) findViewById(R.id.preferences_app_floater_speedmeter_view_check);
        bindPreferenceSwitch(speedButton, PreferenceKey2.NOTIFY_SPEEDMETER_VIEW);

        CompoundButton attractSwitch = (CompoundButton) findViewById(R.id.preferences_app_attract_icon_view_check);
        attractSwitch.setChecked(PreferencesProvider.getAppPreferences().getBoolean(PreferenceKey2.ATTRACT_FLOATING_ICON));
        attractSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PreferencesProvider.getAppPreferences().setBoolean(PreferenceKey2.ATTRACT_FLOATING_ICON, true);
                } else {
                    PreferencesProvider.getAppPreferences().setBoolean(PreferenceKey2.ATTRACT_FLOATING_ICON, false);
                }
            }
        });

        CompoundButton autorunSwitch = (CompoundButton) findViewById(R.id.preferences_app_autorun);
        bindPreferenceSwitch(autorunSwitch, PreferenceKey2.APP_AUTO_RUN);

        CompoundButton autorunGmapsSwitch = (CompoundButton) findViewById(R.id.preferences_app_autostart_gmaps);
        bindPreferenceSwitch(autorunGmapsSwitch, PreferenceKey2.APP_AUTO_RUN_GMAPS);

        gpsResetButton = (Button) findViewById(R.id.preferences_app_gps_reset_button);
        // The callback is set after checkPermissions, so it only serves a permission answer that
        // arrives later. When the permission is already held, the reset runs at once.
        gpsResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean permissionGranted = gpsController.checkPermissions(AppPreferenceActivity.this);
                gpsController.setCallback(this::resetGpsFromListener);
                if (permissionGranted) {
                    resetGpsData();
                }
            }

            // A named helper, so the permission callback can be a method reference from inside
            // this anonymous listener.
            private void resetGpsFromListener() {
                resetGpsData();
            }
        });

        hotWordSwitch = (CompoundButton) findViewById(R.id.preferences_hot_word);
        bindPreferenceSwitch(hotWordSwitch, PreferenceKey2.APP_HOT_WORD_ENABLED);
        // The permission callback only checks the switch. That re-enters onHotWordSwitchChanged,
        // which then finds RECORD_AUDIO granted and stores the flag.
        hotWordController.setCallback(this::onHotWordPermissionGranted);
        // This lambda replaces any checked listener that bindPreferenceSwitch set, because the
        // switch holds only one.
        hotWordSwitch.setOnCheckedChangeListener((button, shouldCheck) -> this.onHotWordSwitchChanged(button, shouldCheck));

        hotWordLevelContainer = findViewById(R.id.preferences_app_hot_word_level_container);
        View hotWordSeparator = findViewById(R.id.preferences_app_hot_word_level_layout_separator);
        // Hot word is offered only when the default locale's language code is pl. For any other
        // language, its rows are hidden and the stored flag is forced off each time the screen is
        // created.
        if (!Locale.getDefault().getLanguage().equals("pl")) {
            findViewById(R.id.preferences_app_hot_word_layout).setVisibility(View.GONE);
            hotWordLevelContainer.setVisibility(View.GONE);
            hotWordSeparator.setVisibility(View.GONE);
            PreferencesProvider.getAppPreferences().setBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED, false);
        }

        Spinner obdSpinner = (Spinner) findViewById(R.id.preferences_obd_spinner);
        ObdConnectionProtocol[] protocols = ObdConnectionProtocol.values();
        // The adapter lists the protocols in ObdConnectionProtocol.values() order, which the
        // stored index depends on.
        ArrayAdapter<ObdConnectionProtocol> obdAdapter = new ArrayAdapter<>(
                this, R.layout.preference_spinner_item, protocols);
        obdAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
        obdSpinner.setAdapter(obdAdapter);
        // The stored int is used as an index into ObdConnectionProtocol.values(), so reordering that enum
        // changes what existing stored values mean.
        obdSpinner.setSelection(PreferencesProvider.getAppPreferences().getInt(PreferenceKey2.APP_PREFERENCES_OBD_PROTOCOL));
        obdSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        // The position is saved as is and must stay in step with the order of
                        // ObdConnectionProtocol.values().
                        PreferencesProvider.getAppPreferences().setInt(PreferenceKey2.APP_PREFERENCES_OBD_PROTOCOL, pos);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
        setTitle(R.string.preferences_app);
        // A null customization keeps the close option visible.
        if (AppConfig.getCustomization() != null && AppConfig.getCustomization().isCloseOptionHidden()) {
            findViewById(R.id.preferences_app_closeSeparator).setVisibility(View.GONE);
            findViewById(R.id.preferences_app_closeLayout).setVisibility(View.GONE);
        }
        // The autorun rows follow the feature flag in both directions, so their visibility in the
        // layout file does not decide the result.
        if (AppConfig.getFeatures().isAutorunAvailable()) {
            findViewById(R.id.preferences_app_autorunSeparator).setVisibility(View.VISIBLE);
            findViewById(R.id.preferences_app_autorun_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.preferences_app_autorunSeparator).setVisibility(View.GONE);
            findViewById(R.id.preferences_app_autorun_layout).setVisibility(View.GONE);
        }
        // The OBD rows are hidden in every case, even though the spinner and its listener are set
        // up above.
        findViewById(R.id.preferences_obd_container).setVisibility(View.GONE);
        findViewById(R.id.preferences_obd_separator).setVisibility(View.GONE);

        // Lite and restricted builds lose both hot-word rows and their separators, whatever the
        // locale check above decided.
        if (AppConfig.isLite() || AppConfig.isRestrictedVersion()) {
            findViewById(R.id.preferences_app_hot_word_layout).setVisibility(View.GONE);
            findViewById(R.id.preferences_app_hot_word_layout_separator).setVisibility(View.GONE);
            hotWordLevelContainer.setVisibility(View.GONE);
            hotWordSeparator.setVisibility(View.GONE);
        }

        // Registered here and unregistered in onDestroy. It drives onSharedPreferenceChanged for
        // every key written to the default preferences.
        PreferencesProvider.getAppPreferences().getDefaultPreferences().registerOnSharedPreferenceChangeListener(this);

        hotWordLevelSpinner = (Spinner) findViewById(R.id.preferences_hot_word_spinner);
        String[] options = getResources().getStringArray(R.array.preferences_app_hot_word_level_array);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.preference_spinner_item, options);
        adapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
        hotWordLevelSpinner.setAdapter(adapter);
        // The stored threshold is used directly as a position in the level array resource.
        hotWordLevelSpinner.setSelection(PreferencesProvider.getAppPreferences().getInt(PreferenceKey2.VOICE_SPEECH_THRESHOLD));
        hotWordLevelSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        // The comparison skips a selection callback that only reports the value
                        // already stored, such as the one after setSelection above. Only a real
                        // change stores the position and posts a TrackingHolder with a null mode,
                        // followed by one with TrackingMode.CONTINUOUS, in that order.
                        if (pos != PreferencesProvider.getAppPreferences().getInt(PreferenceKey2.VOICE_SPEECH_THRESHOLD)) {
                            PreferencesProvider.getAppPreferences().setInt(PreferenceKey2.VOICE_SPEECH_THRESHOLD, pos);
                            EventBus.postEvent(new TrackingHolder(null), false);
                            EventBus.postEvent(new TrackingHolder(TrackingMode.CONTINUOUS), false);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
        // A false resource boolean hides the rotation block.
        if (!AppContext.getContext().getResources().getBoolean(R.bool.appPreferenceRotationLayoutEnabled)) {
            rotationLayout.setVisibility(View.GONE);
        }
        hotWordLevelSpinner.setEnabled(PreferencesProvider.getAppPreferences().getBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED));
        // Lite builds hide the sync row and do not fill the last-sync text at creation. Other
        // builds fill it at once from the stored timestamp and failure flag.
        if (AppConfig.isLite()) {
            findViewById(R.id.preferences_syncLayout).setVisibility(View.GONE);
        } else {
            updateLastSyncText();
        }

        AppCompatSpinner language = (AppCompatSpinner) findViewById(R.id.preferences_language);
        // The spinner entries come from LanguageOption.getSpinnerNames. The position-to-option
        // arithmetic below depends on their order.
        String[] spinnerElements = LanguageOption.getSpinnerNames(this);
        ArrayAdapter<String> speedAdapter = new ArrayAdapter<>(this, R.layout.preference_spinner_item, spinnerElements);
        speedAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
        language.setAdapter(speedAdapter);
        language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner index is one less than the value passed to LanguageOption.invoke and
                // the ordinal used for selection. For example, position 0 is compared via
                // invoke(1), and the current ordinal 3 selects position 2.
                if (LanguageOption.invoke(position + 1) != LanguageSwitcher.getSelectedLanguage()) {
                    // An open dialog with this tag means a choice is still pending, so a further
                    // selection opens nothing. The battery dialog shows under the same tag, so it
                    // blocks this one too.
                    if (getSupportFragmentManager().findFragmentByTag("SimpleDialogFragment.TAG") != null) {
                        return;
                    }
                    SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(AppPreferenceActivity.this);
                    builder.setStyle(R.style.AppCompatDialogStyle);
                    builder.setMessage(R.string.change_language_dialog_subscription);
                    builder.setPositiveBtnText(R.string.yes_text);
                    // Only the positive action applies the language. The negative action just
                    // dismisses, and in both cases the dismiss action then moves the spinner to
                    // the current language.
                    builder.setPositiveAction(dialog -> {
                        LanguageSwitcher.setLanguage(LanguageOption.invoke(position + 1), getApplicationContext());
                        return Unit.INSTANCE;
                    });
                    builder.setNegativeBtnText(R.string.cancel_text);
                    builder.setNegativeAction(dialog -> {
                        dialog.dismiss();
                        return Unit.INSTANCE;
                    });
                    builder.setDismissAction(dialog -> {
                        // Closing the dialog puts the spinner on the current language (the new one once
                        // confirmed).
                        language.setSelection(LanguageSwitcher.getSelectedLanguage().ordinal() - 1);
                        return Unit.INSTANCE;
                    });
                    builder.build().show(getSupportFragmentManager(), "SimpleDialogFragment.TAG");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The selection is set after the listener, so the first callback compares against the
        // language already in use.
        language.setSelection(LanguageSwitcher.getSelectedLanguage().ordinal() - 1);

        AppCompatSpinner batterySaveSpinner = (AppCompatSpinner) findViewById(R.id.preferences_batterySave);
        // The order of these three labels fixes the positions: 0 off, 1 automatic, 2 on. Positions
        // 0 and 1 are stored directly as the mode.
        String[] items = {getString(R.string.turned_off),
                getString(R.string.automatic_battery_save),
                getString(R.string.turned_on_save_battery)};
        ArrayAdapter<String> batteryAdapter = new ArrayAdapter<>(this, R.layout.preference_spinner_item, items);
        batteryAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
        batterySaveSpinner.setAdapter(batteryAdapter);
        // When nothing is stored, the default of 1 selects the automatic entry. Passing false
        // moves the selection without animation.
        batterySaveSpinner.setSelection(PreferencesProvider.getAppPreferences().getIntOrDefault(PreferenceKey2.BATTERY_SAVE_MODE, 1), false);
        batterySaveSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Index 2 needs confirmation first. Confirming stores
                // RouteOptimizationMode.STANDARD.ordinal(), not the position. Cancelling puts the
                // spinner back on the stored value.
                if (position == 2) {
                    // This dialog uses the same fragment tag as the language dialog.
                    SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(AppPreferenceActivity.this);
                    builder.setStyle(R.style.AppCompatDialogStyle);
                    builder.setMessage(R.string.saving_battery_dialog_msg);
                    builder.setPositiveBtnText(R.string.yes_text);
                    builder.setPositiveAction(dialog -> {
                        PreferencesProvider.getAppPreferences().setInt(PreferenceKey2.BATTERY_SAVE_MODE, RouteOptimizationMode.STANDARD.ordinal());
                        dialog.dismiss();
                        return Unit.INSTANCE;
                    });
                    builder.setNegativeBtnText(R.string.cancel_text);
                    builder.setNegativeAction(dialog -> {
                        dialog.dismiss();
                        // Cancel reads the stored mode with getInt, not with the default-of-1 read
                        // used when the screen opens.
                        batterySaveSpinner.setSelection(PreferencesProvider.getAppPreferences()
                                .getInt(PreferenceKey2.BATTERY_SAVE_MODE));
                        return Unit.INSTANCE;
                    });
                    builder.build().show(getSupportFragmentManager(), "SimpleDialogFragment.TAG");
                } else {
                    PreferencesProvider.getAppPreferences().setInt(PreferenceKey2.BATTERY_SAVE_MODE, position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ((LinearLayout) findViewById(R.id.preferences_syncLayout)).setOnClickListener(v -> {
            toggleSync(syncSwitch, v);
        });

        RelativeLayout closeLayout = (RelativeLayout) findViewById(R.id.preferences_app_closeLayout);
        View closeSeparator = findViewById(R.id.preferences_app_closeSeparator);
        closeLayout.setOnClickListener(v -> toggleAutoClose(closeSwitch, v));

        RelativeLayout notifyLayout = (RelativeLayout) findViewById(R.id.preferences_app_notify_view_layout);
        View notifySeparator = findViewById(R.id.preferences_app_notifySeparator);
        notifyLayout.setOnClickListener(v -> toggleNotify(notifySwitch, v));

        ((RelativeLayout) findViewById(R.id.preferences_app_floater_speedmeter_view_layout)).setOnClickListener(v -> toggleSpeedmeter(speedButton, v));
        ((RelativeLayout) findViewById(R.id.preferences_app_attract_icon_layput)).setOnClickListener(v -> toggleAttractIcon(attractSwitch, v));
        ((RelativeLayout) findViewById(R.id.preferences_app_autorun_layout)).setOnClickListener(v -> toggleAutorun(autorunSwitch, v));
        ((RelativeLayout) findViewById(R.id.preferences_app_write_external_storage_layout)).setOnClickListener(this::toggleWriteStorage);
        ((RelativeLayout) findViewById(R.id.preferences_app_drive_detect_layout)).setOnClickListener(v -> toggleDriveDetect(driveSwitch, v));
        ((RelativeLayout) findViewById(R.id.preferences_app_gps_reset_header_container)).setOnClickListener(this::resetGps);
        ((RelativeLayout) findViewById(R.id.preferences_app_hot_word_layout)).setOnClickListener(this::toggleHotWord);
        ((LinearLayout) findViewById(R.id.preferences_app_hot_word_level_container)).setOnClickListener(this::openHotWordLevel);
        ((LinearLayout) findViewById(R.id.preferences_obd_container)).setOnClickListener(v -> openSpinner(obdSpinner, v));
        ((RelativeLayout) findViewById(R.id.preferences_app_restore_previous_state_layout)).setOnClickListener(v -> clickButton(restoreButton, v));
        ((RelativeLayout) findViewById(R.id.preferences_language_layout)).setOnClickListener(v -> openLanguageSpinner(language, v));

        RelativeLayout gmapsLayout = (RelativeLayout) findViewById(R.id.preferences_app_autostart_gmaps_layout);
        // The row toggles the switch, and the switch's listener below routes every change through
        // applyGmapsAutoRun.
        gmapsLayout.setOnClickListener(v -> toggleCheck(autorunGmapsSwitch, v));
        // This listener replaces any set by bindPreferenceSwitch, because a switch keeps only one.
        autorunGmapsSwitch.setOnCheckedChangeListener((button, shouldCheck) -> this.applyGmapsAutoRun(button, shouldCheck));
        View gmapsSeparator = findViewById(R.id.preferences_app_autostart_gmaps_layout_separator);
        // No GMAPS participation, just disable it
        if (!RemoteConfigRegistry.getSelectedPrefs().getBoolean(FeatureConfig.GMAPS_PARTICIPATION)) {
            gmapsLayout.setVisibility(View.GONE);
            gmapsSeparator.setVisibility(View.GONE);
            PreferencesProvider.getAppPreferences().setBoolean(PreferenceKey2.APP_AUTO_RUN_GMAPS, false);
        }

        // Restricted builds hide four more blocks and their separators. This step runs last, so it
        // overrides any visibility chosen earlier in onCreate.
        if (AppConfig.isRestrictedVersion()) {
            notifyLayout.setVisibility(View.GONE);
            notifySeparator.setVisibility(View.GONE);
            rotationLayout.setVisibility(View.GONE);
            rotationSeparator.setVisibility(View.GONE);
            restoreStateLayout.setVisibility(View.GONE);
            restoreStateSeparator.setVisibility(View.GONE);
            closeLayout.setVisibility(View.GONE);
            closeSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * Storage permission callback. It stores true and creates the directory before checking the
     * switch, and the check then re-enters the switch's checked listener.
     */
    private void onStoragePermissionGranted() {
        PreferencesProvider.getAppPreferences().setBoolean(PreferenceKey2.WRITE_EXTERNAL_STORAGE, true);
        createStorageDirectory();
        writeStorageSwitch.setChecked(true);
    }


    /**
     * Hot-word permission callback. Checking the switch re-enters onHotWordSwitchChanged, which
     * now finds RECORD_AUDIO granted.
     */
    private void onHotWordPermissionGranted() {
        hotWordSwitch.setChecked(true);
    }

    private void onHotWordSwitchChanged(CompoundButton button, boolean shouldCheck) {
        // A result other than 0 (PackageManager.PERMISSION_GRANTED) means the app cannot record
        // audio. In that case the switch is unchecked, the hot-word request is asked, and nothing
        // is stored.
        int checkSelfHotwordPermission = ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO");
        if (checkSelfHotwordPermission != 0) {
            hotWordSwitch.setChecked(false);
            hotWordController.checkPermissions(this);
            return;
        }

        // With the permission held, the flag is stored and the level container is shown or hidden
        // to match. hotWordEnabled mirrors the same value for onHotWordEvent.
        PreferencesProvider.getAppPreferences().setBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED, shouldCheck);
        hotWordSwitch.setEnabled(!shouldCheck);
        if (!shouldCheck) {
            hotWordLevelContainer.setVisibility(View.GONE);
        } else {
            hotWordLevelContainer.setVisibility(View.VISIBLE);
        }

        hotWordEnabled = shouldCheck;
    }

    /**
     * Row-click helper: it flips the control it is given, so that control's listener does the
     * work. The View argument only fits the click-listener shape, and the helpers below follow the
     * same pattern.
     */
    private static void toggleSync(CompoundButton sync, View v) {
        sync.setChecked(!sync.isChecked());
    }

    private static void toggleAutoClose(CompoundButton closeSwitch, View v) {
        closeSwitch.setChecked(!closeSwitch.isChecked());
    }

    private static void toggleNotify(CompoundButton button, View v) {
        button.setChecked(!button.isChecked());
    }

    private static void toggleSpeedmeter(CompoundButton button, View v) {
        button.setChecked(!button.isChecked());
    }

    private static void toggleAttractIcon(CompoundButton button, View v) {
        button.setChecked(!button.isChecked());
    }

    private static void toggleAutorun(CompoundButton button, View v) {
        button.setChecked(!button.isChecked());
    }

    private void toggleWriteStorage(View v) {
        writeStorageSwitch.setChecked(!writeStorageSwitch.isChecked());
    }

    private static void toggleDriveDetect(CompoundButton button, View v) {
        button.setChecked(!button.isChecked());
    }

    /**
     * performClick runs the GPS button's listener, including its permission check.
     */
    private void resetGps(View v) {
        gpsResetButton.performClick();
    }

    private void toggleHotWord(View v) {
        hotWordSwitch.setChecked(!hotWordSwitch.isChecked());
    }

    /**
     * performClick opens the spinner's dropdown as if the spinner itself were tapped.
     */
    private void openHotWordLevel(View v) {
        hotWordLevelSpinner.performClick();
    }

    private static void openSpinner(Spinner spinner, View v) {
        spinner.performClick();
    }

    private static void clickButton(Button button, View v) {
        button.performClick();
    }

    private static void openLanguageSpinner(AppCompatSpinner language, View v) {
        language.performClick();
    }

    private static void toggleCheck(CompoundButton button, View v) {
        button.setChecked(!button.isChecked());
    }

    /**
     * The recognizer is created once per activity and reused across toggles. Accessibility is
     * asked for only while it is off and the flag just written is still true.
     */
    private void applyGmapsAutoRun(CompoundButton button, boolean shouldCheck) {
        PreferencesProvider.getAppPreferences().setBoolean(PreferenceKey2.APP_AUTO_RUN_GMAPS, shouldCheck);
        if (activityRecognizer == null) {
            activityRecognizer = new ActivityRecognitionController(this);
        }
        if (shouldCheck) {
            activityRecognizer.enable();
            if (AccessibilityUtil.isAccessibilityDisabled(this) && PreferencesProvider.getAppPreferences().getBoolean(PreferenceKey2.APP_AUTO_RUN_GMAPS)) {
                AccessibilityUtil.showAccessibilityDialog(this);
            }
        } else {
            activityRecognizer.disable();
        }
    }

    private void createStorageDirectory() {
        // The directory path comes from StorageUtils.getStoragePath. mkdir creates that single
        // directory level only when it is missing, and an existing directory is left alone.
        final File mediaStorageDir = new File(StorageUtils.getStoragePath());
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        }
    }

    /**
     * Sends three GPS provider extra commands in order. delete_aiding_data clears the stored
     * assistance data, and force_xtra_injection and force_time_injection request fresh XTRA and
     * time data. Each boolean result is only logged. The toast, the disabling of the button and
     * the analytics click follow whatever the results were.
     */
    private void resetGpsData() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER, "delete_aiding_data", null);
        Logger.d("LocationManager - delete_aiding_data: " + ok);

        final Bundle bundle = new Bundle();
        ok = locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER, "force_xtra_injection", bundle);
        Logger.d("LocationManager - force_xtra_injection: " + ok);

        ok = locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER, "force_time_injection", bundle);
        Logger.d("LocationManager - force_time_injection: " + ok);
        Toast.makeText(getApplicationContext(), R.string.gps_reset, Toast.LENGTH_SHORT).show();
        // Disabled, so the reset runs at most once per instance of this screen.
        gpsResetButton.setEnabled(false);
        Analytics2.logClick(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this, gpsResetButton);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        PreferencesProvider.getAppPreferences().getDefaultPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    private void applyOrientation(OrientationUtil.Orientation orientation) {
        // Stores getValue(), not the ordinal, to match the valueOf read in onCreate. It then calls
        // ActivityNavigator.restart on this activity.
        PreferencesProvider.getAppPreferences().setInt(PreferenceKey2.APP_ORIENTATION_TYPE, orientation.getValue());
        ActivityNavigator.restart(this);
    }

    @Override
    protected void onPreferenceValueChanged(PreferenceKey2 preferenceKey, boolean enabled) {
        super.onPreferenceValueChanged(preferenceKey, enabled);
        if (preferenceKey == PreferenceKey2.APP_SAVE_BATTERY) {
        }
    }

    /**
     * This runs from onStart, so a BackupServiceCommunication is posted every time the screen becomes visible.
     */
    protected void resume() {
        // Posts a BackupServiceCommunication that carries this activity, which implements
        // BackupCallback.
        EventBus.postEvent(new BackupServiceCommunication(this), false);
        if (!hotWordSwitch.isChecked()) {
            hotWordLevelContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // findKey maps the raw string to a PreferenceKey2 and gives null for keys it does not
        // know. The analytics branches compare the raw key with the toString of two keys.
        PreferenceKey2 preferenceKey = PreferencesProvider.getAppPreferences().findKey(key);
        if (key.equals(PreferenceKey2.APP_CLOSE_WITHOUT.toString())) {
            Analytics2.logPreferenceClick(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this, PreferenceKey2.APP_CLOSE_WITHOUT);
        } else if (key.equals(PreferenceKey2.NOTIFY_VIEW.toString())) {
            Analytics2.logPreferenceClick(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this, PreferenceKey2.NOTIFY_VIEW);
        }
        // Keeps the switch in step when the flag is written elsewhere, as onHotWordEvent and the
        // DVR dialog outcomes do. setChecked with an unchanged state fires no listener, so this
        // does not call itself again and again.
        if (preferenceKey != null && preferenceKey == PreferenceKey2.APP_HOT_WORD_ENABLED) {
            hotWordSwitch.setChecked(PreferencesProvider.getAppPreferences().getBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED));
        }
    }

    private void onHotWordEvent(RecognizerEvent event) {
        // The handling runs through UiThread.post. Only the HOT_WORD mode is acted on, and a null
        // mode or any other mode changes nothing.
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                if (event.getMode() != null) {
                    // A new DvrManager is built for each event to read the current sound-recording
                    // setting.
                    DvrManager dvrManager = new DvrManager(AppPreferenceActivity.this);
                    switch (event.getMode()) {
                        case HOT_WORD:
                            switch (event.getState()) {
                                case STARTED:
                                    // With DVR sound recording on, a MuteSoundDialog is created
                                    // with this activity, the flag is stored as off, and the level
                                    // spinner is disabled.
                                    if (dvrManager.isSoundRecordingEnabled()) {
                                        new MuteSoundDialog(AppPreferenceActivity.this, AppPreferenceActivity.this);
                                        PreferencesProvider.getAppPreferences().setBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED, false);
                                        hotWordLevelSpinner.setEnabled(false);
                                        break;
                                    }
                                    // With recording off, both the level spinner and the switch
                                    // are enabled.
                                    hotWordLevelSpinner.setEnabled(true);
                                    hotWordSwitch.setEnabled(true);
                                    break;
                                case ERROR:
                                    // ERROR with recording on behaves like STARTED with recording
                                    // on. With recording off there is no break, so control
                                    // continues into the STOPPED case.
                                    if (dvrManager.isSoundRecordingEnabled()) {
                                        new MuteSoundDialog(AppPreferenceActivity.this, AppPreferenceActivity.this);
                                        PreferencesProvider.getAppPreferences().setBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED, false);
                                        hotWordLevelSpinner.setEnabled(false);
                                        break;
                                    }
                                case STOPPED:
                                    // Example: hot word was turned on on this screen, so
                                    // hotWordEnabled is true, and the recognizer stops or errors
                                    // with recording off. Both the switch and the level spinner
                                    // are then disabled.
                                    if (hotWordEnabled) {
                                        hotWordLevelSpinner.setEnabled(false);
                                        hotWordSwitch.setEnabled(false);
                                    }

                                    break;
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Events are subscribed here and dropped in onStop, so recognizer updates reach this
        // screen only while it is started.
        eventsReceiver.subscribeTo(RecognizerEvent.class, this::onHotWordEvent);
        if (!hotWordSwitch.isChecked()) {
            hotWordLevelContainer.setVisibility(View.GONE);
        }
        // resume repeats the visibility check and posts the backup communication each time the
        // screen starts.
        resume();
    }

    @Override
    public void onDvrSoundSelect() {
        // Stores the flag as off and disables both controls. The shared-preference listener then
        // unchecks the switch.
        PreferencesProvider.getAppPreferences().setBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED, false);
        hotWordLevelSpinner.setEnabled(false);
        hotWordSwitch.setEnabled(false);
    }

    @Override
    public void onAssistantSelect() {
        // Turns DVR sound recording off and hot word on, the reverse of onDvrSoundSelect.
        DvrManager dvrManager = new DvrManager(this);
        dvrManager.setSoundRecordingEnabled(false);
        PreferencesProvider.getAppPreferences().setBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED, true);
        hotWordLevelSpinner.setEnabled(true);
        hotWordSwitch.setEnabled(true);
    }

    /**
     * On backup send.
     *
     * @param view the view
     */
    public void onBackupSend(View view) {
        /**
         * Prevent from sending backup till 15 mins after last request.
         */
        long lastAttemptTimestamp = PreferencesProvider.getAppPreferences().getLong(PreferenceKey2.BACKUP_LAST_MANUAL_SEND_TIMESTAMP);
        if ((lastAttemptTimestamp + TimeUnit.MINUTES.toMillis(15)) < Clock2.getServerTime()) {
            Toast.makeText(getApplicationContext(), R.string.preferences_cloud_backup_progress, Toast.LENGTH_LONG).show();
            // This activity is passed as the callback. onBackupDone and onBackupFail react only to
            // results of type SEND.
            BackupTrigger.enqueueOperation(BackupOperationType.SEND, true, this);
        } else {
            Toast.makeText(getApplicationContext(), R.string.preferences_cloud_too_many_attempts, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackupDone(BackupOperationType type, NamedItem result) {
        // Only SEND results show a toast and refresh the text; other operation types are ignored.
        if (type == BackupOperationType.SEND) {
            UiThread.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppPreferenceActivity.this, R.string.backup_success, Toast.LENGTH_SHORT).show();
                    updateLastSyncText();
                }
            });
        }
    }

    @Override
    public void onBackupFail(BackupOperationType type) {
        if (type == BackupOperationType.SEND) {
            // A failure also refreshes the text, so a failure flag stored by the backup side shows
            // up through the highlighted template.
            UiThread.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppPreferenceActivity.this, R.string.backup_fail, Toast.LENGTH_SHORT).show();
                    updateLastSyncText();
                }
            });
        }
    }

    private void updateLastSyncText() {
        // A timestamp of 0 or less keeps the never string. sendRequestFailed picks the highlighted
        // template. Both templates take the date or never text as their argument and are parsed as
        // HTML.
        boolean sendRequestFailed = PreferencesProvider.getAppPreferences().getBoolean(PreferenceKey2.BACKUP_SEND_REQUEST_FAILED);
        String lastSyncDateStr = getString(R.string.backup_sync_never);
        long millis = PreferencesProvider.getAppPreferences().getLong(PreferenceKey2.BACKUP_LAST_SEND_TIMESTAMP);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        if (millis > 0) {
            lastSyncDateStr = dateFormat.format(cal.getTime());
        }
        Spanned lastSyncText = sendRequestFailed ? Html.fromHtml(getString(R.string.preferences_app_sync_last_highlighted, lastSyncDateStr)) : Html.fromHtml(getString(R.string.preferences_app_sync_last, lastSyncDateStr));
        syncLastView.setText(lastSyncText);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Undoes the subscription made in onStart and uninitializes the three permission requests
        // created in onCreate.
        eventsReceiver.unsubscribeAll();
        hotWordController.uninitialize();
        storageController.uninitialize();
        gpsController.uninitialize();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // All three requests receive every result. Which of them acts depends on how each one
        // handles the request code.
        storageController.onRequestPermissionsResult(requestCode, permissions, grantResults);
        hotWordController.onRequestPermissionsResult(requestCode, permissions, grantResults);
        gpsController.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
