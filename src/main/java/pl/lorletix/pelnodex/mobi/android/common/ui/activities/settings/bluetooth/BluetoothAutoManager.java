package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.bluetooth;

/**
 * Remembers that the Bluetooth settings screen sent the user to the system's Bluetooth settings,
 * so that on the user's return (a dedicated device) it is closed once.
 */
public class BluetoothAutoManager {

    private boolean opened;

    public void onOpen() {
        opened = true;
    }

    public void onClose() {
        opened = false;
    }

    public boolean isOpened() {
        return opened;
    }
}
