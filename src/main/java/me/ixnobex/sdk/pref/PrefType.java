/*
 * Lists the SDK's stored settings, each constant carrying its default value and the kind of value
 * it holds. The Java type of a constant's argument picks the constructor, which sets exactly one
 * kind flag and the matching default, leaving the other defaults at 0, false or null. Boolean and
 * int constants also carry the SettingsAction for the true and false states, which
 * getSettingsAction selects for Pref.getActionIfPrefsChange. Pref reads the flags to decide how to
 * store, read and type each value.
 */
package me.ixnobex.sdk.pref;

import app.settings.SettingsAction;

public enum PrefType {
    IS_LIBRARY_ENABLED(true, SettingsAction.NONE, SettingsAction.NONE),
    LIBRARY_EXCEPTION(false, SettingsAction.NONE, SettingsAction.NONE),
    LIBRARY_CANNOT_START(false, SettingsAction.NONE, SettingsAction.NONE),
    /**
     * The int literal selects the int constructor, making this the only int-valued setting listed.
     */
    BLUETOOTH_STATE_AFTER_SCREEN_OFF(2, SettingsAction.NONE, SettingsAction.NONE),
    BATTERY_SAVING_MODE(false, SettingsAction.SET_BATERRY_SAVE_MODE, SettingsAction.RESET_BATTERY_SAVE_MODE),
    BLUETOOTH_AUTO_MANAGING(true, SettingsAction.SET_BLUETOOTH_AUTO_MANAGEMENT, SettingsAction.RESET_BLUETOOTH_AUTO_MANAGEMENT),
    TERMINAL_MODE( false, SettingsAction.NONE, SettingsAction.NONE ),
    SCANNING_ENABLE( true, SettingsAction.ENABLE_SCANNER, SettingsAction.DISABLE_SCANNER ),
    /**
     * The coordinates are kept as strings because these constants use the String constructor.
     */
    TERMINAL_LATITUDE( "51.500000" ),
    TERMINAL_LONGITUDE( "17.500000" ),
    /**
     * Both states map to the same action, so this flag yields SET_BLUETOOTH_AUTO_MANAGEMENT
     * whichever way it is set.
     */
    EUROPE_MODE( false, SettingsAction.SET_BLUETOOTH_AUTO_MANAGEMENT, SettingsAction.SET_BLUETOOTH_AUTO_MANAGEMENT ),
    /**
     * 0L matches the long constructor without boxing, so the Object constructor is not chosen;
     * long constants get no actions, which leaves actionOn and actionOff null.
     */
    LAST_UIDS_SYNCHRONIZE( 0L ),
    LAST_ADVERT_UIDS_SYNCHRONIZE( 0L ),
    REMOTE_CONF_HASH( 0L ),
    REMOTE_CONF_JSON( "" ),
    LAST_ONE_TIME_ANALYTICS_LOG( 0L ),
    LAST_ADVERTISING_ID( "" ),
    LIMITED_VERSION( false, SettingsAction.NONE, SettingsAction.NONE ),
    LAST_SETTINGS_SYNCHRONIZE( 0L ),
    FOREGROUD_SERVICE( false, SettingsAction.START_FOREGROUND, SettingsAction.STOP_FOREGROUND ),
    FIRST_LAUNCH( true, SettingsAction.NONE, SettingsAction.NONE ),
    APP_USER_ID( -1L);

    private Class defaultObjectClass;
    private int defaultIntValue;
    private boolean defaultBooleanValue;
    private long defaultLongValue;
    /**
     * Public and non-final, so they can be read or reassigned directly as well as through the
     * getters; they stay null for long and string constants.
     */
    public SettingsAction actionOn;
    public SettingsAction actionOff;
    /**
     * Kind flags: each constructor sets only its own flag, and no constant listed here uses the
     * Object constructor.
     */
    private boolean isIntUsed;
    private boolean isBoolUsed;
    private boolean isLongUsed;
    private boolean isStringUsed;
    private boolean isObjectUsed;
    private Object defaultObjectValue;
    private String defaultStringValue;

    PrefType( boolean defaultValue, SettingsAction onAction, SettingsAction offAction ) {
        this.defaultBooleanValue = defaultValue;
        this.isBoolUsed = true;
        this.actionOff = offAction;
        this.actionOn = onAction;
    }

    PrefType( int defaultValue, SettingsAction onAction, SettingsAction offAction ) {
        this.defaultIntValue = defaultValue;
        this.isIntUsed = true;
        this.actionOff = offAction;
        this.actionOn = onAction;

    }

    PrefType( long defaultValue ) {
        this.defaultLongValue = defaultValue;
        this.isLongUsed = true;
     
    }

    PrefType( String defaultValue ) {
        this.defaultStringValue = defaultValue;
        this.isStringUsed = true;
     
    }

    /**
     * A null argument throws NullPointerException at getClass.
     */
    PrefType(Object defaultObject) {
        this.isObjectUsed = true;
        this.defaultObjectValue = defaultObject;
        this.defaultObjectClass = defaultObject.getClass();
    }

    public SettingsAction getActionOff() {
        return actionOff;
    }

    public SettingsAction getActionOn() {
        return actionOn;
    }

    public boolean getDefaultBooleanValue() {
        return defaultBooleanValue;
    }

    public int getDefaultIntValue() {
        return defaultIntValue;
    }

    public long getDefaultLongValue() {
        return defaultLongValue;
    }

    public String getDefaultStringValue() {
        return defaultStringValue;
    }

    public Object getDefaultObjectValue() {
        return defaultObjectValue;
    }

    public Class getDefaultObjectClass() {
        return defaultObjectClass;
    }

    /**
     * Returns actionOn for true and actionOff for false, so SCANNING_ENABLE with true gives
     * ENABLE_SCANNER.
     */
    public SettingsAction getSettingsAction( boolean flag ) {

        if(flag)
            return actionOn;
        return actionOff;

    }

    public boolean isBoolUsed() {
        return isBoolUsed;
    }

    public boolean isIntUsed() {
        return isIntUsed;
    }

    public boolean isLongUsed() {
        return isLongUsed;
    }

    public boolean isStringUsed() {
        return isStringUsed;
    }

    public boolean isObjectUsed() {
        return isObjectUsed;
    }
}
