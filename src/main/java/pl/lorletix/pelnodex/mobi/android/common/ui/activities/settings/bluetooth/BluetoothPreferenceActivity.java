/*
 * Shows the Bluetooth sound and connection settings screen and keeps each switch, the delay seek
 * bar and the visible rows in step with the values kept by PreferencesProvider. Switches are tied
 * to their keys with bindPreference, and the overridden onPreferenceChanged reacts to those keys.
 * It locks dependent switches, reloads SoundPlayer, updates the Ixnobex SDK and recomputes the
 * delay bar through refreshDelayUi. Dedicated devices show a pairing row, whose autoManager onOpen
 * is answered by onClose in onStart, and hide the autorun, autoclose and device rows. A
 * SharedPreferences listener registered in onCreate and removed in onDestroy sends analytics for
 * autorun and autoclose changes.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import me.ixnobex.sdk.service.IxnobexSdk;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import app.log2.CompositeLogger;
import app.crashlog.feature.ConsoleFileTagLogger;
import pl.lorletix.pelnodex.mobi.android.common.services.sound.SoundPlayer;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.BluetoothDevicesListActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import app.device.BluetoothUtils;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;
import app.prefs.PreferenceKey2;

public class BluetoothPreferenceActivity extends BaseSettingsActivity {

    /**
     * Written to only when the AudioSystem reflection in onCreate fails, naming the exception
     * type.
     */
    private final CompositeLogger logger = new ConsoleFileTagLogger("BluetoothPreferenceActivity", "pelnodex-log.txt");
    /**
     * Aliases of this, so the anonymous listeners below can pass the activity or context without
     * an outer-class qualifier.
     */
    private final Context context = this;
    private final Activity activity = this;

    private CompoundButton speakerphonePlaySoundCheck;
    private CompoundButton scoConnectionCheck;
    private CompoundButton scoPermanentCheck;
    private SeekBar delaySeekBar;
    private TextView delayValueView;
    private CompoundButton autorunCheck;
    private CompoundButton autocloseCheck;
    private Button deviceListButton;
    private CompoundButton obdConnectSwitch;
    private Button demoButton;
    private View pairingLayout;
    private View pairingDivider;
    private View autorunLayout;
    private View autocloseLayout;
    private View devicesOptionsLayout;

    /**
     * Opens the system Bluetooth settings; attached as a toolbar icon only when the device is not
     * dedicated.
     */
    public View.OnClickListener settingsIconListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preferences_bluetooth);
        setSupportActionBar((Toolbar) findViewById(R.id.actionBarScanner));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.preferences_bluetooth);

        if (!AppConfig.isDedicatedDevice()) {
            addToolbarIcon(R.drawable.ic_settings_black_24dp, settingsIconListener);
        }


        speakerphonePlaySoundCheck = (CompoundButton) findViewById(R.id.preferences_speakerphone_play_sound_check);
        // Each switch below is bound to its key; onPreferenceChanged further down handles the side
        // effects for BLUETOOTH_SOUND, BLUETOOTH_SOUND_SESSION, BLUETOOTH_AUTORUN,
        // BLUETOOTH_AUTOCLOSE and the auto-connect key.
        bindPreference(speakerphonePlaySoundCheck, PreferenceKey2.PLAY_AUDIO_VIA_BLUETOOTH);

        scoConnectionCheck = (CompoundButton) findViewById(R.id.preferences_sco_connection_check);
        bindPreference(scoConnectionCheck, PreferenceKey2.BLUETOOTH_SOUND);

        scoPermanentCheck = (CompoundButton) findViewById(R.id.preferences_sco_permanent_check);
        bindPreference(scoPermanentCheck, PreferenceKey2.BLUETOOTH_SOUND_SESSION);

        autorunCheck = (CompoundButton) findViewById(R.id.preferences_sound_speakerphone_autorun_check);
        bindPreference(autorunCheck, PreferenceKey2.BLUETOOTH_AUTORUN);

        autocloseCheck = (CompoundButton) findViewById(R.id.preferences_sound_speakerphone_autoclose_check);
        bindPreference(autocloseCheck, PreferenceKey2.BLUETOOTH_AUTOCLOSE);


        demoButton = (Button) findViewById(R.id.preferences_bluetooth_demo_button);
        demoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // The button stays disabled until playback reports it has finished, so repeated
                // taps cannot queue overlapping demos.
                v.setEnabled(false);
                SoundPlayer.play(new SoundPlayer.PlaybackCallback() {
                    @Override
                    public void onPlaybackFinished() {
                        // setEnabled must run on the UI thread, and the callback is not assumed to
                        // arrive there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                v.setEnabled(true);
                            }
                        });
                    }
                }, 44, 13, 112, 52);

                AnalyticsEvent.create(1403).send();
                Analytics2.track(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, demoButton);
            }
        });

        deviceListButton = (Button) findViewById(R.id.preferences_bluetooth_speakerphone_device_list_button);
        deviceListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDeviceList();
            }
        });

        delayValueView = (TextView) findViewById(R.id.bluetooth_delay_value);
        delaySeekBar = (SeekBar) findViewById(R.id.bluetooth_delay_seekbar);
        // Needs scoConnectionCheck and scoPermanentCheck, found above, because it reads their
        // checked state. It runs before the seek listener is attached, so this first setProgress
        // does not pass through the rounding in onProgressChanged.
        refreshDelayUi();

        delaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Starts from the stored delay and is then updated by onProgressChanged, so touching
            // and releasing the thumb without a progress change stores the same delay again.
            int delayProgress = PreferencesProvider.get().getInt(PreferenceKey2.BLUETOOTH_SOUND_DELAY);

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // round down to a multiple of 100
                delayProgress = ((progress / 100) * 100);
                // Only the text and the value stored later are rounded; the thumb stays where it
                // was dragged. For example, progress 2370 shows and stores 2300, and progress 99
                // gives 0.
                delayValueView.setText(String.format(getResources().getString(R.string.bluetooth_delay_value), delayProgress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Analytics2.track(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, getResources().getString(R.string.bluetooth_delay));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The delay is written once, on release, rather than on every progress step while
                // dragging.
                PreferencesProvider.get().putInt(PreferenceKey2.BLUETOOTH_SOUND_DELAY, delayProgress);
            }
        });

        obdConnectSwitch = (CompoundButton) findViewById(R.id.pelnodex_connect_switch);
        bindPreference(obdConnectSwitch, PreferenceKey2.ENABLE_AUTO_CONNECTING_TO_PELNODEX_CONNECT);

        pairingLayout = findViewById(R.id.pairingLayout);
        pairingDivider = findViewById(R.id.pairing_divider);

        autorunLayout = findViewById(R.id.preferences_autorun_speakerphone_layout);
        autocloseLayout = findViewById(R.id.preferences_autoclose_speakerphone_layout);
        devicesOptionsLayout = findViewById(R.id.preferences_bluetooth_devices_options);

        // Must be matched by the unregister call in onDestroy, or the listener would keep sending
        // analytics for a destroyed screen.
        PreferencesProvider.get().getDefaultPreferences()
                .registerOnSharedPreferenceChangeListener(preferenceChangeListener);

        Analytics2.track(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, getResources().getString(R.string.preferences_bluetooth));


        RelativeLayout playSoundLayout = (RelativeLayout) findViewById(R.id.preferences_speakerphone_play_sound_layout);
        playSoundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row toggles the switch only while it is enabled; while BLUETOOTH_SOUND is
                // on, onPreferenceChanged keeps it checked and locked.
                if (speakerphonePlaySoundCheck.isEnabled()) {
                    speakerphonePlaySoundCheck.setChecked(!speakerphonePlaySoundCheck.isChecked());
                }
            }
        });

        RelativeLayout bluetooth_sco = (RelativeLayout) findViewById(R.id.preferences_sco_connection_layout);
        bluetooth_sco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the neighbouring rows, this one toggles without checking isEnabled.
                scoConnectionCheck.setChecked(!scoConnectionCheck.isChecked());
            }
        });

        RelativeLayout bluetooth_sco_permanent = (RelativeLayout) findViewById(R.id.preferences_sco_permanent_layout);
        bluetooth_sco_permanent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scoPermanentCheck.isEnabled()) {
                    scoPermanentCheck.setChecked(!scoPermanentCheck.isChecked());
                }
            }
        });

        // Applies on start the same lock that onPreferenceChanged applies when SCO is turned on.
        // When SCO is off, both switches keep whatever enabled state the layout gives them.
        if (PreferencesProvider.get().getBoolean(PreferenceKey2.BLUETOOTH_SOUND)) {
            speakerphonePlaySoundCheck.setEnabled(false);
            scoPermanentCheck.setEnabled(true);
        }

        TextView manyPhoneModelsInformation = (TextView) findViewById(R.id.preferences_sco_connection_subheader);
        // The description string holds HTML markup, so it is rendered through Html.fromHtml
        // instead of being set as plain text.
        manyPhoneModelsInformation.setText(Html.fromHtml(getString(R.string.preferences_sco_connection_description)));

        // Reset the forced media routing through the hidden AudioSystem API; where it is unavailable,
        // play via Bluetooth is forced on and its option hidden.
        try {
            Class<?> cl_audiosystem = Class.forName("android.media.AudioSystem");
            Method setForceUse = cl_audiosystem.getMethod("setForceUse", int.class, int.class);
            int FORCE_NO_BT_A2DP = cl_audiosystem.getDeclaredField("FORCE_NO_BT_A2DP").getInt(null);
            int FOR_MEDIA = cl_audiosystem.getDeclaredField("FOR_MEDIA").getInt(null);
            int FORCE_DEFAULT = cl_audiosystem.getDeclaredField("FORCE_DEFAULT").getInt(null);
            setForceUse.invoke(null, FOR_MEDIA, FORCE_DEFAULT);
        } catch (ClassNotFoundException e) {
            // Every catch below does the same thing. It stores play-via-Bluetooth as true, hides
            // that row so the user cannot change it, and logs the exception type.
            PreferencesProvider.get().putBoolean(PreferenceKey2.PLAY_AUDIO_VIA_BLUETOOTH, true);
            playSoundLayout.setVisibility(View.GONE);
            logger.write("reflection - ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            PreferencesProvider.get().putBoolean(PreferenceKey2.PLAY_AUDIO_VIA_BLUETOOTH, true);
            playSoundLayout.setVisibility(View.GONE);
            logger.write("reflection - NoSuchMethodException");
        } catch (IllegalAccessException e) {
            PreferencesProvider.get().putBoolean(PreferenceKey2.PLAY_AUDIO_VIA_BLUETOOTH, true);
            playSoundLayout.setVisibility(View.GONE);
            PreferencesProvider.get().putBoolean(PreferenceKey2.PLAY_AUDIO_VIA_BLUETOOTH, true);
            playSoundLayout.setVisibility(View.GONE);
            logger.write("reflection - IllegalAccessException");
        } catch (InvocationTargetException e) {
            PreferencesProvider.get().putBoolean(PreferenceKey2.PLAY_AUDIO_VIA_BLUETOOTH, true);
            playSoundLayout.setVisibility(View.GONE);
            logger.write("reflection - InvocationTargetException");
        } catch (NoSuchFieldException e) {
            PreferencesProvider.get().putBoolean(PreferenceKey2.PLAY_AUDIO_VIA_BLUETOOTH, true);
            playSoundLayout.setVisibility(View.GONE);
            logger.write("reflection - NoSuchFieldException");
        }

        // Tapping anywhere on the row toggles the autoclose switch.
        RelativeLayout autoclooseLayout = (RelativeLayout) findViewById(R.id.preferences_autoclose_speakerphone_layout);
        autoclooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autocloseCheck.setChecked(!autocloseCheck.isChecked());
            }
        });

        // The whole row forwards to the button, so both reach openDeviceList and its analytics
        // call.
        RelativeLayout deviceListLayout = (RelativeLayout) findViewById(R.id.preferences_bluetooth_devices_options);
        deviceListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deviceListButton.performClick();
            }
        });

        // This local shadows the field autorunLayout; both come from the same id, so hiding the
        // local in the dedicated branch hides the same view.
        RelativeLayout autorunLayout = (RelativeLayout) findViewById(R.id.preferences_autorun_speakerphone_layout);
        autorunLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autorunCheck.setChecked(!autorunCheck.isChecked());
            }
        });

        RelativeLayout obdLayout = (RelativeLayout) findViewById(R.id.preferences_bluetooth_obd_layout);
        obdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row toggles the auto-connect switch, which onPreferenceChanged turns into
                // Ixnobex SDK calls.
                obdConnectSwitch.setChecked(!obdConnectSwitch.isChecked());
            }
        });
        // The listener is attached on every device, but the row is hidden below unless the device
        // is dedicated.
        pairingLayout.setOnClickListener(pairingClickListener);
        // Non-dedicated devices get the device list, autorun and autoclose rows and no pairing
        // row. Dedicated devices get the reverse, plus the separators between the hidden rows
        // removed.
        if (!AppConfig.isDedicatedDevice()) {
            pairingLayout.setVisibility(View.GONE);
            pairingDivider.setVisibility(View.GONE);
        } else {
            findViewById(R.id.preferences_bluetooth_devices_options).setVisibility(View.GONE);
            obdLayout.setVisibility(View.GONE);
            autocloseLayout.setVisibility(View.GONE);
            autorunLayout.setVisibility(View.GONE);
            devicesOptionsLayout.setVisibility(View.GONE);
            findViewById(R.id.separator2).setVisibility(View.GONE);
            findViewById(R.id.separator3).setVisibility(View.GONE);
            findViewById(R.id.separator4).setVisibility(View.GONE);
        }
        // The same event id is also sent by the demo button.
        AnalyticsEvent.create(1403).send();
    }

    /**
     * When Bluetooth is off, this only asks the system to turn it on; it does not open the device
     * list afterwards, so the user must tap again.
     */
    private void openDeviceList() {
        Logger.d("BluetoothPreferencesActivity - deviceListButton");
        if (!BluetoothUtils.isBluetoothEnabled()) {
            startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        } else {
            startActivity(new Intent(context, BluetoothDevicesListActivity.class));
        }
        Analytics2.track(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, deviceListButton);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        PreferencesProvider.get().getDefaultPreferences()
                .unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    /**
     * The delay applies only when SCO is on and the SCO session is not permanent. In every other
     * case the stored delay is reset to 0 and the bar disabled. For example, SCO on with permanent
     * on stores 0. The text shows the stored value, which can differ from the rounded value the
     * seek listener would show.
     */
    private void refreshDelayUi() {
        delaySeekBar.setMax(4000);
        if (scoConnectionCheck.isChecked() && !scoPermanentCheck.isChecked()) {
            delaySeekBar.setEnabled(true);
        } else {
            PreferencesProvider.get().putInt(PreferenceKey2.BLUETOOTH_SOUND_DELAY, 0);
            delaySeekBar.setEnabled(false);
        }

        // Stored values above the bar's maximum are clamped and written back. For example, 5000
        // becomes 4000 both on the bar and in storage.
        if (PreferencesProvider.get().getInt(PreferenceKey2.BLUETOOTH_SOUND_DELAY) > 4000) {
            delaySeekBar.setProgress(4000);
            PreferencesProvider.get().putInt(PreferenceKey2.BLUETOOTH_SOUND_DELAY, 4000);
        } else {
            delaySeekBar.setProgress(PreferencesProvider.get().getInt(PreferenceKey2.BLUETOOTH_SOUND_DELAY));
        }


        delayValueView.setText(String.format(getResources().getString(R.string.bluetooth_delay_value), PreferencesProvider.get().getInt(PreferenceKey2.BLUETOOTH_SOUND_DELAY)));

    }

    /**
     * Only BLUETOOTH_AUTORUN and BLUETOOTH_AUTOCLOSE are reported; changes to any other key leave
     * preferenceKey null and are ignored.
     */
    SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            PreferenceKey2 preferenceKey = null;
            if (key.equals(PreferenceKey2.BLUETOOTH_AUTORUN.toString())) {
                preferenceKey = PreferenceKey2.BLUETOOTH_AUTORUN;
            } else if (key.equals(PreferenceKey2.BLUETOOTH_AUTOCLOSE.toString())) {
                preferenceKey = PreferenceKey2.BLUETOOTH_AUTOCLOSE;
            }

            if (preferenceKey != null) {
                Analytics2.track(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, preferenceKey);
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();

        // Pairs with autoManager.onOpen in pairingClickListener, so returning from the system
        // settings opened by the pairing row closes it. The isOpened check keeps onClose from
        // running on an ordinary start.
        if (AppConfig.isDedicatedDevice() && autoManager.isOpened())
            autoManager.onClose();

        // Reloads autorun from storage on each start, treating an unset value as true.
        autorunCheck.setChecked(PreferencesProvider.get().getBoolean(PreferenceKey2.BLUETOOTH_AUTORUN, true));
        // The device row is visible while either autorun or autoclose is checked.
        if (!AppConfig.isDedicatedDevice())
            setDevicesOptionsVisible(autorunCheck.isChecked() || autocloseCheck.isChecked());
    }

    /**
     * Initialised with the instance, before any lifecycle method runs, so onStart and the pairing
     * listener can use it although it is declared between them.
     */
    private BluetoothAutoManager autoManager = new BluetoothAutoManager();

    @Override
    protected void onPreferenceChanged(PreferenceKey2 preferenceKey, boolean enabled) {
        super.onPreferenceChanged(preferenceKey, enabled);

        // The value is written explicitly and the device row shown if either flag is on. For
        // example, turning autorun off while autoclose is on leaves the row visible.
        if (preferenceKey == PreferenceKey2.BLUETOOTH_AUTORUN && !AppConfig.isDedicatedDevice()) {
            Logger.d("BluetoothPreferencesActivity - BLUETOOTH_AUTORUN - [" + enabled + "]");
            PreferencesProvider.get().putBoolean(PreferenceKey2.BLUETOOTH_AUTORUN, enabled);
            setDevicesOptionsVisible(enabled || PreferencesProvider.get().getBoolean(PreferenceKey2.BLUETOOTH_AUTOCLOSE));
        }

        // The auto-connect branch is the else of this check, so it runs for its own key whatever
        // the device type.
        if (preferenceKey == PreferenceKey2.BLUETOOTH_AUTOCLOSE && !AppConfig.isDedicatedDevice()) {
            Logger.d("BluetoothPreferencesActivity - BLUETOOTH_AUTOCLOSE - [" + enabled + "]");
            PreferencesProvider.get().putBoolean(PreferenceKey2.BLUETOOTH_AUTOCLOSE, enabled);
            setDevicesOptionsVisible(enabled || PreferencesProvider.get().getBoolean(PreferenceKey2.BLUETOOTH_AUTORUN));
        } else if (preferenceKey == PreferenceKey2.ENABLE_AUTO_CONNECTING_TO_PELNODEX_CONNECT) {
            // Enabling turns on auto-management and starts the SDK; disabling only turns
            // auto-management off.
            if (enabled == true) {
                IxnobexSdk.setBluetoothAutoManagement(AppContext.getContext(), true);
                IxnobexSdk.start(AppContext.getContext());
            } else {
                IxnobexSdk.setBluetoothAutoManagement(AppContext.getContext(), false);
            }
        }

        // SCO on forces play-via-Bluetooth checked and locked and unlocks the permanent-session
        // switch. SCO off unlocks play-via-Bluetooth and unchecks and locks the permanent switch.
        // SoundPlayer then reloads so playback follows the new routing.
        if (preferenceKey == PreferenceKey2.BLUETOOTH_SOUND) {
            if (enabled) {
                speakerphonePlaySoundCheck.setChecked(true);
                speakerphonePlaySoundCheck.setEnabled(false);
                scoPermanentCheck.setEnabled(true);
            } else {
                speakerphonePlaySoundCheck.setEnabled(true);
                scoPermanentCheck.setChecked(false);
                scoPermanentCheck.setEnabled(false);
            }
            SoundPlayer.reloadSettings();
        }

        if (preferenceKey == PreferenceKey2.BLUETOOTH_SOUND_SESSION) {
            SoundPlayer.reloadSettings();
        }

        // Runs after every bound change, so turning SCO off or the permanent session on zeroes the
        // stored delay at once.
        refreshDelayUi();
    }

    /**
     * The Boolean parameter is auto-unboxed here; the callers pass results of boolean expressions.
     */
    private void setDevicesOptionsVisible(Boolean visible) {
        if (visible) {
            findViewById(R.id.preferences_bluetooth_devices_options).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.preferences_bluetooth_devices_options).setVisibility(View.GONE);
        }
    }

    /**
     * onOpen is called before the system settings start, so onStart sees the opened state on
     * return and calls onClose.
     */
    private View.OnClickListener pairingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intentSettings = new Intent();
            intentSettings.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            autoManager.onOpen();
            startActivity(intentSettings);
        }
    };
}
