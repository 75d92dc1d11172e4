/*
 * Static read and write helpers for the settings flags kept in Pref, plus a process-wide hook that
 * decides whether Bluetooth auto-management is allowed. Most setters read the current flag first
 * and skip the write when the stored value already matches.
 */
package app.settings;

import android.content.Context;

import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.service.conf.settings.interfaces.IBluetoothAutoManage;

public class SettingsPrefs {

    /**
     * Shared by every caller in the process; stays null until setBluetoothAutoManager is called.
     */
    private static IBluetoothAutoManage bluetoothAutoManager;

    public static void setBatterySavingMode(Context context, boolean batterySaving) {
        if (isBatterySavingMode(context) != batterySaving) {
            Pref.getPreferences(context).setBoolean(PrefType.BATTERY_SAVING_MODE, batterySaving);
        }
    }

    public static void setBluetoothAutoManager(IBluetoothAutoManage manager) {
        bluetoothAutoManager = manager;
    }

    public static boolean canAutoManage() {
        // With no manager registered, auto-management is allowed; passing null to
        // setBluetoothAutoManager brings back that default.
        return bluetoothAutoManager == null ? true : bluetoothAutoManager.canAutoManage();
    }

    public static boolean isBatterySavingMode(Context context) {
        return Pref.getPreferences(context).getBoolean(PrefType.BATTERY_SAVING_MODE);
    }

    public static void setBluetoothAutoManaging(Context context, boolean enabled) {
        if (isBluetoothAutoManaging(context) != enabled) {
            Pref.getPreferences(context).setBoolean(PrefType.BLUETOOTH_AUTO_MANAGING, enabled);
        }
    }

    public static boolean isBluetoothAutoManaging(Context context) {
        return Pref.getPreferences(context).getBoolean(PrefType.BLUETOOTH_AUTO_MANAGING);
    }

    public static void setEuropeMode(Context context, boolean isEuropeMode) {
        // Unlike the other setters, this one writes even when the stored value already matches.
        Pref.getPreferences(context).setBoolean(PrefType.EUROPE_MODE, isEuropeMode);
    }

    private static boolean isScanningEnabled(Context context) {
        return Pref.getPreferences(context).getBoolean(PrefType.SCANNING_ENABLE);
    }

    public static void setScanningEnabled(Context context, boolean enabled) {
        if (isScanningEnabled(context) != enabled) {
            Pref.getPreferences(context).setBoolean(PrefType.SCANNING_ENABLE, enabled);
        }
    }

    public static boolean isForegroundService(Context context) {
        return Pref.getPreferences(context).getBoolean(PrefType.FOREGROUD_SERVICE);
    }

    public static void setForegroundService(Context context, boolean enabled) {
        if (isForegroundService(context) != enabled) {
            Pref.getPreferences(context).setBoolean(PrefType.FOREGROUD_SERVICE, enabled);
        }
    }

}
