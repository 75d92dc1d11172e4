package pl.lorletix.pelnodex.mobi.android.common.services.sound;

import app.device.BluetoothUtils;
import pl.lorletix.libraries.sounds.sound.ScoConnectionManager;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;

/**
 * The Bluetooth (SCO) sound route that the sound settings keep open for a whole sound session.
 * Single prompts are routed by the sound engine itself.
 */
public final class BluetoothSoundManager {

    private static ScoConnectionManager scoManager;

    private BluetoothSoundManager() {
    }

    private static ScoConnectionManager sco() {
        if (scoManager == null) {
            scoManager = new ScoConnectionManager(null, AppContext.getContext());
        }
        return scoManager;
    }

    public static boolean isBluetoothEnabled() {
        return BluetoothUtils.isBluetoothEnabled();
    }

    /**
     * True when a headset is connected that takes SCO audio outside a call.
     */
    public static boolean isAvailable() {
        return sco().isScoAvailable();
    }

    /**
     * Opens the route unless it is up already or no headset can take it.
     */
    public static void start() {
        if (sco().isScoAvailable() && !sco().isConnected()) {
            sco().startSco();
        }
    }

    public static void stop() {
        sco().stopSco();
        sco().unregister();
        scoManager = null;
    }
}
