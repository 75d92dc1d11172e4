package app.settings.bluetooth;

/**
 * Callback for closing an overlay. BluetoothOverlay implements it to remove its window.
 */
public interface OnCloseListener {
    void onClose();
}
