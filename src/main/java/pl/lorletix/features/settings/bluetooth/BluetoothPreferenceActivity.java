/*
 * Settings screen for Bluetooth audio that ties switches to preference keys and keeps their
 * dependent states consistent. When a switch changes, onCompoundButtonChanged adjusts the related
 * switches and stops any playing prompt, then updateDelayViews re-derives the delay slider. The
 * slider is usable only when the SCO connection switch is on and the permanent-session switch is
 * off; otherwise the stored delay is forced to 0. Tapping a row toggles its switch, and the demo
 * button plays a fixed prompt sequence while staying disabled until playback ends.
 */
package pl.lorletix.features.settings.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.addcar.AnalyticsEvent;
import app.action2.FeaturesProvider;
import sdk.control.NotiDescriptor;
import app.log2.CompositeLogger;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.sound.engine.SoundPlayer2;
import app.sound.engine.SoundPrompt;
import app.settings2.BaseSettingsActivity;
import app.settings.bluetooth.BluetoothOverlay;
import pl.lorletix.features.settings.R;

public class BluetoothPreferenceActivity extends BaseSettingsActivity {

    private final CompositeLogger logger = new ConsoleFileTagLogger("BluetoothPreferenceActivity", "pelnodex-log.txt");
    private final Context context = this;
    private final Activity activity = this;

    private CompoundButton playAudioCheck;
    private CompoundButton scoConnectionCheck;
    private CompoundButton scoPermanentCheck;
    private CompoundButton pelnodexConnectCheck;
    private TextView delayValueText;
    private SeekBar delaySeekBar;
    private Button demoButton;

    /**
     * Created with this activity at construction and shown only from pairingClickListener, just
     * before the system Bluetooth settings open.
     */
    private BluetoothOverlay bluetoothController = new BluetoothOverlay(this);

    private View pairingLayout;
    private View pairingDivider;

    /**
     * Opens the system Bluetooth settings screen; onCreate attaches it to the toolbar extra
     * button.
     */
    public View.OnClickListener openBluetoothSettingsListener = new View.OnClickListener() {
        public void onClick(View view) {
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        }
    };

    @Override
    public int provideAnalyticsId() {
        return 43;
    }

    /**
     * Syncs the slider and its label with BLUETOOTH_SOUND_DELAY and may rewrite that preference.
     * For example, with SCO on, permanent off and a stored 5200, the stored value becomes 4000 and
     * the slider shows 4000. With SCO off, the stored value becomes 0 and the slider is disabled.
     * Once the listener is attached, a setProgress call that changes the value also updates its
     * currentDelay through onProgressChanged.
     */
    private void updateDelayViews() {
        // Keeps the slider range equal to the 4000 cap applied to the stored value below.
        delaySeekBar.setMax(4000);

        if (scoConnectionCheck.isChecked() && !scoPermanentCheck.isChecked())
            delaySeekBar.setEnabled(true);
        else {
            // A delay is kept only while the slider can be used, so leaving that state always
            // clears it.
            AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.BLUETOOTH_SOUND_DELAY, 0);
            delaySeekBar.setEnabled(false);
        }
        if (AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.BLUETOOTH_SOUND_DELAY) > 4000) {
            delaySeekBar.setProgress(4000);
            AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.BLUETOOTH_SOUND_DELAY, 4000);
        } else {
            delaySeekBar.setProgress(AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.BLUETOOTH_SOUND_DELAY));
        }
        // The label shows the stored value, which may be unrounded, not the slider's rounded
        // value.
        delayValueText.setText(String.format(getResources().getString(R.string.bluetooth_delay_value), AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.BLUETOOTH_SOUND_DELAY)));
    }

    @Override
    public void onCompoundButtonChanged(PreferenceKey2 preferenceType, boolean checked) {
        super.onCompoundButtonChanged(preferenceType, checked);

        // Null when no sync feature is active; the auto-connect change is then not forwarded at
        // all.
        NotiDescriptor notiDescriptor = FeaturesProvider.findActiveSyncFeature();
        if(preferenceType == PreferenceKey2.ENABLE_AUTO_CONNECTING_TO_PELNODEX_CONNECT && notiDescriptor != null) {
            // Enabling turns on auto-management and starts the controller; disabling only turns
            // auto-management off and does not stop it.
            if(checked) {
                notiDescriptor.getActiveController().setBluetoothAutoManagement(context, true);
                notiDescriptor.getActiveController().start(context);
            } else {
                notiDescriptor.getActiveController().setBluetoothAutoManagement(context, false);
            }
        }

        // SCO on forces play-audio on, locks it and unlocks the permanent switch. SCO off unlocks
        // play-audio, then clears and locks the permanent switch, so permanent can be on only
        // while SCO is on.
        if (preferenceType == PreferenceKey2.BLUETOOTH_SOUND) {
            if (checked) {
                playAudioCheck.setChecked(true);
                playAudioCheck.setEnabled(false);
                scoPermanentCheck.setEnabled(true);
            } else {
                playAudioCheck.setEnabled(true);
                scoPermanentCheck.setChecked(false);
                scoPermanentCheck.setEnabled(false);
            }
            SoundPlayer2.stop();
        }

        if (preferenceType == PreferenceKey2.BLUETOOTH_SOUND_SESSION)
            SoundPlayer2.stop();

        // Runs last so the slider reflects the switch states set above; for example, turning
        // permanent on disables the slider and zeroes the stored delay.
        updateDelayViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences_bluetooth);

        Toolbar toolbar = (Toolbar) findViewById(R.id.actionBarScanner);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.preferences_bluetooth);
        setExtraButton(R.drawable.ic_settings_black_24dp, openBluetoothSettingsListener);

        playAudioCheck = (CompoundButton) findViewById(R.id.preferences_speakerphone_play_sound_check);
        // Each switch is registered with the key that onCompoundButtonChanged later compares
        // against.
        addCompoundButton(playAudioCheck, PreferenceKey2.PLAY_AUDIO_VIA_BLUETOOTH);

        scoConnectionCheck = (CompoundButton) findViewById(R.id.preferences_sco_connection_check);
        addCompoundButton(scoConnectionCheck, PreferenceKey2.BLUETOOTH_SOUND);

        scoPermanentCheck = (CompoundButton) findViewById(R.id.preferences_sco_permanent_check);
        addCompoundButton(scoPermanentCheck, PreferenceKey2.BLUETOOTH_SOUND_SESSION);

        demoButton = (Button) findViewById(R.id.preferences_bluetooth_demo_button);
        demoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View button) {
                // Disabling the button prevents overlapping demo runs. Re-enabling goes through
                // runOnUiThread because view changes must happen on the UI thread.
                button.setEnabled(false);
                SoundPlayer2.playWithFinishedListener(
                        new SoundPlayer2.OnPlaybackFinishedListener() {
                            @Override
                            public void onFinished() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        button.setEnabled(true);
                                    }
                                });
                            }
                        }, SoundPrompt.IN, SoundPrompt.D500, SoundPrompt.TURN, SoundPrompt.LEFT
                );
                AnalyticsEvent.newBuilder(1403).send();
            }
        });

        delayValueText = (TextView) findViewById(R.id.bluetooth_delay_value);
        delaySeekBar = (SeekBar) findViewById(R.id.bluetooth_delay_seekbar);

        // Runs before the listener is attached, so the initial setProgress does not go through
        // onProgressChanged.
        updateDelayViews();

        delaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Starts from the stored delay, so releasing the thumb without moving it keeps it.
            int currentDelay = AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.BLUETOOTH_SOUND_DELAY);

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Round down to whole 100 ms steps
                currentDelay = progress / 100 * 100;
                // For example, progress 2370 displays 2300, and 2300 is also the value saved on
                // release.
                delayValueText.setText(String.format(getResources().getString(R.string.bluetooth_delay_value), currentDelay));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The preference is written only when the thumb is released, not on every step of
                // a drag.
                AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.BLUETOOTH_SOUND_DELAY, currentDelay);
            }
        });

        pelnodexConnectCheck = (CompoundButton) findViewById(R.id.pelnodex_connect_switch);
        addCompoundButton(pelnodexConnectCheck, PreferenceKey2.ENABLE_AUTO_CONNECTING_TO_PELNODEX_CONNECT);

        pairingLayout = findViewById(R.id.pairingLayout);
        pairingDivider = findViewById(R.id.pairing_divider);

        RelativeLayout relativePlayAudio = (RelativeLayout) findViewById(R.id.preferences_speakerphone_play_sound_layout);
        relativePlayAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enabled check keeps the row from flipping play-audio while SCO has locked it
                // on.
                if (playAudioCheck.isEnabled())
                    playAudioCheck.setChecked(!playAudioCheck.isChecked());
            }
        });

        RelativeLayout relativeSco = (RelativeLayout) findViewById(R.id.preferences_sco_connection_layout);
        relativeSco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row toggles unconditionally, because the SCO switch is never disabled by
                // this screen.
                scoConnectionCheck.setChecked(!scoConnectionCheck.isChecked());
            }
        });

        RelativeLayout relativeScoPerm = (RelativeLayout) findViewById(R.id.preferences_sco_permanent_layout);
        relativeScoPerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permanent switch is locked while SCO is off, so the row does nothing then.
                if (scoPermanentCheck.isEnabled())
                    scoPermanentCheck.setChecked(!scoPermanentCheck.isChecked());
            }
        });

        // Applies the locking from the SCO-on branch of onCompoundButtonChanged to the stored
        // value at start-up.
        if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.BLUETOOTH_SOUND)) {
            playAudioCheck.setEnabled(false);
            scoPermanentCheck.setEnabled(true);
        }

        TextView scoText = (TextView) findViewById(R.id.preferences_sco_connection_subheader);
        // The description resource is rendered as HTML, so its markup shows as formatting.
        scoText.setText(Html.fromHtml(getString(R.string.preferences_sco_connection_description)));

        RelativeLayout relativeYYConnect = (RelativeLayout) findViewById(R.id.preferences_bluetooth_obd_layout);
        relativeYYConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pelnodexConnectCheck.setChecked(!pelnodexConnectCheck.isChecked());
            }
        });

        pairingLayout.setOnClickListener(pairingClickListener);

        // The pairing row and its divider start hidden even though the row already has a click
        // listener.
        pairingLayout.setVisibility(View.GONE);
        pairingDivider.setVisibility(View.GONE);

        AnalyticsEvent.newBuilder(1403).send();
    }

    /**
     * Handles the pairing row: it shows the overlay first and then opens the system Bluetooth
     * settings.
     */
    private View.OnClickListener pairingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i = new Intent();
            i.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            // The overlay is shown over the system Bluetooth settings that open next.
            bluetoothController.show();
            startActivity(i);
        }
    };
}
