/*
 * Lists the service's operating modes and the rules for switching between them. Each constant may
 * carry a delay in minutes. Instance methods decide whether automatic selection may change a mode
 * and whether a new mode may replace the current one.
 */
package me.ixnobex.sdk.service.control.mode;

import app.controller.AppStateMonitor;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public enum ServiceMode {

    APP_BACKGROUND,

    DEFAULT_APP,

    DEFAULT_APP_BLUETOOTH,

    STOP,

    RESTART,

    APP_ON_FOREGROUND,

    IKEA_MODE(5),

    CHARGING,

    LOW_BATTERY,

    APP_FOREGROUND,

    BATTERY_SAVE,

    NOT_CHANGED,

    STOP_PERMANENTLY,

    BATTERY_TOO_MUCH_CONSUMPTION,

    SYSTEM_LOW_MEMORY,

    TEMOPORARY_COUNTINOUS_SCANNING(2),

    UNKNOWN,

    FIND_DEVICE,

    FORCE_CHANGE;

    public static final String EXTRA_BUNDLE = "me.ixnobex.sdk.service.control.mode.ServiceMode";

    /**
     * Only the int constructor sets this: 2 for TEMOPORARY_COUNTINOUS_SCANNING, 5 for the other
     * constant built with an argument, and 0 for every remaining constant.
     */
    public int forceChangeModeDelayInMinutes;
    /**
     * Koin resolves this only when getValue is called, and isModifiable calls it only for the
     * constant given 5 minutes, because the || short-circuits for every other mode.
     */
    private Lazy<AppStateMonitor> appState = KoinJavaComponent.inject(AppStateMonitor.class);

    /**
     * Whether this mode may be changed by the automatic mode selection.
     */
    public boolean isModifiable() {
        // For example, APP_BACKGROUND passes each check and returns true, while the constant given
        // 5 minutes returns true only while the app state reports visible.
        if (!equals(STOP)
                && !equals(STOP_PERMANENTLY)
                && !equals(BATTERY_TOO_MUCH_CONSUMPTION)
                && !equals(SYSTEM_LOW_MEMORY)
                && !equals(APP_FOREGROUND)
                && !equals(APP_ON_FOREGROUND)
                && !equals(RESTART)
                && !equals(FIND_DEVICE)
                && !equals(FORCE_CHANGE)
                && !equals(TEMOPORARY_COUNTINOUS_SCANNING)
                && (!equals(IKEA_MODE) || appState.getValue().isVisible())
        ) {
            return true;
        }
        return false;
    }

    /**
     * Method that check is any state can be temporary enabled additional scanning.
     */
    public static boolean canTurnTemporaryContinousScanning(ServiceMode currentMode) {
        // A null mode passes every comparison and yields true.
        return currentMode != ServiceMode.CHARGING
                && currentMode != ServiceMode.FIND_DEVICE
                && currentMode != ServiceMode.STOP
                && currentMode != ServiceMode.RESTART
                && currentMode != ServiceMode.APP_ON_FOREGROUND
                && currentMode != ServiceMode.STOP_PERMANENTLY
                && currentMode != ServiceMode.APP_FOREGROUND;
    }

    /**
     * Whether this mode may be replaced by the given new mode.
     */
    public boolean canReplace(ServiceMode newMode) {
        // This is checked first, so a stop request replaces any mode, FIND_DEVICE included.
        if (newMode.equals(ServiceMode.STOP) || newMode.equals(ServiceMode.STOP_PERMANENTLY)) {
            return true;
        } else if (equals(FIND_DEVICE) && newMode.equals(FORCE_CHANGE)) {
            return true;
        } else if (equals(FIND_DEVICE)) {
            return false;
        } else if (equals(APP_ON_FOREGROUND) && newMode.equals(FORCE_CHANGE)) {
            return true;
        } else if (equals(TEMOPORARY_COUNTINOUS_SCANNING) && (newMode == APP_BACKGROUND || newMode == DEFAULT_APP || newMode == DEFAULT_APP_BLUETOOTH)) {
            return false;
        } else if (equals(APP_BACKGROUND) && newMode == FORCE_CHANGE) {
            return false;
        }

        return true;
    }

    public int getForceChangeModeDelayInMinutes() {
        return forceChangeModeDelayInMinutes;
    }

    ServiceMode() {

    }

    ServiceMode(int delayInMinutes) {
        forceChangeModeDelayInMinutes = delayInMinutes;
    }

}
