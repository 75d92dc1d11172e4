/*
 * Builds the sound settings screen, where the user picks the voice engine, the audio stream, alert
 * toggles, the speed-limit alert mode and tolerance, the prompt and music volumes, and the TTS
 * speed and pitch. onCreate does all the wiring: it reads each stored value through
 * getAppPreferences, shows it, then attaches listeners that write changes back and, for the engine
 * and stream pickers, act on SoundPlayer2 at once. The TtsStateVerificator view model is observed
 * so that the TTS error dialog and the lector spinner follow the engine state. Turning on
 * phone-call muting goes through a phone-state permission request, whose results reach it through
 * onRequestPermissionsResult.
 */
package pl.lorletix.features.settings.sound;

import android.annotation.TargetApi;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.action.model.FeatureConfig;
import app.action.model.RemoteConfigRegistry;
import app.device.AppEnvironment;
import app.device.DeviceInfoUtils;
import app.permission.ui.PermissionRequester;
import app.prefs.PreferenceKey2;
import app.sound.engine.SoundMode;
import app.sound.engine.SoundPlayer2;
import app.sound.engine.SoundPrompt;
import app.sound.engine.TtsStateVerificator;
import app.sound.engine.tts.TtsResult;
import app.settings2.BaseSettingsActivity;

import kotlin.Unit;

import pl.lorletix.features.settings.R;

import static app.prefs.AppPreferencesHolder.getAppPreferences;
import static app.prefs.PreferenceKey2.ACTION_CONFIRMATION;
import static app.prefs.PreferenceKey2.MUTE_BACKGROUND_SOUND;
import static app.prefs.PreferenceKey2.NAVI_VOICE_MESSAGE;
import static app.prefs.PreferenceKey2.NEW_SPEED_LIMIT_SOUND;
import static app.prefs.PreferenceKey2.NEW_SPEED_LIMIT_TOLERANCE;
import static app.prefs.PreferenceKey2.PHONE_CALL_SOUND_OFF_SETTINGS;
import static app.prefs.PreferenceKey2.SOUND_CONNECTION_ERROR;
import static app.prefs.PreferenceKey2.SOUND_MODE;
import static app.prefs.PreferenceKey2.SOUND_MUSIC_VOLUME_CHANGED;
import static app.prefs.PreferenceKey2.SOUND_MUSIC_VOLUME_MODIFICATOR;
import static app.prefs.PreferenceKey2.SOUND_NO_GPS;
import static app.prefs.PreferenceKey2.SOUND_POI_BEEP;
import static app.prefs.PreferenceKey2.SOUND_POI_DOUBLE_BEEP;
import static app.prefs.PreferenceKey2.SOUND_VOLUME_MODIFICATOR;
import static app.prefs.PreferenceKey2.TTS_PITCH;
import static app.prefs.PreferenceKey2.TTS_SPEED;

public class SoundPreferenceActivity extends BaseSettingsActivity {

    /**
     * Obtained from ViewModelProvider in onCreate, so the same instance outlives configuration
     * changes of this activity; it supplies both LiveData streams observed there and the dialog
     * shown by showTtsErrorDialog.
     */
    private TtsStateVerificator viewModel;

    private Spinner lectorSpinner;
    /**
     * The only request code onActivityResult reacts to; a result carrying it restarts the TTS
     * engine.
     */
    private static final int ttsRequestCode = 5332;


    public SoundPreferenceActivity() {
    }

    /**
     * Handed to setExtraButton in onCreate, so the toolbar's extra button opens the system sound
     * settings.
     */
    public View.OnClickListener soundSettingsClickListener = view -> openSoundSettings(view);

    /**
     * Created in onCreate and shared by the phone-call checkbox listener, its grant callback and
     * onRequestPermissionsResult, so it must exist before any of those run.
     */
    private PermissionRequester.PermissionRequest permissionManager;


    /**
     * Plays a fixed four-prompt sample through the current engine and blocks repeated taps while
     * it plays.
     */
    private void playDemoSound(final View view) {
        // When AppEnvironment.isFeatureDisabled() returns true the button is left enabled during
        // playback; otherwise it is disabled until the finished listener runs.
        if (AppEnvironment.isFeatureDisabled()) {
        } else view.setEnabled(false);

        SoundPlayer2.playWithFinishedListener(new SoundPlayer2.OnPlaybackFinishedListener() {
            @Override
            public void onFinished() {
                // Re-enabling is posted through runOnUiThread so the view is touched on the UI
                // thread, whatever thread reports that playback finished.
                SoundPreferenceActivity.this.runOnUiThread(() -> view.setEnabled(true));
            }
        }, SoundPrompt.IN, SoundPrompt.D500, SoundPrompt.TURN, SoundPrompt.LEFT);
    }

    private void clickLectorSpinner(final View v) {
        lectorSpinner.performClick();
    }

    /**
     * Stores the requested state, then sets the checkbox to whether the permission check passed.
     * Unchecking skips the check, so val stays false and the box stays off. When the permission is
     * granted later, the callback set in onCreate checks the box again and re-enters this method
     * with isChecked true.
     */
    private void onPhoneCallOffChanged(CompoundButton phoneCallOffCheck, CompoundButton buttonView, boolean isChecked) {
        boolean val = false;
        if (isChecked) val = permissionManager.checkPermissions(SoundPreferenceActivity.this);
        getAppPreferences().putBooleanPref(PHONE_CALL_SOUND_OFF_SETTINGS, isChecked);
        // setChecked fires the checked-change listener again whenever it changes the state, so
        // this call can run this method a second time with the new value.
        phoneCallOffCheck.setChecked(val);
    }

    /**
     * Position 2 is the "turned off" entry of the speed-exceed spinner built in
     * setupSpeedTolerance, so the tolerance slider is disabled only while alerts are off.
     */
    private void setSeekBarEnabled(int position, SeekBar seekBar) {
        seekBar.setEnabled(position != 2);
    }


    /**
     * Pairs an AudioManager stream constant with its label from the channel description array. The
     * stored preference holds the stream constant, and the spinner shows labels, so this list
     * converts between the two in both directions. It is filled in onCreate.
     */
    private List<Pair<Integer, String>> channelEntries = new ArrayList<>();


    /**
     * Scans the SoundMode values for the one whose getValue() equals the stored SOUND_MODE
     * integer; the first match wins.
     */
    public static SoundMode getSoundEngine() {
        int soundID = getAppPreferences().getIntPref(SOUND_MODE);
        for (SoundMode se : SoundMode.values())
            if (se.getValue() == soundID) return se;
        // Reached only when no SoundMode matches the stored integer; callers such as onCreate and
        // updateLectorSelection do not catch it.
        throw new IllegalStateException("Nie istnieje taki sound engine");
    }

    /**
     * Wires the speed-limit alert spinner (three entries, indexed by the stored
     * NEW_SPEED_LIMIT_SOUND) and the tolerance slider beside it.
     */
    private void setupSpeedTolerance() {
        final TextView speedTolarenceValue = (TextView) findViewById(R.id.speedTolarenceValue);
        final SeekBar speedTolarenceBar = (SeekBar) findViewById(R.id.speedTolarenceBar);

        final Spinner speedExceedPref = (Spinner) findViewById(R.id.speedExceedPref);
        // The tolerance is stored one higher than the slider progress, so the slider's 0 means a
        // tolerance of 1.
        int value = getAppPreferences().getIntPref(NEW_SPEED_LIMIT_TOLERANCE);
        speedTolarenceValue.setText(value + "");

        final ArrayList<String> speedExceedEntries = new ArrayList<String>();
        speedExceedEntries.add(getString(R.string.speed_cameras_and_sections));
        speedExceedEntries.add(getString(R.string.always));
        speedExceedEntries.add(getString(R.string.turned_off));
        final ArrayAdapter<String> speedExceedEntriesAdapter = new ArrayAdapter<String>(
                this, R.layout.preference_spinner_item,
                speedExceedEntries);
        speedExceedEntriesAdapter
                .setDropDownViewResource(R.layout.preference_spinner_dropdown_item);


        speedExceedPref.setAdapter(speedExceedEntriesAdapter);

        // Example: a stored tolerance of 5 puts the slider at progress 4; dragging it to 9 stores
        // and shows 10.
        speedTolarenceBar.setProgress(value - 1);
        speedTolarenceBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        // Only user drags are saved, so the setProgress call above, and any other
                        // programmatic change, leaves the stored tolerance alone.
                        if (fromUser) {
                            getAppPreferences().putIntPref(NEW_SPEED_LIMIT_TOLERANCE, ((progress + 1)));
                            speedTolarenceValue.setText(((progress + 1)) + "");
                        }
                    }
                });

        // The spinner reports this initial selection to its listener once laid out, which also
        // sets the slider's enabled state for the restored mode.
        speedExceedPref.setSelection(getAppPreferences().getIntPref(NEW_SPEED_LIMIT_SOUND));
        speedExceedPref
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View view,
                                               int position, long id) {
                        // Runs for the initial selection as well as for user picks, so the stored
                        // index is rewritten with the same value on first display.
                        setSeekBarEnabled(position, speedTolarenceBar);
                        getAppPreferences().putIntPref(NEW_SPEED_LIMIT_SOUND, position);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, including code 2 from openSoundSettings, are ignored
        // here apart from the super call.
        if (requestCode == ttsRequestCode) {
            SoundPlayer2.startEngineWithRestart(SoundMode.TTS, true);
        }

    }

    private void openSoundSettings(View view) {
        Intent intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
        // Request code 2 is not ttsRequestCode, so returning from system sound settings does not
        // restart the TTS engine.
        startActivityForResult(intent, 2);
    }

    /**
     * Driven by the view model's usingTts stream: false dismisses the dialog if one is attached
     * under the tag, and true shows one only if none is attached yet. Using the same tag for
     * lookup and show keeps at most one such dialog attached. A null Boolean would throw on
     * unboxing at the if.
     */
    private void showTtsErrorDialog(final Boolean shouldBeShown) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("TTS_ERROR_DIALOG_TAG");
        if (!shouldBeShown) {
            if (fragment != null) {
                ((androidx.fragment.app.DialogFragment) fragment).dismiss();
            }
        } else {
            if (fragment != null) {
                // already showing dialog
                return;
            }
            // The dialog instance comes from the view model, and show attaches it under the tag
            // that the lookup above searches for.
            viewModel.getTtsStateSnapshot().show(fragmentManager, "TTS_ERROR_DIALOG_TAG");

        }
    }


    /**
     * Called whenever the view model's TTS state changes; the TtsResult itself is not read, and
     * the selection is taken from the stored SOUND_MODE instead.
     */
    private void updateLectorSelection(final TtsResult ttsResult) {
        SoundMode currentSoundEngine = getSoundEngine();
        // Uses getValue() directly as the spinner position. Unlike onCreate, it does not swap
        // PELNODEX_OLD for PELNODEX outside the Polish locale. Setting a new position fires the
        // lector listener, which restarts the engine.
        lectorSpinner.setSelection(currentSoundEngine.getValue());
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_preferences_sound);

        // LiveData delivers to these observers only once the activity is at least started, so
        // lectorSpinner, which is assigned later in this method, is set before
        // updateLectorSelection can run.
        viewModel = new ViewModelProvider(this).get(TtsStateVerificator.class);
        viewModel.getUsingTts().observe(this, usingTts -> showTtsErrorDialog(usingTts));
        viewModel.getTtsState().observe(this, ttsResult -> updateLectorSelection(ttsResult));

        Toolbar m = (Toolbar) findViewById(R.id.actionBarScanner);
        setSupportActionBar(m);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.preferences_sound);


        // Must be created before the phone-call checkbox listener and the setCallback call below
        // use it.
        permissionManager = PermissionRequester.INSTANCE.phoneStateRequest();

        setupSpeedTolerance();


        final RelativeLayout preferencesPhoneCallOffLayout = (RelativeLayout) findViewById(R.id.preferences_phone_call_off_layout);
        final RelativeLayout preferencesMuteBackgroundMusicLayout = (RelativeLayout) findViewById(R.id.preferences_sound_mute_check_layout);
        final RelativeLayout lectorChangeLayout = (RelativeLayout) findViewById(R.id.layout_lector_change);
        final RelativeLayout soundAudioChannelLay = (RelativeLayout) findViewById(R.id.layout_sound_audio_channel);

        final RelativeLayout preferencesActionConfirmaionLayout = (RelativeLayout) findViewById(R.id.preferences_action_confirmation_layout);
        Spinner audioChannel = (Spinner) findViewById(R.id.preferences_sound_audio_channel);
        this.lectorSpinner = (Spinner) findViewById(R.id.preferences_sound_lector_change);

        // The channel array needs at least four entries, since indices 0 to 3 are read. Its labels
        // should be distinct, because the stored stream is matched to a label and back by label
        // text.
        final List<String> audioEntries = Arrays.asList(getResources().getStringArray(R.array.preferences_sound_channel_description));

        // Order here matches the label order in the array: music, notification, alarm, then system
        // stream.
        this.channelEntries.add(new Pair<Integer, String>(AudioManager.STREAM_MUSIC, audioEntries.get(0)));
        this.channelEntries.add(new Pair<Integer, String>(AudioManager.STREAM_NOTIFICATION, audioEntries.get(1)));
        this.channelEntries.add(new Pair<Integer, String>(AudioManager.STREAM_ALARM, audioEntries.get(2)));
        this.channelEntries.add(new Pair<Integer, String>(AudioManager.STREAM_SYSTEM, audioEntries.get(3)));

        final ArrayAdapter<String> audioChannelAdapter =
                new ArrayAdapter<String>(this, R.layout.preference_spinner_item, audioEntries);
        audioChannelAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
        audioChannel.setAdapter(audioChannelAdapter);

        // Restores the selection by finding the pair whose stream equals the stored SOUND_CHANNEL
        // and selecting its label's index. If none matches, the spinner keeps its default first
        // position.
        for (Pair<Integer, String> pair : channelEntries) {
            if (pair.first == getAppPreferences().getIntPref(PreferenceKey2.SOUND_CHANNEL)) {
                audioChannel.setSelection(audioEntries.indexOf(pair.second));
            }
        }

        audioChannel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The label at the chosen position is mapped back to its stream constant through
                // channelEntries. This also runs for the initial selection, rewriting the stored
                // channel with the same value.
                String selected = (String) parent.getItemAtPosition(position);

                for (Pair<Integer, String> pair : channelEntries) {
                    if (pair.second.equals(selected)) {
                        getAppPreferences().putIntPref(PreferenceKey2.SOUND_CHANNEL, pair.first);
                        // Playback is stopped after the new stream is saved; nothing here restarts
                        // it.
                        SoundPlayer2.stop();
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {

            }
        });


        final Button demoButton = (Button) findViewById(R.id.preferences_sound_demo_button);

        demoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playDemoSound(v);
            }
        });

        // The lector array must hold at least three entries. A fourth, mapped to PELNODEX_OLD by
        // the listener below, is added only when the array has exactly four.
        String[] engines = getResources().getStringArray(R.array.preferences_sound_lector_change_description);

        List<String> speechEngines = new ArrayList<String>();
        speechEngines.add(engines[0]);
        speechEngines.add(engines[1]);
        speechEngines.add(engines[2]);

        int engineListSize = engines.length;
        if (engineListSize == 4) {
            speechEngines.add(engines[3]);
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.preference_spinner_item, speechEngines);
        adapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
        lectorSpinner.setAdapter(adapter);
        // May throw IllegalStateException from getSoundEngine if the stored mode matches no
        // SoundMode.
        SoundMode se = getSoundEngine();
        // Outside the Polish locale, PELNODEX_OLD is not shown as current and PELNODEX is selected
        // instead. Only the spinner selection changes here; the stored mode is left as it was
        // read.
        if (!DeviceInfoUtils.getCurrentLocale(this).equals("pl") && se == SoundMode.PELNODEX_OLD){
            se = SoundMode.PELNODEX;
        }
        lectorSpinner.setSelection(se.getValue());

        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.preferences_sound_progress);

        // Positions map to modes as 0 MUTED, 1 PELNODEX, 2 TTS, 3 PELNODEX_OLD. Position 3 exists
        // only when the description array has four entries. Every selection, including one made by
        // code, starts the engine and resets the demo button and progress bar.
        lectorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            private boolean selected = false;

            @Override
            @TargetApi(14)
            public void onItemSelected(AdapterView<?> parent, final View view,
                                       int position, long id) {

                // The demo button and progress bar are reset before the engine switch, so the
                // screen is usable whatever state a previous switch left them in.
                demoButton.setEnabled(true);
                demoButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                // Positions other than 0 to 3 start no engine; with a three-entry array, position
                // 3 cannot occur.
                if (position == 0) {
                    SoundPlayer2.startEngine(SoundMode.MUTED);
                } else if (position == 1) {
                    SoundPlayer2.startEngine(SoundMode.PELNODEX);
                } else if (position == 2) {
                    SoundPlayer2.startEngine(SoundMode.TTS);
                } else if (position == 3) {
                    SoundPlayer2.startEngine(SoundMode.PELNODEX_OLD);
                }

                if (!selected) selected = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        final CompoundButton preferencesSoundPoiBeepCheck = (CompoundButton) findViewById(R.id.preferences_sound_poi_beep_check);
        addCompoundButton(preferencesSoundPoiBeepCheck, SOUND_POI_BEEP);

        final CompoundButton preferencesSoundDoublePoiBeepCheck = (CompoundButton) findViewById(R.id.preferences_sound_poi_double_beep_check);
        addCompoundButton(preferencesSoundDoublePoiBeepCheck, SOUND_POI_DOUBLE_BEEP);

        final CompoundButton preferencesNaviVoiceMessageCheck = (CompoundButton) findViewById(R.id.preferences_navi_voice_message_check);
        addCompoundButton(preferencesNaviVoiceMessageCheck, NAVI_VOICE_MESSAGE);

        final CompoundButton preferencesSoundConnectionErrorCheck = (CompoundButton) findViewById(R.id.preferences_sound_connection_error_check);
        addCompoundButton(preferencesSoundConnectionErrorCheck, SOUND_CONNECTION_ERROR);

        final CompoundButton preferencesSoundNoGpsCheck = (CompoundButton) findViewById(R.id.preferences_sound_no_gps_check);
        addCompoundButton(preferencesSoundNoGpsCheck, SOUND_NO_GPS);

        final CompoundButton phoneCallOffCheck = (CompoundButton) findViewById(R.id.preferences_phone_call_off_check);
        // This checkbox gets its own checked-change listener further down. CompoundButton keeps a
        // single such listener, so that later setOnCheckedChangeListener call replaces any
        // listener attached through the same method.
        addCompoundButton(phoneCallOffCheck, PHONE_CALL_SOUND_OFF_SETTINGS);


        final CompoundButton preferencesMuteBackgroundMusicCheck = (CompoundButton) findViewById(R.id.preferences_sound_mute_check);
        addCompoundButton(preferencesMuteBackgroundMusicCheck, MUTE_BACKGROUND_SOUND);

        final CompoundButton preferencesActionConfirmationCheck = (CompoundButton) findViewById(R.id.preferences_action_confirmation_check);
        addCompoundButton(preferencesActionConfirmationCheck, ACTION_CONFIRMATION);

        this.setTitle(R.string.preferences_sound);


        // The title was already set from the same string resource earlier in onCreate.
        this.setExtraButton(R.drawable.ic_settings_black_24dp, soundSettingsClickListener);
        lectorChangeLayout.setOnClickListener(view -> clickLectorSpinner(view));

        final SeekBar seekBar = (AppCompatSeekBar) findViewById(R.id.preferences_sound_volume_slider);
        // Progress is set before the listener is attached, so restoring the value does not write
        // it back.
        seekBar.setProgress(getAppPreferences().getIntPref(SOUND_VOLUME_MODIFICATOR));
        final TextView textView = (TextView) findViewById(R.id.preferences_sound_volume_value);
        textView.setText(String.valueOf(seekBar.getProgress()));

        // Unlike the tolerance slider, this saves every progress change, not just user drags.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textView.setText(String.valueOf(progress));
                getAppPreferences().putIntPref(SOUND_VOLUME_MODIFICATOR, progress);
            }
        });

        final SeekBar musicSeekBar = (AppCompatSeekBar) findViewById(R.id.preferences_music_volume_slider);
        final TextView musicTextView = (TextView) findViewById(R.id.preferences_music_volume_value);
        // The remote-config default is a fraction scaled to slider progress; for example, 0.6
        // becomes 60. The cast truncates, so 0.655 becomes 65.
        int initialProgress = (int) (100 * RemoteConfigRegistry.getSelectedPrefs().getFloat(FeatureConfig.RAD_STREAM_DEFAULT_VALUE));

        //user set value should have priority, even if it's lower than default
        if (getAppPreferences().getBooleanPref(SOUND_MUSIC_VOLUME_CHANGED)) {
            initialProgress = getAppPreferences().getIntPref(SOUND_MUSIC_VOLUME_MODIFICATOR);
        }

        // Set before the listener is attached, so showing the default does not set
        // SOUND_MUSIC_VOLUME_CHANGED.
        musicSeekBar.setProgress(initialProgress);
        musicTextView.setText(String.valueOf(initialProgress));

        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                musicTextView.setText(String.valueOf(progress));
                getAppPreferences().putIntPref(SOUND_MUSIC_VOLUME_MODIFICATOR, progress);
                // Any change through this listener marks the value as user-chosen, after which the
                // stored value replaces the remote default on every later visit.
                getAppPreferences().putBooleanPref(SOUND_MUSIC_VOLUME_CHANGED, true);
            }
        });

        final SeekBar ttsSpeedSeekBar = (AppCompatSeekBar) findViewById(R.id.tts_speed_seekbar);
        // The stored float rate is scaled by 100 to slider progress; the default 1.0 gives 100.
        final int initialTtsSpeed = (int) (100 * getAppPreferences().getFloatPref(TTS_SPEED, 1.0f));
        ttsSpeedSeekBar.setProgress(initialTtsSpeed);

        ttsSpeedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float tts_speed = (float) progress / 100.0f;
                // Progress is divided by 100 and clamped to 0.1 to 2.0 before saving. For example,
                // 250 saves 2.0 and 5 saves 0.1, while the slider itself keeps showing the
                // unclamped position.
                if (tts_speed > 2.0f) tts_speed = 2.0f;
                if (tts_speed < 0.1f) tts_speed = 0.1f;
                getAppPreferences().putFloatPref(TTS_SPEED, tts_speed);
            }
        });

        final SeekBar ttsPitchSeekBar = (AppCompatSeekBar) findViewById(R.id.tts_pitch_seekbar);
        // Pitch uses the same 100-per-unit scale as speed, with 1.0 as the default.
        final int initialTtsPitch = (int) (100 * getAppPreferences().getFloatPref(TTS_PITCH, 1.0f));
        ttsPitchSeekBar.setProgress(initialTtsPitch);

        ttsPitchSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same clamping as speed: progress 30 saves 0.3, and anything under 10 saves 0.1.
                float tts_pitch = (float) progress / 100.0f;
                if (tts_pitch > 2.0f) tts_pitch = 2.0f;
                if (tts_pitch < 0.1f) tts_pitch = 0.1f;
                getAppPreferences().putFloatPref(TTS_PITCH, tts_pitch);
            }
        });

        // Layout wraps:
        final RelativeLayout preferencesSoundPoiBeepLayout = (RelativeLayout) findViewById(R.id.preferences_sound_poi_beep_layout);
        preferencesSoundPoiBeepLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the whole row toggles the checkbox, which triggers the same
                // checked-change handling as tapping the box itself.
                preferencesSoundPoiBeepCheck.setChecked(!preferencesSoundPoiBeepCheck.isChecked());
            }
        });

        final RelativeLayout preferencesSoundDoublePoiBeepLayout = (RelativeLayout) findViewById(R.id.preferences_sound_poi_double_beep_check_layout);
        preferencesSoundDoublePoiBeepLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferencesSoundDoublePoiBeepCheck.setChecked(!preferencesSoundDoublePoiBeepCheck.isChecked());
            }
        });

        final RelativeLayout preferencesNaviVoiceMessageLayout = (RelativeLayout) findViewById(R.id.preferences_navi_voice_message_check_layout);
        preferencesNaviVoiceMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferencesNaviVoiceMessageCheck.setChecked(!preferencesNaviVoiceMessageCheck.isChecked());
            }
        });


        // Restored before the listener below is attached, so opening the screen with the option on
        // does not trigger a permission check.
        phoneCallOffCheck.setChecked(getAppPreferences().getBooleanPref(PHONE_CALL_SOUND_OFF_SETTINGS));

        preferencesPhoneCallOffLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneCallOffCheck.setChecked(!phoneCallOffCheck.isChecked());
            }
        });
        // From here on, every state change of this box, including those made by the row tap and
        // the grant callback, goes through onPhoneCallOffChanged.
        phoneCallOffCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onPhoneCallOffChanged(phoneCallOffCheck, buttonView, isChecked));

        // Runs when the phone-state permission is granted. Checking the box re-enters
        // onPhoneCallOffChanged, whose permission check now passes, so the box stays on and the
        // preference is saved.
        permissionManager.setCallback(() -> {
            phoneCallOffCheck.setChecked(true);
            return Unit.INSTANCE;
        });

        final RelativeLayout preferencesSoundConnectionErrorLayout = (RelativeLayout) findViewById(R.id.preferences_sound_connection_error_check_layout);
        preferencesSoundConnectionErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferencesSoundConnectionErrorCheck.setChecked(!preferencesSoundConnectionErrorCheck.isChecked());
            }
        });

        final RelativeLayout preferencesSoundNoGpsLayout = (RelativeLayout) findViewById(R.id.preferences_sound_no_gps_check_layout);
        preferencesSoundNoGpsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferencesSoundNoGpsCheck.setChecked(!preferencesSoundNoGpsCheck.isChecked());
            }
        });

        preferencesMuteBackgroundMusicLayout.setOnClickListener(view -> preferencesMuteBackgroundMusicCheck.setChecked(!preferencesMuteBackgroundMusicCheck.isChecked()));

        // Lets a tap anywhere on the row open the audio channel dropdown.
        soundAudioChannelLay.setOnClickListener(view -> audioChannel.performClick());

        preferencesActionConfirmaionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferencesActionConfirmationCheck.setChecked(!preferencesActionConfirmationCheck.isChecked());
            }
        });

        // A View holds one click listener, so this replaces the lambda set on the same row above;
        // both open the audio channel dropdown.
        soundAudioChannelLay.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        audioChannel.performClick();
                                                    }
                                                });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every permission result is passed on regardless of request code, which lets the
        // phone-state request decide whether to run the callback set in onCreate.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }



    @Override
    public int provideAnalyticsId() {
        // Returns a constant identifier for this screen instead of computing one.
        return 42;
    }
}
