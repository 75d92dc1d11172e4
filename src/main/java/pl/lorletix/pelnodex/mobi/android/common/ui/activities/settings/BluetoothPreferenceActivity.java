/*
 * Settings screen for Bluetooth sound options. onCreate binds four check controls and a switch to
 * preference keys through the base class's addCompoundButton. It also makes each row layout toggle
 * or click its control, sets up a delay seek bar, and registers a preference listener that logs
 * analytics. Changes come back through onCompoundButtonChanged, keyed by the same preference keys.
 * From there the code starts or stops Bluetooth sound, asks the system to enable Bluetooth with
 * request code 7373, shows or hides the devices-options row, and enables or disables
 * ServiceLauncher. onActivityResult unchecks the sound control when that enable request is
 * cancelled, and onDestroy unregisters the listener.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.dvr.DvrMode;
import pl.lorletix.pelnodex.mobi.android.common.services.sound.BluetoothSoundManager;
import pl.lorletix.pelnodex.mobi.android.common.services.sound.SoundPlayer;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.BluetoothDevicesListActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.resources.R;
import me.valrovik.service.ServiceLauncher;

public class BluetoothPreferenceActivity extends BaseSettingsActivity {

    /**
     * Aliases of this for use inside the anonymous listeners below.
     */
    private final Context context = this;
    private final Activity activity = this;
    private CompoundButton soundCheck;
    private CompoundButton sessionCheck;
    private CompoundButton autorunCheck;
    private CompoundButton autocloseCheck;
    private CompoundButton pelnodexConnectSwitch;

    private Button demoButton;
    private Button devicesListButton;
    private SeekBar delaySeekBar;
    private TextView delayValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preferences_bluetooth);

        setSupportActionBar((Toolbar) findViewById(R.id.actionBarScanner));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.preferences_bluetooth);

        // The system Bluetooth settings button is added only when the stored DVR mode is below the
        // NAVROAD value, so it is absent for NAVROAD.
        if (AppPreferences.getInt(PreferenceKey2.APP_DVR_MODE) < DvrMode.PELNODEX_DVR_NAVROAD.getValue()) {
            setExtraButton(R.drawable.ic_settings_black_24dp, bluetoothSettingsClickListener);
        }

        soundCheck = (CompoundButton) findViewById(R.id.preferences_sound_speakerphone_check);
        // The key given here is the one onCompoundButtonChanged compares against below.
        addCompoundButton(soundCheck, PreferenceKey2.BLUETOOTH_SOUND);

        sessionCheck = (CompoundButton) findViewById(R.id.preferences_sound_speakerphone_session_check);
        addCompoundButton(sessionCheck, PreferenceKey2.BLUETOOTH_SOUND_SESSION);

        autorunCheck = (CompoundButton) findViewById(R.id.preferences_sound_speakerphone_autorun_check);
        addCompoundButton(autorunCheck, PreferenceKey2.BLUETOOTH_AUTORUN);

        autocloseCheck = (CompoundButton) findViewById(R.id.preferences_sound_speakerphone_autoclose_check);
        addCompoundButton(autocloseCheck, PreferenceKey2.BLUETOOTH_AUTOCLOSE);

        demoButton = (Button) findViewById(R.id.preferences_bluetooth_demo_button);
        demoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playDemoSound();
            }
        });

        devicesListButton = (Button) findViewById(R.id.preferences_bluetooth_speakerphone_device_list_button);
        devicesListButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openDevicesList();
            }
        });

        delayValue = (TextView)findViewById(R.id.bluetooth_delay_value);
        delaySeekBar = (SeekBar)findViewById(R.id.bluetooth_delay_seekbar);

        // Runs before the change listener is attached, so its setProgress does not trigger
        // onProgressChanged or overwrite the field below.
        initDelaySeekBar();

        delaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Holds the stored delay until the bar moves, then the last rounded delay. It is saved
            // only when the drag ends, not on every progress step.
            int value = AppPreferences.getInt(PreferenceKey2.BLUETOOTH_SOUND_DELAY);

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Integer division rounds down to a whole hundred: progress 1750 gives 17 * 100 =
                // 1700, and 99 gives 0.
                value = progress / 100 * 100;
                delayValue.setText(String.format(getResources().getString(R.string.bluetooth_delay_value), value));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Analytics2.logEvent(AnalyticsEvent.CLICK_PREFERENCES, activity, getResources().getString(R.string.bluetooth_delay));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the rounded value is stored, and only when the user lifts the finger.
                AppPreferences.setInt(PreferenceKey2.BLUETOOTH_SOUND_DELAY, value);
            }
        });

        pelnodexConnectSwitch = (CompoundButton) findViewById(R.id.pelnodex_connect_switch);
        addCompoundButton(pelnodexConnectSwitch, PreferenceKey2.ENABLE_AUTO_CONNECTING_TO_PELNODEX_CONNECT);

        // Paired with the unregister in onDestroy. Without it, the listener would outlive the
        // activity.
        AppPreferences.getPreferences().registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        Analytics2.logEvent(AnalyticsEvent.CLICK_PREFERENCES, activity, getResources().getString(R.string.preferences_bluetooth));

        //Klik layoutu
        RelativeLayout soundLayout = (RelativeLayout) findViewById(R.id.preferences_sound_speakerphone_check_layout);
        soundLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundCheck.setChecked(!soundCheck.isChecked());
            }
        });

        RelativeLayout sessionLayout = (RelativeLayout) findViewById(R.id.preferences_sound_speakerphone_session_check_layout);
        sessionLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sessionCheck.setChecked(!sessionCheck.isChecked());
            }
        });

        RelativeLayout autorunLayout = (RelativeLayout) findViewById(R.id.preferences_autorun_speakerphone_layout);
        autorunLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                autorunCheck.setChecked(!autorunCheck.isChecked());
            }
        });

        RelativeLayout autocloseLayout = (RelativeLayout) findViewById(R.id.preferences_autoclose_speakerphone_layout);
        autocloseLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                autocloseCheck.setChecked(!autocloseCheck.isChecked());
            }
        });

        RelativeLayout devicesListLayout = (RelativeLayout) findViewById(R.id.preferences_bluetooth_devices_options);
        devicesListLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Delegates to the button, so openDevicesList runs through the button's own
                // listener.
                devicesListButton.performClick();
            }
        });

        RelativeLayout delayLayout = (RelativeLayout) findViewById(R.id.bluetooth_delay_layout);
        delayLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the delay row plays the demo, so the user can hear the current delay.
                demoButton.performClick();
            }
        });

        RelativeLayout autorunBtLayout = (RelativeLayout) findViewById(R.id.preferences_autorun_speakerphone_layout);
        autorunBtLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                autorunCheck.setChecked(!autorunCheck.isChecked());
            }
        });

        RelativeLayout obdLayout = (RelativeLayout)findViewById(R.id.preferences_bluetooth_obd_layout);
        obdLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pelnodexConnectSwitch.setChecked(!pelnodexConnectSwitch.isChecked());
            }
        });


    }

    /**
     * Listener otwierajacy systemowe ustawienia bluetooth
     */
    public View.OnClickListener bluetoothSettingsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Request code 2 matches no case in onActivityResult, so the result from the system
            // settings is ignored.
            startActivityForResult(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS), 0x00000002); // RequestCode
        }
    };

    /**
     * Metoda odtwarzajaca dzwiek demo
     */
    private void playDemoSound() {
        Analytics2.logEvent(AnalyticsEvent.CLICK_PREFERENCES, activity, demoButton);

        // Passes four raw sound resources to SoundPlayer in a single call.
        SoundPlayer.play(R.raw.in, R.raw.d500, R.raw.turn, R.raw.left);
    }

    /**
     * Metoda otwierajaca liste urzadzen polaczonych przez bluetooth
     */
    private void openDevicesList() {
        AppLog.log("BluetoothPreferencesActivity - deviceListButton");

        // With Bluetooth off, only the enable request is sent. The device list is not opened after
        // enabling, so the user must tap again.
        if (!BluetoothSoundManager.isBluetoothEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 7373);
        } else {
            startActivity(new Intent(context, BluetoothDevicesListActivity.class));
        }
        // Logged in both branches, whether or not the list was opened.
        Analytics2.logEvent(AnalyticsEvent.CLICK_PREFERENCES, activity, devicesListButton);
    }

    /**
     * Listener obslugujacy zdarzenie zmiany
     */
    SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

        @Override
        public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
            // Only these four keys are mapped. Other preference changes, such as the delay or the
            // connect switch, log nothing here.
            PreferenceKey2 preferenceKey = null;
            if (key.equals(PreferenceKey2.BLUETOOTH_SOUND.toString())) {
                preferenceKey = PreferenceKey2.BLUETOOTH_SOUND;
            } else if (key.equals(PreferenceKey2.BLUETOOTH_SOUND_SESSION.toString())) {
                preferenceKey = PreferenceKey2.BLUETOOTH_SOUND_SESSION;
            } else if (key.equals(PreferenceKey2.BLUETOOTH_AUTORUN.toString())) {
                preferenceKey = PreferenceKey2.BLUETOOTH_AUTORUN;
            } else if (key.equals(PreferenceKey2.BLUETOOTH_AUTOCLOSE.toString())) {
                preferenceKey = PreferenceKey2.BLUETOOTH_AUTOCLOSE;
            }

            if (preferenceKey != null) {
                Analytics2.logEvent(AnalyticsEvent.CLICK_PREFERENCES, activity, preferenceKey);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppPreferences.getPreferences().unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    private void initDelaySeekBar() {
        delaySeekBar.setMax(4000);
        // Clamps an out-of-range stored delay: a stored 5000 puts the bar at 4000 and also
        // overwrites the stored value with 4000.
        if(AppPreferences.getInt(PreferenceKey2.BLUETOOTH_SOUND_DELAY) > 4000) {
            delaySeekBar.setProgress(4000);
            AppPreferences.setInt(PreferenceKey2.BLUETOOTH_SOUND_DELAY, 4000);
        } else {
            delaySeekBar.setProgress(AppPreferences.getInt(PreferenceKey2.BLUETOOTH_SOUND_DELAY));
        }
        // Shows the stored value as it is, unrounded. A stored 1750 reads 1750 until the bar is
        // moved, and 1700 afterwards.
        delayValue.setText(String.format(getResources().getString(R.string.bluetooth_delay_value), AppPreferences.getInt(PreferenceKey2.BLUETOOTH_SOUND_DELAY)));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, for example after returning from system settings with Bluetooth
        // turned off.
        if (!BluetoothSoundManager.isBluetoothEnabled()) {
            soundCheck.setChecked(false);
        }

        // Defaults to true, so an unset autorun key shows as checked.
        autorunCheck.setChecked(AppPreferences.getBoolean(PreferenceKey2.BLUETOOTH_AUTORUN, true));
        // The devices-options row stays visible while either auto option is on.
        setDevicesOptionsVisible(autorunCheck.isChecked() || autocloseCheck.isChecked());
    }

    @Override
    protected void onCompoundButtonChanged(PreferenceKey2 key, boolean isChecked) {
        super.onCompoundButtonChanged(key, isChecked);
        if (key == PreferenceKey2.BLUETOOTH_SOUND) {
            if (isChecked) {
                // If the user declines the enable request, onActivityResult unchecks the control
                // again.
                if (!BluetoothSoundManager.isBluetoothEnabled()) {
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 7373);
                }
            } else {
                stopBluetoothSound();
            }
        }
        if (key == PreferenceKey2.BLUETOOTH_SOUND_SESSION) {
            if (isChecked) {
                // The session option implies the sound option. Checking it also checks the sound
                // control, and then starts Bluetooth sound.
                soundCheck.setChecked(true);
                BluetoothSoundManager.start();
            } else {
                stopBluetoothSound();
            }
        }

        if (key == PreferenceKey2.BLUETOOTH_AUTORUN) {
            AppLog.log("BluetoothPreferencesActivity - BLUETOOTH_AUTORUN - [" + isChecked + "]");
            // The new state is written here explicitly, so the next line can read the other flag
            // from preferences.
            AppPreferences.setBoolean(PreferenceKey2.BLUETOOTH_AUTORUN, isChecked);
            // Example: autorun turned off while autoclose is stored true gives false || true, so
            // the row stays visible.
            setDevicesOptionsVisible(isChecked || AppPreferences.getBoolean(PreferenceKey2.BLUETOOTH_AUTOCLOSE));
        }

        if (key == PreferenceKey2.BLUETOOTH_AUTOCLOSE) {
            AppLog.log("BluetoothPreferencesActivity - BLUETOOTH_AUTOCLOSE - [" + isChecked + "]");
            AppPreferences.setBoolean(PreferenceKey2.BLUETOOTH_AUTOCLOSE, isChecked);
            setDevicesOptionsVisible(isChecked || AppPreferences.getBoolean(PreferenceKey2.BLUETOOTH_AUTORUN));
        } else if (key == PreferenceKey2.ENABLE_AUTO_CONNECTING_TO_PELNODEX_CONNECT) {
            if (isChecked) {
                // Called with the context from AppContext rather than this activity.
                ServiceLauncher.enable(AppContext.getContext());
            } else {
                ServiceLauncher.disable(AppContext.getContext());
            }
        }
    }

    private void stopBluetoothSound() {
        BluetoothSoundManager.stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 7373: {
                switch (resultCode) {
                    // 0x0 equals Activity.RESULT_CANCELED. Any other result leaves the sound
                    // control as it is.
                    case 0x0: {
                        soundCheck.setChecked(false);
                        break;
                    }
                }
                break;
            }
        }
    }

    private void setDevicesOptionsVisible(Boolean isVisible) {

        if (isVisible) {
            // The same row that onCreate made clickable, so hiding it also removes that tap
            // target.
            findViewById(R.id.preferences_bluetooth_devices_options).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.preferences_bluetooth_devices_options).setVisibility(View.GONE);
        }

    }
}
