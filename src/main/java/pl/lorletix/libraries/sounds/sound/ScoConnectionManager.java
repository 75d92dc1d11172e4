/*
 * Brings Bluetooth SCO audio up and down through AudioManager and tracks its state from
 * ACTION_SCO_AUDIO_STATE_UPDATED broadcasts. startSco registers the receiver on demand and allows
 * three connect requests until a CONNECTED broadcast resets the count; stopSco and register also
 * reset it. The receiver updates scoConnected, which isConnected reads, and tells the Listener
 * when the state moves between connected and disconnected. unregister removes the receiver from
 * the Context; register and unregister do nothing when already in the wanted state.
 */
package pl.lorletix.libraries.sounds.sound;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.widget.Toast;

import app.log2.AppLogger;
import app.log2.CompositeLogger;
import app.crashlog.feature.ConsoleFileTagLogger;

import pl.lorletix.libraries.sounds.R;

public class ScoConnectionManager {
    public interface Listener {
        void onScoStateChanged(boolean isConnected);
    }
    private static final int maxConnectAttempts = 3;
    private final CompositeLogger log = new ConsoleFileTagLogger("Sound - ScoConnectionManager", "pelnodex-log.txt");

    private Listener listener;
    private final Context context;
    private final AudioManager audioManager;
    /**
     * Stays null when getDefaultAdapter throws or the device has no Bluetooth; isScoAvailable then
     * returns false.
     */
    private BluetoothAdapter bluetoothAdapter;
    private int connectAttempts;
    private boolean initialized;
    private boolean scoConnected;
    /**
     * Last state seen by the receiver; it starts at 0, the value of SCO_AUDIO_STATE_DISCONNECTED,
     * so an initial DISCONNECTED broadcast does not reach the listener.
     */
    private int scoAudioState = 0;


    public ScoConnectionManager(Listener listener, Context context) {
        this.listener = listener;
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        try {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        } catch (RuntimeException e) {
            log.write("failed to obtain bluetooth adapter");
            AppLogger.logException(e);
        }
    }

    private BroadcastReceiver scoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getInt returns 0 when the extra is absent, which reads as DISCONNECTED.
            int scoState = intent.getExtras().getInt(AudioManager.EXTRA_SCO_AUDIO_STATE);
            switch (scoState) {
                case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                    log.write("SCO_AUDIO_STATE_CONNECTED");
                    scoConnected = true;
                    connectAttempts = 0;
                    break;
                case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                    log.write("SCO_AUDIO_STATE_DISCONNECTED");
                    scoConnected = false;
                    break;
                case AudioManager.SCO_AUDIO_STATE_CONNECTING:
                    log.write("SCO_AUDIO_STATE_CONNECTING");
                    scoConnected = false;
                    break;
                case AudioManager.SCO_AUDIO_STATE_ERROR:
                    log.write("SCO_AUDIO_STATE_ERROR");
                    scoConnected = false;
                    Toast.makeText(context, R.string.sco_connecting_prompt, Toast.LENGTH_SHORT).show();
                    break;
            }

            // The listener hears only about changes between connected and disconnected.
            if (scoState == AudioManager.SCO_AUDIO_STATE_CONNECTED || scoState == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                // The previous state also records CONNECTING, so the sequence CONNECTED,
                // CONNECTING, CONNECTED notifies the listener with true twice.
                if (scoState != scoAudioState) {
                    if (listener != null) {
                        listener.onScoStateChanged(scoConnected);
                    }
                }
            }
            scoAudioState = scoState;
        }
    };

    public boolean startSco() {
        // Registering first makes sure the CONNECTED broadcast that resets the counter will be
        // received.
        register();
        // With a limit of 3 and no CONNECTED broadcast in between, the first three calls return
        // true and the fourth returns false.
        if (connectAttempts < maxConnectAttempts) {
            log.write("connecting");
            audioManager.startBluetoothSco();
            connectAttempts++;
            return true;
        } else {
            return false;
        }
    }

    public void stopSco() {
        log.write("disconnecting");
        audioManager.stopBluetoothSco();
        connectAttempts = 0;
    }

    public void register() {
        if (initialized) {
            return;
        }
        log.write("initialize");
        connectAttempts = 0;
        context.registerReceiver(scoReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));
        initialized = true;
    }

    public boolean isConnected() {
        return scoConnected;
    }

    public boolean isScoAvailable() {
        // All three must hold: SCO usable off-call, an adapter present, and a headset profile
        // connected.
        return audioManager.isBluetoothScoAvailableOffCall()
                && bluetoothAdapter != null
                && bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
    }

    public void unregister() {
        if (!initialized) {
            return;
        }
        log.write("uninitialize");
        context.unregisterReceiver(scoReceiver);
        initialized = false;
    }
}
