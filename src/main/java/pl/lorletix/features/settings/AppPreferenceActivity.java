/*
 * Builds the app-wide settings screen and keeps each control in step with the preference store
 * from AppPreferencesHolder. onCreate looks up every view, binds switches and spinners to
 * preference keys, and makes whole rows forward taps to their switch or spinner. Runtime
 * permissions for storage, audio and location go through three PermissionRequest objects; their
 * grant callbacks re-apply the user's choice once access is given. Backup results and hot-word
 * recognizer events arrive through callbacks and the event bus, and are posted to the UI thread
 * before they touch views. A shared-preference listener, registered in onCreate and removed in
 * onDestroy, re-syncs the hot-word switch when that flag is written from elsewhere.
 */
package pl.lorletix.features.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.events2.EventBus;
import app.events2.EventReceiver;
import app.drive.session.RecognitionMode;
import app.drive.session.TrackingHolder;
import app.drive.session.TrackingMode;
import app.log2.AppLogger;
import app.permission.ui.PermissionRequester;
import app.permission.ui.PermissionRequester.PermissionRequest;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.backup.model2.RouteOptimizationMode;
import app.callback.BackupCallback;
import app.callback.BackupEventListener;
import app.backup.model.BackupOperationType;
import app.backup.model.BackupServiceCommunication;
import app.backup.model.NamedItem;
import app.roadservice.model.ObdConnectionProtocol;
import app.accessibility.SimpleDialogFragment;
import app.language.LanguageOption;
import app.language.LanguageSwitcher;
import app.device.Clock2;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import app.device.UsageStatsUtils;
import dvr.recorder.DvrSettings;
import app.core.client.android.main.speech.event.RecognizerEvent;
import app.settings2.AutostartDialogs;
import app.settings2.BaseSettingsActivity;
import app.dvr.dialog.MuteSoundDialog;

/**
 * Settings activity that also acts as the backup callback target and as the listener for the
 * choice between voice assistant and DVR audio.
 */
@Keep
public class AppPreferenceActivity extends BaseSettingsActivity implements OnSharedPreferenceChangeListener, BackupEventListener, BackupCallback {
    /**
     * Static, so it is shared by every instance of this activity; the hot-word switch sets it to
     * its checked state, and a STOPPED recognizer event disables the hot-word controls only while
     * it is true.
     */
    public static boolean wasRecognitionStarted;
    /**
     * Shows the last backup send date, formatted by dateFormat; filled by fillLastSync.
     */
    private TextView backupDateText;
    private SimpleDateFormat dateFormat;
    private CompoundButton hotWord;
    /**
     * Row holding the hot-word sensitivity spinner; it is hidden whenever the hot-word switch is
     * off.
     */
    private View hotWordLevelContainer;
    /**
     * Receives RecognizerEvent between onStart and onStop.
     */
    private final EventReceiver eventsReceiver = new EventReceiver(this);
    /**
     * Requesters for location (GPS reset), audio (hot word) and storage (external storage switch),
     * created in onCreate; every permission result is forwarded to all three.
     */
    private PermissionRequest locationPermissionManager;
    private Button resetGps;
    private Spinner spinnerHotWord;
    private PermissionRequest voiceAssistancePermissionManager;
    private CompoundButton writeExternalStorage;
    private PermissionRequest writeExternalStoragePermission;

    /**
     * Creates the directory returned by getSdPath when it does not exist yet. mkdir makes only the
     * last path segment, and its result is not checked.
     */
    private void createFolder() {
        File dir = new File(getSdPath());
        if (!dir.exists()) {
            dir.mkdir();
        }
    }

    /**
     * Renders the last backup send line. A stored timestamp of 0 or less keeps the "never" text; a
     * positive value is formatted as dd.MM.yyyy. If the last send failed, the highlighted string
     * is used. Both strings take the date as an argument and are parsed as HTML, so their
     * resources may hold markup.
     */
    private void fillLastSync() {
        boolean wasFailed = AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.BACKUP_SEND_REQUEST_FAILED);
        String lastServerDate = getString(R.string.backup_sync_never);
        long lastServerSendDate = AppPreferencesHolder.getAppPreferences().getLongPref(PreferenceKey2.BACKUP_LAST_SEND_TIMESTAMP);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lastServerSendDate);
        if (lastServerSendDate > 0) {
            lastServerDate = this.dateFormat.format(calendar.getTime());
        }
        Spanned lastSync;
        if (wasFailed) {
            lastSync = Html.fromHtml(getString(R.string.preferences_app_sync_last_highlighted, new Object[]{lastServerDate}));
        } else {
            lastSync = Html.fromHtml(getString(R.string.preferences_app_sync_last, new Object[]{lastServerDate}));
        }
        this.backupDateText.setText(lastSync);
    }

    /**
     * Sends three extra commands to the "gps" provider: clear aiding data, then force XTRA and
     * time injection. It logs each boolean result and shows a toast. It then disables the button,
     * so a reset can run once per activity instance.
     */
    private void resetGps() {
        LocationManager mlocManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        AppLogger.logDebug("LocationManager - delete_aiding_data: " + mlocManager.sendExtraCommand("gps", "delete_aiding_data", null));
        Bundle parameters = new Bundle();
        // The same empty Bundle is passed to both injection commands.
        AppLogger.logDebug("LocationManager - force_xtra_injection: " + mlocManager.sendExtraCommand("gps", "force_xtra_injection", parameters));
        AppLogger.logDebug("LocationManager - force_time_injection: " + mlocManager.sendExtraCommand("gps", "force_time_injection", parameters));
        Toast.makeText(getApplicationContext(), R.string.gps_reset, Toast.LENGTH_SHORT).show();
        this.resetGps.setEnabled(false);
    }

    /**
     * The path from getStorage plus the app folder name from resources, with a trailing slash,
     * e.g. "<storage>/<folder>/".
     */
    public String getSdPath() {
        return getStorage() + "/" + getResources().getString(R.string.pelnodex_sd_path) + "/";
    }

    /**
     * Uses the second non-null external files directory only when three things hold: the storage
     * permission is granted, the WRITE_EXTERNAL_STORAGE preference is on, and that directory is
     * writable. In every other case it falls back to the internal files directory.
     */
    public String getStorage() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.WRITE_EXTERNAL_STORAGE)) {
            File[] files = ContextCompat.getExternalFilesDirs(this, null);
            // Null entries, which stand for unavailable volumes, are dropped first, so index 1
            // means the second available directory and not the second slot. Example: [primary,
            // null] gives a list of size 1, so the internal directory is returned.
            ArrayList<File> s = new ArrayList();
            for (File f : files) {
                if (f != null) {
                    s.add(f.getAbsoluteFile());
                }
            }
            if (s.size() > 1) {
                if (s.get(1).canWrite()) {
                    return s.get(1).getAbsolutePath();
                }
            }
            return getFilesDir().getAbsolutePath();
        }
        return getFilesDir().getAbsolutePath();
    }

    @Override
    public void onAssistantSelect() {
        new DvrSettings(this).setAudioEnabled(false);
        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.APP_HOT_WORD_ENABLED, true);
        this.spinnerHotWord.setEnabled(true);
        this.hotWord.setEnabled(true);
    }

    @Override
    public void onBackupDone(BackupOperationType backupOperationType, NamedItem backupData) {
        if (backupOperationType == BackupOperationType.SEND) {
            UiThread.post(new Runnable() {
                public void run() {
                    Toast.makeText(AppPreferenceActivity.this, R.string.backup_success, Toast.LENGTH_SHORT).show();
                    AppPreferenceActivity.this.fillLastSync();
                }
            });
        }
    }

    @Override
    public void onBackupFail(BackupOperationType backupOperationType) {
        if (backupOperationType == BackupOperationType.SEND) {
            UiThread.post(new Runnable() {
                public void run() {
                    Toast.makeText(AppPreferenceActivity.this, R.string.backup_fail, Toast.LENGTH_SHORT).show();
                    AppPreferenceActivity.this.fillLastSync();
                }
            });
        }
    }

    /**
     * Rate-limits manual sends to one per 15 minutes, measured against server time. Example: a
     * last manual send at T and a tap at T+10 min shows the "too many attempts" toast, while a tap
     * at T+16 min posts a SEND request. That request carries this activity, which later receives
     * onBackupDone or onBackupFail. This method reads the manual-send timestamp but does not write
     * it.
     */
    public void onBackupSend(View v) {
        if (AppPreferencesHolder.getAppPreferences().getLongPref(PreferenceKey2.BACKUP_LAST_MANUAL_SEND_TIMESTAMP) + TimeUnit.MINUTES.toMillis(15) < Clock2.getServerTime()) {
            Toast.makeText(getApplicationContext(), R.string.preferences_cloud_backup_progress, Toast.LENGTH_LONG).show();
            EventBus.postTransient(new BackupServiceCommunication(BackupOperationType.SEND, true, this));
            return;
        }
        Toast.makeText(getApplicationContext(), R.string.preferences_cloud_too_many_attempts, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompoundButtonChanged(PreferenceKey2 key, boolean isChecked) {
        super.onCompoundButtonChanged(key, isChecked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences_app);
        setSupportActionBar((Toolbar) findViewById(R.id.actionBarScanner));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.preferences_app);
        // The storage requester's callback runs once access is granted. It stores the flag,
        // creates the folder and re-checks the switch that its listener unchecked while the
        // permission was missing.
        this.locationPermissionManager = PermissionRequester.INSTANCE.defaultLocationRequest();
        this.voiceAssistancePermissionManager = PermissionRequester.INSTANCE.audioRequest();
        PermissionRequest permissionOneShotRequester = PermissionRequester.INSTANCE.storageRequest();
        this.writeExternalStoragePermission = permissionOneShotRequester;
        permissionOneShotRequester.setCallback(() -> {
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.WRITE_EXTERNAL_STORAGE, true);
            createFolder();
            writeExternalStorage.setChecked(true);
            return Unit.INSTANCE;
        });
        this.backupDateText = (TextView) findViewById(R.id.preferences_sync_last);
        this.dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        // The usage-access row opens the system Usage Access settings. If no activity handles that
        // intent, a toast is shown instead of letting ActivityNotFoundException escape.
        RelativeLayout usageStatsLayout = (RelativeLayout) findViewById(R.id.preferences_app_restore_previous_state_layout);
        View oldUsageStatsSeparator = findViewById(R.id.preferences_app_restore_previous_stateSeparator);
        Button oldUsageStats = (Button) findViewById(R.id.preferences_app_restore_previous_state_button);
        oldUsageStats.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                try {
                    AppPreferenceActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(AppPreferenceActivity.this.getApplicationContext(), R.string.app_preferences_settings_path_not_found, Toast.LENGTH_LONG).show();
                }
            }
        });
        // The usage-access row stays visible only on Lollipop or later, and only while
        // queryUsageStats returns nothing. A non-empty result means access already works, so the
        // row and its separator are hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!UsageStatsUtils.queryUsageStats(this).isEmpty()) {
                oldUsageStatsSeparator.setVisibility(View.GONE);
                usageStatsLayout.setVisibility(View.GONE);
            }
        } else {
            oldUsageStatsSeparator.setVisibility(View.GONE);
            usageStatsLayout.setVisibility(View.GONE);
        }
        final CompoundButton autodetectSettings = (CompoundButton) findViewById(R.id.preferences_drive_detect);
        CompoundButton synchronization = (CompoundButton) findViewById(R.id.preferences_sync_enabled_view_check);
        // addCompoundButton binds a switch to a preference key through the base class. Some of
        // these switches get their own listener afterwards as well.
        addCompoundButton(synchronization, PreferenceKey2.BACKUP_SYNC_ENABLED);
        final CompoundButton close = (CompoundButton) findViewById(R.id.preferences_app_close_without_check);
        addCompoundButton(close, PreferenceKey2.APP_CLOSE_WITHOUT);
        final CompoundButton goToMap = (CompoundButton) findViewById(R.id.preferences_app_go_to_map_check);
        addCompoundButton(goToMap, PreferenceKey2.APP_GO_TO_MAP);
        this.writeExternalStorage = (CompoundButton) findViewById(R.id.preferences_app_write_external_storage_view_check);
        addCompoundButton(this.writeExternalStorage, PreferenceKey2.WRITE_EXTERNAL_STORAGE);
        // When the switch is turned on without the permission, it is set back to unchecked. That
        // change fires this listener again with false, which stores false. Once the permission is
        // granted, the requester callback re-checks the switch.
        this.writeExternalStorage.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (AppPreferenceActivity.this.writeExternalStoragePermission.checkPermissions(AppPreferenceActivity.this)) {
                        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.WRITE_EXTERNAL_STORAGE, true);
                        AppPreferenceActivity.this.createFolder();
                        return;
                    }
                    AppPreferenceActivity.this.writeExternalStorage.setChecked(!isChecked);
                    return;
                }
                AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.WRITE_EXTERNAL_STORAGE, false);
            }
        });
        final CompoundButton notification = (CompoundButton) findViewById(R.id.preferences_app_notify_view_check);
        // The notification and floating-icon switches are not bound through addCompoundButton.
        // They read their state here and write it back in their own listeners.
        notification.setChecked(AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.NOTIFY_VIEW));
        notification.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.NOTIFY_VIEW, true);
                } else {
                    AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.NOTIFY_VIEW, false);
                }
            }
        });
        CompoundButton drawSpeedometerOverSpeed = (CompoundButton) findViewById(R.id.preferences_app_floater_speedmeter_view_check);
        addCompoundButton(drawSpeedometerOverSpeed, PreferenceKey2.NOTIFY_SPEEDMETER_VIEW);
        final CompoundButton attractBottom = (CompoundButton) findViewById(R.id.preferences_app_attract_icon_view_check);
        attractBottom.setChecked(AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.ATTRACT_FLOATING_ICON));
        attractBottom.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.ATTRACT_FLOATING_ICON, true);
                } else {
                    AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.ATTRACT_FLOATING_ICON, false);
                }
            }
        });
        final CompoundButton autorun = (CompoundButton) findViewById(R.id.preferences_app_autorun);
        addCompoundButton(autorun, PreferenceKey2.APP_AUTO_RUN);
        // Stores the autorun flag on every change, and shows the autostart guidance dialog only
        // when it is turned on.
        autorun.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.APP_AUTO_RUN, isChecked);
            if (isChecked) {
                AutostartDialogs.showAutostartDialog(getApplicationContext(), getSupportFragmentManager());
            }
        });
        final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.preferences_app_write_external_storage_layout);
        this.resetGps = (Button) findViewById(R.id.preferences_app_gps_reset_button);
        // The GPS reset runs right away if location permission is already held. Otherwise the
        // callback set on each click runs resetGps once the permission is granted.
        this.resetGps.setOnClickListener(new OnClickListener() {

            private Unit onLocationPermissionGranted() {
                AppPreferenceActivity.this.resetGps();
                return Unit.INSTANCE;
            }

            public void onClick(View v) {
                boolean permissionistted = AppPreferenceActivity.this.locationPermissionManager.checkPermissions(AppPreferenceActivity.this);
                AppPreferenceActivity.this.locationPermissionManager.setCallback(() -> onLocationPermissionGranted());
                if (permissionistted) {
                    AppPreferenceActivity.this.resetGps();
                }
            }
        });
        // The hot-word switch needs RECORD_AUDIO. If it is turned on without it, the switch is
        // unchecked and the permission is requested. The audio callback then re-checks the switch,
        // and the listener runs again with the permission now held.
        this.hotWord = (CompoundButton) findViewById(R.id.preferences_hot_word);
        addCompoundButton(this.hotWord, PreferenceKey2.APP_HOT_WORD_ENABLED);
        this.voiceAssistancePermissionManager.setCallback(() -> {
            hotWord.setChecked(true);
            return Unit.INSTANCE;
        });
        this.hotWord.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // Unchecking here re-enters this listener with false, so the stored flag, the
                // level row and wasRecognitionStarted all become off.
                this.hotWord.setChecked(false);
                voiceAssistancePermissionManager.checkPermissions(this);
                return;
            }
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.APP_HOT_WORD_ENABLED, isChecked);
            if (!isChecked) {
                this.hotWordLevelContainer.setVisibility(View.GONE);
            } else {
                this.hotWordLevelContainer.setVisibility(View.VISIBLE);
            }
            wasRecognitionStarted = isChecked;
        });
        // The level row is looked up after the hot-word listener is registered, and that listener
        // uses it on each toggle.
        this.hotWordLevelContainer = findViewById(R.id.preferences_app_hot_word_level_container);
        View hotWordLevelSeparator = findViewById(R.id.preferences_app_hot_word_level_layout_separator);
        // Hot word is offered only when the device language is "pl". For any other language its
        // rows are hidden and the flag is forced to false.
        if (!Locale.getDefault().getLanguage().equals("pl")) {
            findViewById(R.id.preferences_app_hot_word_layout).setVisibility(View.GONE);
            this.hotWordLevelContainer.setVisibility(View.GONE);
            hotWordLevelSeparator.setVisibility(View.GONE);
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.APP_HOT_WORD_ENABLED, false);
        }

        // The OBD protocol spinner lists every ObdConnectionProtocol constant. The stored int is
        // used as the list position and is written back as the new position, so it must stay
        // within the enum's size. Its container is hidden further down.
        Spinner protocolSpinner = (Spinner) findViewById(R.id.preferences_obd_spinner);
        ArrayAdapter<ObdConnectionProtocol> arrayAdapter = new ArrayAdapter(this,
                R.layout.preference_spinner_item, ObdConnectionProtocol.values());
        arrayAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
        protocolSpinner.setAdapter(arrayAdapter);
        protocolSpinner.setSelection(AppPreferencesHolder.getAppPreferences()
                .getIntPref(PreferenceKey2.APP_PREFERENCES_OBD_PROTOCOL));
        protocolSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.APP_PREFERENCES_OBD_PROTOCOL, position);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Sets the title again, shows the autorun rows and hides the OBD rows, whatever the
        // earlier setup did.
        setTitle(R.string.preferences_app);
        findViewById(R.id.preferences_app_autorunSeparator).setVisibility(View.VISIBLE);
        findViewById(R.id.preferences_app_autorun_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.preferences_obd_container).setVisibility(View.GONE);
        findViewById(R.id.preferences_obd_separator).setVisibility(View.GONE);

        // Registered so that onSharedPreferenceChanged can follow hot-word flag writes made
        // elsewhere; it is unregistered in onDestroy.
        AppPreferencesHolder.getAppPreferences().getPreferences(getApplicationContext()).registerOnSharedPreferenceChangeListener(this);
        this.spinnerHotWord = (Spinner) findViewById(R.id.preferences_hot_word_spinner);
        String[] spinnerLevelTitles = getResources().getStringArray(R.array.preferences_app_hot_word_level_array);
        ArrayAdapter<String> spinnerLevelAdapter = new ArrayAdapter(this, R.layout.preference_spinner_item, spinnerLevelTitles);
        spinnerLevelAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
        this.spinnerHotWord.setAdapter(spinnerLevelAdapter);
        // The position is the stored VOICE_SPEECH_THRESHOLD index into the level array.
        this.spinnerHotWord.setSelection(AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.VOICE_SPEECH_THRESHOLD));
        this.spinnerHotWord.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Acts only when the chosen level differs from the stored one, so re-selecting the
                // stored position does nothing. On a real change it stores the level and posts a
                // tracking holder with no mode, then one with CONTINUOUS, in that order.
                if (position != AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.VOICE_SPEECH_THRESHOLD)) {
                    AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.VOICE_SPEECH_THRESHOLD, position);
                    EventBus.postTransient(new TrackingHolder(null));
                    EventBus.postTransient(new TrackingHolder(TrackingMode.CONTINUOUS));
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The level spinner is usable only while the hot-word flag is stored as on.
        this.spinnerHotWord.setEnabled(AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.APP_HOT_WORD_ENABLED));
        fillLastSync();
        // Language settings
        final AppCompatSpinner mLanguageSpinner = (AppCompatSpinner) findViewById(R.id.preferences_language);
        // Spinner positions are offset by one from language ordinals: position p maps to
        // LanguageOption.invoke(p + 1), and the current language is shown at ordinal - 1. Example:
        // a selected ordinal of 3 shows position 2, and choosing position 0 compares invoke(1)
        // with the current language.
        String[] langArray = LanguageOption.getSpinnerNames(this);
        ArrayAdapter languageAdapter = new ArrayAdapter(this,
                R.layout.preference_spinner_item,
                langArray);
        languageAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
        mLanguageSpinner.setAdapter(languageAdapter);

        mLanguageSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedLangIdx, long id) {
                // present dialog if selection is different than current
                if (LanguageOption.invoke(selectedLangIdx + 1) != LanguageSwitcher.getSelectedLanguage()) {
                    // If a dialog with this tag is already showing, no second one is opened.
                    if (getSupportFragmentManager().findFragmentByTag("SimpleDialogFragment.TAG") != null) {
                        return;
                    }
                    SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(getApplicationContext());
                    builder.setMessage(R.string.change_language_dialog_subscription);
                    builder.setPositiveBtnText(R.string.yes_text);
                    // Yes switches the app language. Cancel only dismisses. Any dismissal resets
                    // the spinner to the language that is now selected, which is the new one after
                    // Yes and the old one after Cancel.
                    builder.setPositiveAction((dialog) -> {
                        LanguageSwitcher.setLanguage(LanguageOption.invoke(selectedLangIdx + 1), getApplicationContext());
                        return Unit.INSTANCE;
                    });
                    builder.setNegativeBtnText(R.string.cancel_text);
                    builder.setNegativeAction((dialog) -> {
                        dialog.dismiss();
                        return Unit.INSTANCE;
                    });
                    builder.setDismissAction(dialog -> {
                        mLanguageSpinner.setSelection(LanguageSwitcher.getSelectedLanguage().ordinal() - 1);
                        return Unit.INSTANCE;
                    });
                    SimpleDialogFragment dialogFragment = builder.build();
                    dialogFragment.show(getSupportFragmentManager(), "SimpleDialogFragment.TAG");
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Set after the listener is attached. The matching current language then draws no dialog
        // when the initial selection is reported.
        mLanguageSpinner.setSelection(LanguageSwitcher.getSelectedLanguage().ordinal() - 1);
        final AppCompatSpinner batterySpinner = (AppCompatSpinner) this.findViewById(R.id.preferences_batterySave);
        // The order of these labels defines the stored BATTERY_SAVE_MODE positions 0, 1 and 2;
        // when nothing is stored, position 1 is used.
        String[] battaryItems = new String[]{this.getString(R.string.turned_off),
                this.getString(R.string.automatic_battery_save),
                this.getString(R.string.turned_on_save_battery)};
        ArrayAdapter batterrySaveAdapter = new ArrayAdapter(this,
                R.layout.preference_spinner_item,
                battaryItems);
        batterrySaveAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
        batterySpinner.setAdapter(batterrySaveAdapter);
        // Passes false for animate, and is set before the listener is attached.
        batterySpinner.setSelection(AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.BATTERY_SAVE_MODE, 1), false);

        batterySpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 2 is stored only after confirmation. Yes writes
                // RouteOptimizationMode.STANDARD's ordinal rather than the position. Cancel moves
                // the spinner back to the stored value. Positions 0 and 1 are stored as they are,
                // e.g. choosing 0 stores 0.
                if (position == 2) {
                    SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(getApplicationContext());
                    builder.setMessage(R.string.saving_battery_dialog_msg);
                    builder.setPositiveBtnText(R.string.yes_text);
                    builder.setPositiveAction((dialog) -> {
                        AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.BATTERY_SAVE_MODE, RouteOptimizationMode.STANDARD.ordinal());
                        dialog.dismiss();
                        return Unit.INSTANCE;
                    });
                    builder.setNegativeBtnText(R.string.cancel_text);
                    builder.setNegativeAction((dialog) -> {
                        dialog.dismiss();
                        batterySpinner.setSelection(AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.BATTERY_SAVE_MODE));
                        return Unit.INSTANCE;
                    });
                    SimpleDialogFragment dialogFragment = builder.build();
                    dialogFragment.show(getSupportFragmentManager(), "SimpleDialogFragment.TAG");
                    return;
                }
                AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.BATTERY_SAVE_MODE, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ((LinearLayout) findViewById(R.id.preferences_syncLayout)).setOnClickListener(view -> synchronization.setChecked(!synchronization.isChecked()));
        // Each row forwards taps to its control: switch rows flip their switch, which runs that
        // switch's listener, and spinner or button rows call performClick to open them.
        final RelativeLayout closeLayout = (RelativeLayout) findViewById(R.id.preferences_app_closeLayout);
        View closeSeparator = findViewById(R.id.preferences_app_closeSeparator);
        closeLayout.setOnClickListener(view -> close.setChecked(!close.isChecked()));
        final RelativeLayout goToMapLayout = (RelativeLayout) findViewById(R.id.preferences_app_go_to_map_layout);
        View goToMapSeparator = findViewById(R.id.preferences_app_go_to_map_Separator);
        goToMapLayout.setOnClickListener(view -> goToMap.setChecked(!goToMap.isChecked()));

        final RelativeLayout notifyLayout = (RelativeLayout) findViewById(R.id.preferences_app_notify_view_layout);
        View notifySeparator = findViewById(R.id.preferences_app_notifySeparator);
        notifyLayout.setOnClickListener(view -> notification.setChecked(!notification.isChecked()));

        RelativeLayout speedmeterLayout = (RelativeLayout) findViewById(R.id.preferences_app_floater_speedmeter_view_layout);
        speedmeterLayout.setOnClickListener(view -> drawSpeedometerOverSpeed.setChecked(!drawSpeedometerOverSpeed.isChecked()));
        RelativeLayout attractLayout = (RelativeLayout) findViewById(R.id.preferences_app_attract_icon_layput);
        attractLayout.setOnClickListener(view -> attractBottom.setChecked(!attractBottom.isChecked()));
        RelativeLayout autorunLayout = (RelativeLayout) findViewById(R.id.preferences_app_autorun_layout);
        autorunLayout.setOnClickListener(view -> autorun.setChecked(!autorun.isChecked()));
        relativeLayout.setOnClickListener(view -> writeExternalStorage.setChecked(!writeExternalStorage.isChecked()));
        RelativeLayout drivDetectLayout = (RelativeLayout) findViewById(R.id.preferences_app_drive_detect_layout);
        drivDetectLayout.setOnClickListener(view -> autodetectSettings.setChecked(!autodetectSettings.isChecked()));
        RelativeLayout gpsResetLayout = (RelativeLayout) findViewById(R.id.preferences_app_gps_reset_header_container);
        // The GPS header row goes through the button's click handler, so the permission check
        // still applies.
        gpsResetLayout.setOnClickListener(v -> this.resetGps.performClick());
        RelativeLayout hotWordLayout = (RelativeLayout) findViewById(R.id.preferences_app_hot_word_layout);
        hotWordLayout.setOnClickListener(view -> this.hotWord.setChecked(!this.hotWord.isChecked()));
        final LinearLayout hotWordRootLayout = (LinearLayout) findViewById(R.id.preferences_app_hot_word_level_container);
        hotWordRootLayout.setOnClickListener(v -> this.spinnerHotWord.performClick());
        LinearLayout mOBDlayout = (LinearLayout) findViewById(R.id.preferences_obd_container);
        mOBDlayout.setOnClickListener(v -> protocolSpinner.performClick());

        // The same usage-access row found earlier, looked up again so taps anywhere on it reach
        // the button.
        RelativeLayout usageStatsLayout2 = (RelativeLayout) findViewById(R.id.preferences_app_restore_previous_state_layout);
        usageStatsLayout2.setOnClickListener(view -> oldUsageStats.performClick());

        RelativeLayout languageLayout = (RelativeLayout) findViewById(R.id.preferences_language_layout);
        languageLayout.setOnClickListener(view -> mLanguageSpinner.performClick());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppPreferencesHolder.getAppPreferences().getPreferences(getApplicationContext()).unregisterOnSharedPreferenceChangeListener(this);
        fillLastSync();
    }

    @Override
    public void onDvrSoundSelect() {
        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.APP_HOT_WORD_ENABLED, false);
        this.spinnerHotWord.setEnabled(false);
        this.hotWord.setEnabled(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        this.writeExternalStoragePermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.voiceAssistancePermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.locationPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        PreferenceKey2 preferenceKey = (PreferenceKey2) AppPreferencesHolder.getAppPreferences().getKey(key);
        if (preferenceKey != null && preferenceKey == PreferenceKey2.APP_HOT_WORD_ENABLED) {
            this.hotWord.setChecked(AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.APP_HOT_WORD_ENABLED));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        eventsReceiver.subscribeTo(RecognizerEvent.class, event -> onNewRecgonizerEvent(event));
        if (!this.hotWord.isChecked()) {
            this.hotWordLevelContainer.setVisibility(View.GONE);
        }
        resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.eventsReceiver.unsubscribeAll();
    }

    /**
     * Posts a backup communication built with just this activity, and repeats the level-row hiding
     * when hot word is off.
     */
    public void resume() {
        EventBus.postTransient(new BackupServiceCommunication(this));
        if (!this.hotWord.isChecked()) {
            this.hotWordLevelContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int provideAnalyticsId() {
        return 8;
    }

    /**
     * Runs on the UI thread. It ignores events without a mode and any mode other than HOT_WORD.
     */
    private void onNewRecgonizerEvent(final RecognizerEvent event) {
        UiThread.post(new Runnable() {
            public void run() {
                if (event.getMode() != null) {
                    DvrSettings dvrSettings = new DvrSettings(AppPreferenceActivity.this);
                    if (event.getMode() == RecognitionMode.HOT_WORD) {
                        switch (event.getState()) {
                            case STARTED:
                                // If DVR audio is on while hot word starts, a MuteSoundDialog is
                                // created with this activity, the flag is stored as false and the
                                // spinner is disabled. With audio off, both hot-word controls are
                                // enabled.
                                if (dvrSettings.isAudioEnabled()) {
                                    new MuteSoundDialog(AppPreferenceActivity.this, AppPreferenceActivity.this);
                                    AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.APP_HOT_WORD_ENABLED, false);
                                    AppPreferenceActivity.this.spinnerHotWord.setEnabled(false);
                                    return;
                                }
                                AppPreferenceActivity.this.spinnerHotWord.setEnabled(true);
                                AppPreferenceActivity.this.hotWord.setEnabled(true);
                                return;
                            case ERROR:
                                // ERROR with audio on is handled like STARTED. With audio off
                                // there is no return, so control falls through to STOPPED.
                                if (dvrSettings.isAudioEnabled()) {
                                    new MuteSoundDialog(AppPreferenceActivity.this, AppPreferenceActivity.this);
                                    AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.APP_HOT_WORD_ENABLED, false);
                                    AppPreferenceActivity.this.spinnerHotWord.setEnabled(false);
                                    return;
                                }
                            case STOPPED:
                                // The hot-word controls are disabled only when the switch last
                                // turned recognition on; otherwise nothing changes.
                                if (AppPreferenceActivity.wasRecognitionStarted) {
                                    AppPreferenceActivity.this.spinnerHotWord.setEnabled(false);
                                    AppPreferenceActivity.this.hotWord.setEnabled(false);
                                    return;
                                }
                                return;
                            default:
                                return;
                        }
                    }
                }
            }
        });
    }
}
