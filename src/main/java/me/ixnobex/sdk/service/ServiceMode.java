package me.ixnobex.sdk.service;

import q1.b.b.b.DeviceFeatures;

public enum ServiceMode {
    /**
     * Use all scanner implementation to find beacons and devices.
     */
    DEFAULT,
    /**
     * Use internal java scanner implementation to find beacons and devices.
     */
    DEFAULT_APP,
    /**
     * Use if for scanning when user is in some app with bluetooth scanner usage.
     */
    DEFAULT_APP_BLUETOOTH,

    /**
     * Stop service on scheduler time.
     */
    STOP,
    /**
     * Restart service.
     */
    RESTART,
    /**
     * Looking only for pairing beacons.
     */
    BROADCAST_PAIRING,
    /**
     * Looking only for pairing beacons and searching for partner beacons.
     */
    IKEA_MODE(5),
    /**
     * Changing scanner settings if device is charging.
     */
    CHARGING,
    /**
     * Changing scanner settings if battery of device is low.
     */
    LOW_BATTERY,
    /**
     * Same as default but ignores the power
     */
    NOTI_ONE,
    /**
     * Changing scanner settings if ultra battery save mode is enabled.
     */
    BATTERY_SAVE,
    /**
     * Default state if not specify.
     */
    NOT_CHANGED,
    /**
     * Stop library permanently.
     */
    STOP_PERMANENTLY,
    /**
     * Beacon battery consumption is too much.
     */
    BATTERY_TOO_MUCH_CONSUMPTION,
    /**
     * System memory is low so stop scanning.
     */
    SYSTEM_LOW_MEMORY,
    /**
     * Scan all the time.
     */
    TEMOPORARY_COUNTINOUS_SCANNING(2),
    /**
     * Mode not saved in enum.
     */
    UNKNOWN,
    /**
     * Mode strict for find device.
     */
    FIND_DEVICE,

    /**
     * Force change mode.
     */
    FORCE_CHANGE;

    /**
     * Set only by the int constructor. IKEA_MODE holds 5, TEMOPORARY_COUNTINOUS_SCANNING holds 2,
     * and every other constant holds 0.
     */
    public int forceChangeModeDelayInMinutes;
    ServiceMode(int forceChangeModeDelayInMinutes) {
        this.forceChangeModeDelayInMinutes = forceChangeModeDelayInMinutes;
    }


    ServiceMode() {
    }

    /**
     * Whether this mode may be replaced by the given mode. The checks run in order and the first
     * match wins. STOP and STOP_PERMANENTLY always win, even over FIND_DEVICE.
     */
    public boolean canReplace(ServiceMode mode) {
        if (mode.equals(STOP) || mode.equals(STOP_PERMANENTLY)) {
            return true;
        }

        // Apart from the stop modes, FIND_DEVICE and BROADCAST_PAIRING give way only to
        // FORCE_CHANGE.
        if (equals(FIND_DEVICE) && mode.equals(FORCE_CHANGE)) {
            return true;
        }

        if (equals(FIND_DEVICE)) {
            return false;
        }

        if (equals(BROADCAST_PAIRING) && mode.equals(FORCE_CHANGE)) {
            return true;
        }

        if (equals(BROADCAST_PAIRING)) {
            return false;
        }

        // Continuous scanning is never dropped for any of the three default modes.
        if (equals(TEMOPORARY_COUNTINOUS_SCANNING) && (mode == DEFAULT || mode == DEFAULT_APP || mode == DEFAULT_APP_BLUETOOTH)) {
            return false;
        }

        // DEFAULT is the only other mode that refuses FORCE_CHANGE.
        if (equals(DEFAULT) && mode == FORCE_CHANGE) {
            return false;
        }

        return true;
    }

    /**
     * False for modes that must be kept as they are. IKEA_MODE also counts as fixed when
     * DeviceFeatures reports it unavailable.
     */
    public boolean isModifiable() {
        return !equals(STOP)
                && !equals(STOP_PERMANENTLY)
                && !equals(BATTERY_TOO_MUCH_CONSUMPTION)
                && !equals(SYSTEM_LOW_MEMORY)
                && !equals(NOTI_ONE)
                && !equals(BROADCAST_PAIRING)
                && !equals(RESTART)
                && !equals(FIND_DEVICE)
                && !equals(FORCE_CHANGE)
                && !equals(TEMOPORARY_COUNTINOUS_SCANNING)
                && !(equals(IKEA_MODE) && !DeviceFeatures.isIkeaModeAvailable())
                ;
    }

    public int getForceChangeModeDelayInMinutes() {
        return forceChangeModeDelayInMinutes;
    }

    /**
     * Continuous scanning may start from any mode except charging, find, stop, restart, pairing or
     * NOTI_ONE.
     */
    public static boolean canTurnTemporaryContinousScanning(ServiceMode currentMode) {
        return (currentMode != CHARGING && currentMode != FIND_DEVICE && currentMode != STOP
                && currentMode != RESTART && currentMode != BROADCAST_PAIRING
                && currentMode != STOP_PERMANENTLY && currentMode != NOTI_ONE);
    }

    /**
     * Key under which a mode is passed in a bundle.
     */
    public static final String EXTRA_BUNDLE = "me.ixnobex.sdk.service.control.mode.ServiceMode";

}
