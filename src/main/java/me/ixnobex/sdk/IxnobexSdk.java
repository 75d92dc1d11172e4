/*
 * Static entry point that a host app calls to configure and drive the SDK. Setters either write
 * process-wide settings through AppConfig, Log and CommonData, or write persisted settings through
 * Pref and SettingsPrefs with a Context. Start, stop, restart and mode changes are delegated to
 * BeaconHelper, apart from the separate foreground-service pair. GATT callbacks from the host are
 * turned into GattBeaconEvents on IxnobexChannels. startIfCan is the gated start: it calls start
 * only when canStartWithApp passes.
 */
package me.ixnobex.sdk;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.PackageManager;

import app.service.BeaconHelper;
import app.settings.SettingsPrefs;
import app.checksum.FileLogger;
import app.config.AppConfig;
import app.error.ErrorListener;
import app.service.control.action.ServiceAction;

import androidx.core.content.ContextCompat;

import me.ixnobex.sdk.data.CommonData;
import me.ixnobex.sdk.data.model.IBeacon;
import me.ixnobex.sdk.logs.external.IExternalLog;
import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.service.IxnobexForegroundService;
import me.ixnobex.sdk.service.conf.settings.interfaces.IBluetoothAutoManage;
import me.ixnobex.sdk.service.events.GattBeaconEvent;
import me.ixnobex.sdk.service.events.bus.IxnobexChannels;
import me.ixnobex.sdk.service.synchronize.interfaces.IJob;
import me.ixnobex.sdk.util.Log;

public class IxnobexSdk {

    /**
     * @param userId id of the application user; changing it clears the stored user agent
     */
    public static void setUserId(Context context, long userId) {
        // The preference is written and the user agent cleared only when the id differs from the
        // stored one. Setting id 42 twice leaves the second call a no-op, so the user agent
        // survives repeated calls with the same id.
        if (Pref.getPreferences(context).getLong(PrefType.APP_USER_ID) != userId) {
            Log.d("IxnobexSdk set user id "+userId);
            Pref.getPreferences(context).setLong(PrefType.APP_USER_ID, userId);
            // Runs after the new id is stored, so a user agent rebuilt from here on belongs to the
            // new user; getUserAgent reads the same IxnobexStarter object.
            IxnobexStarter.INSTANCE.getUserAgent().clear();
        }
    }

    /**
     * @param isBeta true enables beta mode, false disables it
     */
    public static void setBetaVersion(boolean isBeta) {
        AppConfig.setBeta(isBeta);
    }

    /**
     * @param wifiScanningAvailable allows wi-fi scanning
     */
    public static void setWifiScanningAvailable(boolean wifiScanningAvailable) {
        AppConfig.setWifiScanningAvailable(wifiScanningAvailable);
    }

    /**
     * @param exceptionLog mandatory if you want to log every Sdk exception
     */
    public static void setExternalExceptionLogListener(ErrorListener exceptionLog) {
        Log.setExceptionLogger(exceptionLog);
    }

    /**
     * @param externalLog get log message and debug messages from Sdk to pass to your log system
     */
    public static void setExternalLogListener(IExternalLog externalLog) {
        Log.setExternalLogger(externalLog);
    }

    public static void setBluetoothAutoManageListener(IBluetoothAutoManage extBluetoothAutoManage) {
        SettingsPrefs.setBluetoothAutoManager(extBluetoothAutoManage);
    }

    public static void debug(boolean debugMode){
        AppConfig.setDebugMode(debugMode);
    }

    public static void setCanChangeScannerStateWithAppStateChanged(boolean canChangeScannerStateWithAppStateChanged) {
        AppConfig.setCanChangeScannerWithAppState(canChangeScannerStateWithAppStateChanged);
    }

    /**
     * Start sdk service if canStartWithApp allows it
     */
    public static void startIfCan(Context context) {
        // Any failed check in canStartWithApp makes this a silent no-op; call start directly to
        // skip the preference and permission gate.
        if (canStartWithApp(context))
            start(context);
    }

    /**
     * start scanning
     */
    public static void start(Context context) {
        BeaconHelper.startDefaultApp(context);
    }

    public static void startInFindDeviceMode(Context context) {
        BeaconHelper.startFindDevice(context);
    }

    public static void stopFindDeviceMode(Context context) {
        BeaconHelper.forceChangeInFindDevice(context);
    }

    public static void startIkeaMode(Context context) {
        BeaconHelper.startIkeaMode(context);
    }

    /**
     * stop scanner
     */
    public static void stop(Context context) {
        BeaconHelper.stopService(context);
    }

    /**
     * stop scanner permanently
     */
    public static void stopPermanently(Context context) {
        BeaconHelper.stopPermanently(context);
    }

    /**
     * restart SDK scanner
     */
    public static void restart(Context context) {
        BeaconHelper.sendRestart(context);
    }

    /**
     * restart the service's Bluetooth related engine.
     * For start and stop bluetooth use start and stop methods
     */
    public static void restartBluetooth(Context context) {
        // Sends only the RESTART_BLUETOOTH action to the running service, unlike restart, which
        // goes through BeaconHelper.sendRestart.
        BeaconHelper.sendServiceAction(context, ServiceAction.RESTART_BLUETOOTH);
    }

    /**
     * force user logout
     */
    public static void logout(Context context) {
        BeaconHelper.sendLogout(context);
    }

    /**
     * @param disabled true turns the vitals guard manager off
     */
    public static void configureAndroidvitalsGuardManager(boolean disabled) {
        // The flag is inverted on the way in: passing true stores vitalsGuardEnabled = false, and
        // passing false enables the guard.
        AppConfig.vitalsGuardEnabled = !disabled;
    }

    /**
     * @param sdLog checks if you want to save logs to file
     */
    public static void setSdLog(boolean sdLog) {
        AppConfig.setSdLogEnabled(sdLog);
    }

    /**
     * Clear the sdk Shared Preferences
     */
    public static void clearPreferences(Context context) {
        Pref.getPreferences(context).clearPreferences();
    }

    /**
     * @return true if the library is enabled in preferences and the application has
     * fine and coarse location permissions
     */
    public static boolean canStartWithApp(Context context) {
        // isSet is checked first, so a library-enabled preference that was never written yields
        // false whatever getBoolean would return. Short-circuiting means the permission checks run
        // only when the library is enabled, and both coarse and fine location must be granted.
        return Pref.getPreferences(context).isSet(PrefType.IS_LIBRARY_ENABLED) &&
                Pref.getPreferences(context).getBoolean(PrefType.IS_LIBRARY_ENABLED) &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Deletes logs saved on SDCARD
     */
    public static void deleteLogsOnSdCard(Context context) {
        FileLogger.clearLogs(context);
    }

    /**
     * Enabling reporting of collected data
     */
    public static void reportDataCollectEnable(Context context, boolean enable) {
        // Writes the static CommonData field directly instead of going through preferences; the
        // context argument is not read.
        CommonData.REPORT_COLLECT_ENABLED = enable;
    }

    /**
     * Switching on/off auto managing bluetooth
     */
    public static void setBluetoothAutoManagementOn(Context context, boolean enable) {
        SettingsPrefs.setBluetoothAutoManaging(context, enable);
    }

    public static void setBluetoothAutoManagement(Context context, boolean turnOn) {
        // Makes the same SettingsPrefs call as setBluetoothAutoManagementOn, so either name can be
        // used.
        SettingsPrefs.setBluetoothAutoManaging(context, turnOn);
    }

    public static boolean isBluetoothAutoManagementOn(Context context) {
        return SettingsPrefs.isBluetoothAutoManaging(context);
    }

    public static void setStartingForegroundService(Context context, boolean enable) {
        SettingsPrefs.setForegroundService(context, enable);
    }

    public static boolean isStartingForegroundServiceEnabled(Context context) {
        return SettingsPrefs.isForegroundService(context);
    }

    public static void setExternalBluetoothReceiverClass(Class<? extends BroadcastReceiver> externalBluetoothReceiverClass) {

        AppConfig.setBluetoothReceiverClass(externalBluetoothReceiverClass);
    }

    public static void addExternalSynchronizeJob(IJob job) {
        BeaconHelper.registerJob(job);
    }

    public static void onDeviceConnected(IBeacon beacon) {
        // Each of the four GATT callbacks wraps the beacon in a GattBeaconEvent of its own type
        // and posts it to IxnobexChannels, which passes it on to subscribers of that channel.
        IxnobexChannels.post(new GattBeaconEvent(GattBeaconEvent.Type.CONNECTED, beacon), false);
    }

    public static void onDeviceDisconnected(IBeacon beacon) {
        IxnobexChannels.post(new GattBeaconEvent(GattBeaconEvent.Type.DISCONNECTED, beacon), false);
    }

    public static void onPhysicalButtonPressed(IBeacon beacon) {
        IxnobexChannels.post(new GattBeaconEvent(GattBeaconEvent.Type.PHYSICAL_BUTTON_PRESSED, beacon), false);
    }

    public static void onCharacteristicChanged(IBeacon beacon) {
        IxnobexChannels.post(new GattBeaconEvent(GattBeaconEvent.Type.CHARACTERISTIC_CHANGED, beacon), false);
    }

    public static void setEuropeMode(Context context) {
        // Always passes true, so Europe mode can be switched on here but not off.
        SettingsPrefs.setEuropeMode(context, true);
    }

    public static void setBatterySavingModeOn(Context context, boolean enable) {
        SettingsPrefs.setBatterySavingMode(context, enable);
    }

    public static boolean isBatterySavingModeOn(Context context) {
        return SettingsPrefs.isBatterySavingMode(context);
    }

    public static void startForeground(Context context) {
        // Goes straight to IxnobexForegroundService instead of BeaconHelper, independent of the
        // setStartingForegroundService preference written above.
        IxnobexForegroundService.startService(context);
    }

    public static void stopForeground(Context context) {
        IxnobexForegroundService.stopService(context);
    }

    public static void reportEvent(Context context,String type,Long date,String extra){

    }

    public static String getUserAgent() {
        return IxnobexStarter.INSTANCE.getUserAgent().getuserAgent();
    }

    public static void setManyBeaconsLimitAvailable(boolean manyBeaconsAvailable) {
        AppConfig.setManyBeaconsLimitAvailable(manyBeaconsAvailable);
    }
}
