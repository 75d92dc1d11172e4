package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.obd.listener;

/**
 * Moves the OBD setup flow of ObdConfigActivity to its next step.
 */
public interface ObdConfigNavigator {

    /**
     * The step after the first: the OBD connection, or a warning first when no Bluetooth sound is
     * available.
     */
    void showSetupFragment();

    void showObdFragment();
}
