/*
 * Lists the actions a preference change can trigger; PrefsChangeListener forwards every value
 * except NONE to BeaconHelper.
 */
package app.settings;

public enum SettingsAction {

    NONE,
    SET_BATERRY_SAVE_MODE,
    RESET_BATTERY_SAVE_MODE,
    SET_BLUETOOTH_AUTO_MANAGEMENT,
    RESET_BLUETOOTH_AUTO_MANAGEMENT,
    ENABLE_SCANNER,
    DISABLE_SCANNER,
    START_FOREGROUND,
    STOP_FOREGROUND;

    public static final String SETTINGS_ACTION_CLASS = "me.ixnobex.sdk.service.conf.settings.SettingsServiceAction";

}
