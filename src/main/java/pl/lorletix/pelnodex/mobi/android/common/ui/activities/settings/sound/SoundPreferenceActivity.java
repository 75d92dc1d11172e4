/*
 * Builds the sound settings screen. onCreate wires spinners, checkboxes, sliders and row layouts
 * so that they read their starting values from PreferencesProvider and write changes back, in some
 * cases also calling SoundPlayer. The audio channel spinner maps display strings to AudioManager
 * stream constants through channelOptions, and the lector spinner maps list positions to SoundMode
 * values that differ between light and full builds. The phone-call checkbox goes through a
 * READ_PHONE_STATE request whose callback checks the box again. A preference listener registered
 * in onCreate and removed in onDestroy logs analytics for the bound checkbox keys, and the sound
 * settings controller runs from onStart to onStop.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.sound;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import app.permission.ui.PermissionRequester;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import app.sound.engine.SoundMode;
import pl.lorletix.pelnodex.mobi.android.common.services.sound.SoundPlayer;
import pl.lorletix.pelnodex.mobi.android.common.services.sound.SoundSettingsController;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import java.util.Locale;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.resources.R;

public class SoundPreferenceActivity extends BaseSettingsActivity {

    /**
     * Kept as a field rather than a local because selectDefaultLector and the analytics call in
     * the lector selection listener both read it after onCreate.
     */
    private Spinner lectorSpinner;
    private com.squareup.otto.Bus bus;
    /**
     * Created in onCreate. onRequestPermissionsResult forwards to it and onStop calls uninitialize
     * on it, so both rely on onCreate having run first.
     */
    private PermissionRequester.PermissionRequest permissionHelper;

    /**
     * Opens the system sound settings with request code 2. onActivityResult reacts only to 5332,
     * so coming back from that screen runs nothing beyond the superclass call. The toolbar icon
     * that uses this listener is added only in non-light builds.
     */
    public View.OnClickListener openSoundSettingsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivityForResult(new Intent("android.settings.SOUND_SETTINGS"), 2);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences_sound);
        Toolbar toolbar = findViewById(R.id.actionBarScanner);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.preferences_sound);
        // Created before setCallback and before handlePhoneCallSoundOff can call checkPermissions
        // on it.
        permissionHelper = PermissionRequester.INSTANCE.phoneStateRequest();
        setupSpeedLimitTolerance();
        // Must exist before onStart, which calls init on it, and before onStop, which calls
        // uninit.
        soundSettingsController = new SoundSettingsController(this, savedInstanceState);
        RelativeLayout phoneCallOffLayout = findViewById(R.id.preferences_phone_call_off_layout);
        RelativeLayout soundMuteCheckLayout = findViewById(R.id.preferences_sound_mute_check_layout);
        RelativeLayout layoutLectorChange = findViewById(R.id.layout_lector_change);
        RelativeLayout layoutSoundAudioChannel = findViewById(R.id.layout_sound_audio_channel);
        final Spinner preferencesSoundAudioChannel = findViewById(R.id.preferences_sound_audio_channel);
        lectorSpinner = findViewById(R.id.preferences_sound_lector_change);
        // The code reads indexes 0 to 3 of this array, so it must have at least four entries or
        // get throws. Despite its name, lectorList holds the channel descriptions.
        String[] audioChannels = getResources().getStringArray(R.array.preferences_sound_channel_description);
        List<String> lectorList = Arrays.asList(audioChannels);

        // Audio streams in the order of the channel descriptions
        channelOptions.add(new Pair<>(AudioManager.STREAM_MUSIC, lectorList.get(0)));
        channelOptions.add(new Pair<>(AudioManager.STREAM_NOTIFICATION, lectorList.get(1)));
        channelOptions.add(new Pair<>(AudioManager.STREAM_ALARM, lectorList.get(2)));
        channelOptions.add(new Pair<>(AudioManager.STREAM_SYSTEM, lectorList.get(3)));

        // Unlike the lector spinner, the closed view uses the platform simple_spinner_item layout,
        // while the dropdown uses the app's own item layout.
        ArrayAdapter<String> adapterAudio =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, lectorList);
        adapterAudio.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
        preferencesSoundAudioChannel.setAdapter(adapterAudio);

        // Selects the entry whose stream equals the stored SOUND_CHANNEL, reading the stored value
        // again for each pair. The position comes from indexOf on the text, so two equal
        // descriptions would both resolve to the first one. If no stream matches, the spinner
        // keeps its default first position.
        for (Pair<Integer, String> channelPair : channelOptions) {
            if (channelPair.first == PreferencesProvider.getPreferences().getInt(PreferenceKey2.SOUND_CHANNEL)) {
                preferencesSoundAudioChannel.setSelection(lectorList.indexOf(channelPair.second));
            }
        }

        preferencesSoundAudioChannel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps back by display text, not by position. For example, picking the third
                // description matches the STREAM_ALARM pair, stores that constant, and asks
                // SoundPlayer to refresh its channel. The break stops at the first pair whose text
                // matches.
                final String selectedItem = (String) adapterView.getItemAtPosition(i);
                for (Pair<Integer, String> pair : channelOptions) {
                    if (pair.second.equals(selectedItem)) {
                        PreferencesProvider.getPreferences().putInt(PreferenceKey2.SOUND_CHANNEL, pair.first);
                        SoundPlayer.refreshAudioChannel();
                        break;
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        final Button demoButton = (Button) findViewById(R.id.preferences_sound_demo_button);
        demoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside debug builds the button stays disabled until playback reports it has
                // finished, so a second tap cannot start another demo while one is playing. Debug
                // builds leave it enabled.
                if (!AppConfig.DEBUG) {
                    v.setEnabled(false);
                }
                // Re-enabling is posted through runOnUiThread, so it touches the view on the UI
                // thread whichever thread reports the end of playback.
                SoundPlayer.play(new SoundPlayer.PlaybackCallback() {
                    @Override
                    public void onPlaybackFinished() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                demoButton.setEnabled(true);
                            }
                        });
                    }
                }, 44, 13, 112, 52);
            }
        });

        // Entries 0 and 1 are always added. Entry 2 is added only in full builds, and entry 3 only
        // when the array has exactly four items. With four items, a full build lists [0,1,2,3] and
        // a light build lists [0,1,3], so position 2 then shows languages[3].
        final String[] languages = getResources().getStringArray(R.array.preferences_sound_lector_change_description);

        final List<String> languageList = new ArrayList<>();
        languageList.add(languages[0]);
        languageList.add(languages[1]);
        if (!AppConfig.isLightVersion()) {
            languageList.add(languages[2]);
        }
        if (languages.length == 4) {
            languageList.add(languages[3]);
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, R.layout.preference_spinner_item, languageList);
        adapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
        lectorSpinner.setAdapter(adapter);
        // The stored mode is read once here. After the remapping below, its getValue becomes the
        // initial list position, and the listener turns a position back into a mode, so a round
        // trip keeps the mode only if getValue follows the listener's position order.
        SoundMode soundType = SoundPlayer.getLectorType();
        if (AppConfig.isLightVersion()) {
            // A stored type is remapped to one this build and locale can show. Light builds show
            // PELNODEX_OLD as TTS, and non-Polish locales show it as PELNODEX. The initial selection
            // callback then passes the shown position to setLectorType, so the remapped type is
            // what gets stored.
            if (soundType == SoundMode.PELNODEX_OLD) {
                soundType = SoundMode.TTS;
            }
        } else if (!Locale.getDefault().getLanguage().equals("pl") && soundType == SoundMode.PELNODEX_OLD) {
            soundType = SoundMode.PELNODEX;
        }
        // This position is valid only because of the remapping above, since a light list has no
        // PELNODEX_OLD slot at index 3.
        lectorSpinner.setSelection(soundType.getValue());
        // Shown nowhere in this method, only hidden again on each lector selection.
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.preferences_sound_progress);
        lectorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // The initial selection made while setting up the spinner is not logged
            private boolean notFirstSelection = false;

            @Override
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Runs on every selection, including the initial one. It shows and re-enables the
                // demo button even if it was disabled mid-playback, and hides the progress bar.
                demoButton.setEnabled(true);
                demoButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // Positions 0 and 1 mean the same in both builds. Only position 2 depends on the
                // build, and a position above 3 stores nothing.
                if (position == 0) {
                    SoundPlayer.setLectorType(SoundMode.MUTED);
                } else if (position == 1) {
                    SoundPlayer.setLectorType(SoundMode.PELNODEX);
                } else if (position == 2) {
                    // In light builds the list skips languages[2], so position 2 shows
                    // languages[3] and stands for PELNODEX_OLD. In full builds position 2 is TTS
                    // and position 3 is PELNODEX_OLD.
                    if (AppConfig.isLightVersion()) {
                        SoundPlayer.setLectorType(SoundMode.PELNODEX_OLD);
                    } else {
                        SoundPlayer.setLectorType(SoundMode.TTS);
                    }
                } else if (position == 3) {
                    SoundPlayer.setLectorType(SoundMode.PELNODEX_OLD);
                }
                // Only changes after the first callback are logged. The flag is set after the
                // check, so the first call skips the log and every later call logs.
                if (notFirstSelection) {
                    Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, lectorSpinner);
                }
                notFirstSelection = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Each checkbox is bound to its key through the base class. The seven keys bound here are
        // the same seven the preference listener at the end maps to analytics events.
        final CompoundButton preferencesSoundPoiBeep = (CompoundButton) findViewById(R.id.preferences_sound_poi_beep_check);
        bindPreference(preferencesSoundPoiBeep, PreferenceKey2.SOUND_POI_BEEP);

        final CompoundButton preferencesSoundPoiDoubleBeep = (CompoundButton) findViewById(R.id.preferences_sound_poi_double_beep_check);
        bindPreference(preferencesSoundPoiDoubleBeep, PreferenceKey2.SOUND_POI_DOUBLE_BEEP);

        final CompoundButton preferencesNaviVoiceMessageCheck = (CompoundButton) findViewById(R.id.preferences_navi_voice_message_check);
        bindPreference(preferencesNaviVoiceMessageCheck, PreferenceKey2.NAVI_VOICE_MESSAGE);

        final CompoundButton connectionErrorSound = (CompoundButton) findViewById(R.id.preferences_sound_connection_error_check);
        bindPreference(connectionErrorSound, PreferenceKey2.SOUND_CONNECTION_ERROR);

        final CompoundButton noGpsSound = (CompoundButton) findViewById(R.id.preferences_sound_no_gps_check);
        bindPreference(noGpsSound, PreferenceKey2.SOUND_NO_GPS);

        final CompoundButton phoneCallOff = (CompoundButton) findViewById(R.id.preferences_phone_call_off_check);
        bindPreference(phoneCallOff, PreferenceKey2.PHONE_CALL_SOUND_OFF_SETTINGS);

        final CompoundButton soundMuteCheck = (CompoundButton) findViewById(R.id.preferences_sound_mute_check);
        bindPreference(soundMuteCheck, PreferenceKey2.MUTE_BACKGROUND_SOUND);

        // When remote config disables speed limit exceed alerts, the separator is hidden and -1 is
        // written as the exceed tolerance every time the screen is created.
        if (!AppConfig.getRemoteConfig().getSpeedLimitConfig().isSpeedLimitExceedEnabled()) {
            findViewById(R.id.preferences_sound_speed_limits_exceed_separator).setVisibility(View.GONE);
            PreferencesProvider.getPreferences().putInt(PreferenceKey2.SOUND_SPEED_LIMIT_EXCEED_TOLERANCE, -1);
        }

        setTitle(R.string.preferences_sound);

        // The system sound settings shortcut appears only in full builds.
        if (!AppConfig.isLightVersion()) {
            addToolbarIcon(R.drawable.ic_settings_black_24dp, openSoundSettingsListener);
        }

        // Logs the opening of the screen, using the localized screen title as the event detail.
        Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, getResources().getString(R.string.preferences_sound));
        // Registered on the default preferences store here and unregistered in onDestroy, so it
        // stays active while the activity is stopped but not yet destroyed.
        PreferencesProvider.getPreferences().getDefaultPreferences().registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        // Tapping the whole row opens the lector dropdown as if the spinner itself were tapped.
        layoutLectorChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lectorSpinner.performClick();
            }
        });

        final AppCompatSeekBar volumeSlider = findViewById(R.id.preferences_sound_volume_slider);
        // The stored value is applied before the listener is attached, so this initial setProgress
        // writes nothing back. The text then shows getProgress, which is the value after the seek
        // bar applies its own range.
        volumeSlider.setProgress(PreferencesProvider.getPreferences().getInt(PreferenceKey2.SOUND_VOLUME_MODIFICATOR));
        final TextView volumeValue = findViewById(R.id.preferences_sound_volume_value);
        volumeValue.setText(String.valueOf(volumeSlider.getProgress()));
        // There is no fromUser check here, so every progress change is stored immediately, whether
        // it comes from the user or from code.
        volumeSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                volumeValue.setText(String.valueOf(progress));
                PreferencesProvider.getPreferences().putInt(PreferenceKey2.SOUND_VOLUME_MODIFICATOR, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The row toggles the checkbox through setChecked, so listeners on the checkbox run just
        // as they would for a direct tap. The rows below follow the same pattern.
        RelativeLayout preferencesSoundPoiBeepLayout = findViewById(R.id.preferences_sound_poi_beep_layout);
        preferencesSoundPoiBeepLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                preferencesSoundPoiBeep.setChecked(!preferencesSoundPoiBeep.isChecked());
            }
        });

        RelativeLayout preferencesSoundPoiDoubleBeepCheckLayout = findViewById(R.id.preferences_sound_poi_double_beep_check_layout);
        preferencesSoundPoiDoubleBeepCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                preferencesSoundPoiDoubleBeep.setChecked(!preferencesSoundPoiDoubleBeep.isChecked());
            }
        });

        RelativeLayout preferencesNaviVoiceMessageCheckLayout = findViewById(R.id.preferences_navi_voice_message_check_layout);
        preferencesNaviVoiceMessageCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                preferencesNaviVoiceMessageCheck.setChecked(!preferencesNaviVoiceMessageCheck.isChecked());
            }
        });
        // Applied before the listener below is attached, so restoring the stored state does not
        // trigger the permission check.
        phoneCallOff.setChecked(PreferencesProvider.getPreferences().getBoolean(PreferenceKey2.PHONE_CALL_SOUND_OFF_SETTINGS));


        phoneCallOffLayout.setOnClickListener(view -> {
                    toggleCheckedOnClick(phoneCallOff, view);
                }
        );
        // A CompoundButton holds one checked-change listener, so from here on this box's changes
        // go through handlePhoneCallSoundOff instead of any listener set on it earlier.
        phoneCallOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    handlePhoneCallSoundOff(phoneCallOff, buttonView, isChecked);

                }
        );

        // Checking the box calls handlePhoneCallSoundOff with true. Once the permission is held,
        // that passes the check and stores true.
        permissionHelper.setCallback(
                () -> {
                    checkButton(phoneCallOff);
                });


        RelativeLayout preferencesSoundConnectionErrorCheckLayout = findViewById(R.id.preferences_sound_connection_error_check_layout);
        preferencesSoundConnectionErrorCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectionErrorSound.setChecked(!connectionErrorSound.isChecked());
            }
        });

        RelativeLayout preferencesSoundNoGpsCheckLayout = findViewById(R.id.preferences_sound_no_gps_check_layout);
        preferencesSoundNoGpsCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noGpsSound.setChecked(!noGpsSound.isChecked());
            }
        });

        soundMuteCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundMuteCheck.setChecked(!soundMuteCheck.isChecked());
            }
        });

        layoutSoundAudioChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferencesSoundAudioChannel.performClick();
            }
        });
    }

    /**
     * Inverts the checkbox. The view argument is passed through only to match the call site.
     */
    private static void toggleCheckedOnClick(CompoundButton checkBox, View view) {
        checkBox.setChecked(!checkBox.isChecked());
    }

    /**
     * Holds (stream constant, description) pairs in description order. It is filled once in
     * onCreate and used both to pick the initial channel and to map a selection back to a stream.
     */
    private List<Pair<Integer, String>> channelOptions = new ArrayList<>();
    private SoundSettingsController soundSettingsController;
    /**
     * Turning the box on without READ_PHONE_STATE does three things in order. setChecked(false)
     * re-enters this method with false and stores false. The outer call then returns after
     * requesting the permission. Turning the box off always stores false, with no permission
     * check.
     */
    private void handlePhoneCallSoundOff(CompoundButton phoneCallOff, CompoundButton buttonView, boolean isChecked) {
        if (isChecked && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            phoneCallOff.setChecked(false);
            permissionHelper.checkPermissions(this);
            return;
        }
        PreferencesProvider.getPreferences().putBoolean(PreferenceKey2.PHONE_CALL_SOUND_OFF_SETTINGS, isChecked);
    }


    /**
     * Used as the permission callback to check the box. The stored value is written by
     * handlePhoneCallSoundOff, not here.
     */
    private static void checkButton(CompoundButton button) {
        button.setChecked(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with uninit in onStop, so the controller is active only while the screen is
        // visible.
        soundSettingsController.init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The permission helper is torn down here but is created only in onCreate, not again in
        // onStart.
        soundSettingsController.uninit();
        permissionHelper.uninitialize();
    }

    /**
     * Sets up the speed limit tolerance bar and the exceed alert spinner. The bar works from zero
     * while the stored tolerance is one-based, and the spinner position is stored directly as
     * NEW_SPEED_LIMIT_SOUND.
     */
    private void setupSpeedLimitTolerance() {
        TextView speedTolarenceValue = (TextView) findViewById(R.id.speedTolarenceValue);
        SeekBar speedTolarenceBar = (SeekBar) findViewById(R.id.speedTolarenceBar);
        Spinner speedExceedSpinner = (Spinner) findViewById(R.id.speedExceedPref);

        // For example, a stored 5 shows "5" and sets the bar to 4. Dragging the bar to 9 stores 10
        // and shows "10".
        int currentTolerance = PreferencesProvider.getPreferences().getInt(PreferenceKey2.NEW_SPEED_LIMIT_TOLERANCE);

        speedTolarenceValue.setText("" + currentTolerance);

        // Position is stored as the preference value, so this order defines the stored numbers: 0,
        // 1 and 2 for the three labels in turn.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.preference_spinner_item,
                new String[]{getString(R.string.speed_cameras_and_sections), getString(R.string.always), getString(R.string.turned_off)});
        adapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
        speedExceedSpinner.setAdapter(adapter);

        // The bar starts at 0 while the tolerance starts at 1
        speedTolarenceBar.setProgress(currentTolerance - 1);

        speedTolarenceBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are stored, so the programmatic setProgress above does not
                // rewrite the tolerance.
                if (fromUser) {
                    PreferencesProvider.getPreferences().putInt(PreferenceKey2.NEW_SPEED_LIMIT_TOLERANCE, progress + 1);
                    speedTolarenceValue.setText("" + (progress + 1));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The stored int is used directly as the position. The selection callback that follows
        // applies the bar's enabled state and writes the position back.
        speedExceedSpinner.setSelection(PreferencesProvider.getPreferences().getInt(PreferenceKey2.NEW_SPEED_LIMIT_SOUND));
        speedExceedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The enabled state is updated before the value is stored, and on every selection,
                // so the bar matches the spinner from the first callback on.
                updateToleranceBarEnabled(position, speedTolarenceBar);
                PreferencesProvider.getPreferences().putInt(PreferenceKey2.NEW_SPEED_LIMIT_SOUND, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void updateToleranceBarEnabled(int position, SeekBar speedTolarenceBar) {
        // Position 2 is the turned-off entry. The bar is disabled, but the stored tolerance stays
        // as it was, ready for when alerts are turned back on.
        if (position == 2) {
            speedTolarenceBar.setEnabled(false);
        } else {
            speedTolarenceBar.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the listener outlives onStop but not the
        // activity.
        PreferencesProvider.getPreferences().getDefaultPreferences().unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    public void selectDefaultLector() {
        // The lector becomes PELNODEX, at position 1, only when local config enables sound by
        // default and the locale language is Polish. Otherwise it becomes muted, at position 0.
        // The selection listener does the actual storing.
        if (AppConfig.getLocalConfig().isSoundEnabledByDefault() && Locale.getDefault().getLanguage().equals("pl")) {
            lectorSpinner.setSelection(1);
        } else {
            lectorSpinner.setSelection(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 5332 is handled, and it switches the lector to TTS. The code 2 used
        // for the system sound settings falls through with no action.
        switch (requestCode) {
            case 5332:
                SoundPlayer.switchLectorType(SoundMode.TTS, true);
                break;
        }
    }

    /**
     * Lets the anonymous listeners pass the activity, where this inside them would refer to the
     * listener object.
     */
    private Activity activity = this;

    /**
     * Maps the changed key string to its PreferenceKey2 by comparing with each key's toString. Any
     * other key, such as the volume or channel keys this screen also writes, leaves objectEnum
     * null and is not logged.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            PreferenceKey2 objectEnum = null;
            if (key.equals(PreferenceKey2.SOUND_POI_BEEP.toString())) {
                objectEnum = PreferenceKey2.SOUND_POI_BEEP;
            } else if (key.equals(PreferenceKey2.SOUND_POI_DOUBLE_BEEP.toString())) {
                objectEnum = PreferenceKey2.SOUND_POI_DOUBLE_BEEP;
            } else if (key.equals(PreferenceKey2.NAVI_VOICE_MESSAGE.toString())) {
                objectEnum = PreferenceKey2.NAVI_VOICE_MESSAGE;
            } else if (key.equals(PreferenceKey2.PHONE_CALL_SOUND_OFF_SETTINGS.toString())) {
                objectEnum = PreferenceKey2.PHONE_CALL_SOUND_OFF_SETTINGS;
            } else if (key.equals(PreferenceKey2.SOUND_CONNECTION_ERROR.toString())) {
                objectEnum = PreferenceKey2.SOUND_CONNECTION_ERROR;
            } else if (key.equals(PreferenceKey2.SOUND_NO_GPS.toString())) {
                objectEnum = PreferenceKey2.SOUND_NO_GPS;
            } else if (key.equals(PreferenceKey2.MUTE_BACKGROUND_SOUND.toString())) {
                objectEnum = PreferenceKey2.MUTE_BACKGROUND_SOUND;
            }
            if (objectEnum != null) {
                Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, objectEnum);
            }
        }
    };
}
