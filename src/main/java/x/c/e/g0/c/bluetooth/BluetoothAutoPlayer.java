/*
 * Reacts to Bluetooth connect and disconnect events by queuing or cancelling a delayed headset
 * sound prompt, only while the app is initialised and a user is logged in. Connect and disconnect,
 * when their preferences allow, clear every pending post on the handler, so at most one prompt
 * waits at a time.
 */
package x.c.e.g0.c.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.Nullable;

import app.device.AppEnvironment;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.sound.engine.SoundPlayer2;
import app.sound.engine.SoundPrompt;
import app.config.build.UserAccountStore;

public class BluetoothAutoPlayer {
    /**
     * new Handler() throws if the creating thread has no Looper.
     */
    private Handler handler = new Handler();

    private boolean isEnabled() {
        return AppEnvironment.INSTANCE.getAppState().isInitialized() && UserAccountStore.INSTANCE.isLoggedIn();
    }

    public void onDeviceDisconnected(Context context, @Nullable BluetoothDevice bluetoothDevice) {
        if (isEnabled() && AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.BLUETOOTH_AUTOCLOSE)) {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    public void onDeviceConnected(Context context, @Nullable BluetoothDevice bluetoothDevice) {
        if (isEnabled() && AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.BLUETOOTH_AUTORUN)) {
            this.handler.removeCallbacksAndMessages(null);
            // The prompt plays only if audio via Bluetooth is on and BLUETOOTH_SOUND is off;
            // SILENT precedes HEADSET_ON, 1000 ms after connecting.
            if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.PLAY_AUDIO_VIA_BLUETOOTH) && !AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.BLUETOOTH_SOUND)) {
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SoundPlayer2.playSounds(SoundPrompt.SILENT, SoundPrompt.HEADSET_ON);
                    }
                }, 1000);
            }
        }
    }
}
