/*
 * Static entry point for the host app. Nearly every method forwards to SdkSettings,
 * ScannerSettings, SdkController, Pref, LogFileUtils or ReportHelper and keeps no state of its
 * own. Settings calls change stored or static flags, controller calls start, stop or switch
 * scanning modes, and report calls record events for the diagnostic report. Only the liveness
 * check, the start-with-app check, the user id setter and the dated event report contain logic of
 * their own.
 */
package me.ixnobex.sdk.service;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.PermissionChecker;

import l2.SdkController;

import me.ixnobex.sdk.common.CommonData;
import me.ixnobex.sdk.gatt.model.GattDeviceRequest;
import me.ixnobex.sdk.gatt.model.GattDevicesSynchronizeRequest;
import me.ixnobex.sdk.logs.external.IExternalLog;
import me.ixnobex.sdk.logs.report.ReportHelper;
import me.ixnobex.sdk.logs.report.model.json.events.EventType;
import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.service.conf.settings.interfaces.IBluetoothAutoManage;
import me.ixnobex.sdk.service.find.model.BeaconToFind;
import me.ixnobex.sdk.service.synchronize.interfaces.IJob;
import me.ixnobex.sdk.util.Log;
import me.ixnobex.sdk.util.UserAgent;

import p1.ConfigStore;

import r1.ScannerSettings;

import u2.LogFileUtils;

import k3.SdkSettings;

import q3.SdkAction;

import u0.SoundPlayer;

public class IxnobexSdk {


    /**
     * Stores whether the SDK may manage Bluetooth itself. setBluetoothAutoManagementOn below calls
     * the same setter.
     */
    public static void setBluetoothAutoManagement(Context context, boolean isOn) {
        SdkSettings.setBluetoothAutoManagement(context, isOn);
    }


    public static void setBluetoothAutoManageListener(IBluetoothAutoManage bluetoothAutoManageListener) {
        SdkSettings.setBluetoothAutoManageListener(bluetoothAutoManageListener);
    }

    public static boolean isBluetoothAutoManagementOn(Context context) {
        return SdkSettings.isBluetoothAutoManagementOn(context);
    }

    /**
     * Forwards to a different SdkSettings setter than setStartingForegroundService below.
     */
    public static void setStartingForegroundServiceTemporary(Context context, boolean on) {
        SdkSettings.setStartingForegroundServiceTemporary(context, on);
    }

    public static void setStartingForegroundService(Context context, boolean on) {
        SdkSettings.setStartingForegroundService(context, on);

    }

    public static boolean isStartingForegroundServiceEnabled(Context context) {
        return SdkSettings.isStartingForegroundServiceEnabled(context);
    }

    /**
     * Can only turn Europe mode on; no method here turns it off.
     */
    public static void setEuropeMode(Context context) {
        SdkSettings.setEuropeMode(context, true);
    }

    /**
     * A negative stored time returns true. Otherwise it returns true only when the stored time is
     * not earlier than currentTime: stored 1000 with current 900 or 1000 gives true, and current
     * 1001 gives false.
     */
    public static boolean isLibraryWorksProperly(Context context, long currentTime) {
        long lastWorkingTime = ConfigStore.getInstance(context).getLastWorkingTime();
        if (lastWorkingTime < 0) {
            return true;
        }

        return !(lastWorkingTime < currentTime);

    }

    public static void setSdLog(boolean on) {
        ScannerSettings.setSdLog(on);
    }

    public static void saveFileWithLog(String nameOfTheReport, String report) {
        LogFileUtils.saveLog(nameOfTheReport, report);
    }

    public static void setExternalLogListener(IExternalLog externalLogListener) {
        Log.setExternalLogger(externalLogListener);
    }

    public static void setWifiScanningAvailable(boolean on) {
        ScannerSettings.setWifiScanningAvailable(on);
    }

    public static void setManyBeaconsLimitAvailable(boolean on) {
        ScannerSettings.setManyBeaconsLimitAvailable(on);
    }

    /**
     * Sends the start action for the device with this MAC address. onUpdateDeviceEventFinished
     * sends the matching finish action.
     */
    public static void onUpdateDeviceEventFStarted(Context context, String deviceMacAddress) {
        SdkController.onFirmwareUpdate(context, deviceMacAddress, SdkAction.FIRMWARE_UPDATE_START);
    }

    public static void onUpdateDeviceEventFinished(Context context,String deviceMacAddress) {
        SdkController.onFirmwareUpdate(context, deviceMacAddress, SdkAction.FIRMWARE_UPDATE_FINSIHED);
    }

    public static void restartBluetooth(Context context) {
        SdkController.restartBluetooth(context, SdkAction.RESTART_BLUETOOTH);
    }

    /**
     * Registers an extra synchronization job with SdkController; no context is needed.
     */
    public static void addExternalSynchronizeJob(IJob synchronizeJob) {
        SdkController.addSynchronizeJob(synchronizeJob);
    }

    /**
     * Pairs with stopFindDeviceMode. findDeviceRequest and findDeviceCancelRequest each target a
     * single beacon.
     */
    public static void startInFindDeviceMode(Context context) {
        SdkController.startFindDeviceMode(context);
    }

    public static void stopFindDeviceMode(Context context) {
        SdkController.stopFindDeviceMode(context);
    }

    public static void findDeviceRequest(Context context, BeaconToFind beaconToFind) {
        SdkController.findDevice(context, beaconToFind);
    }

    public static void findDeviceCancelRequest(Context context, BeaconToFind beaconToFind) {
        SdkController.cancelFindDevice(context, beaconToFind);
    }

    /**
     * Pairing mode is entered here and left with stopPairMode.
     */
    public static void startPairMode(Context context) {
        SdkController.startPairMode(context);
    }

    public static void stopPairMode(Context context) {
        SdkController.stopPairMode(context);
    }

    public static void startIkeaMode(Context context) {
        SdkController.startIkeaMode(context);
    }

    public static void startInForegroundMode(Context context) {
        SdkController.startForegroundMode(context);
    }

    public static void synchronizeGattDevices(Context context, GattDevicesSynchronizeRequest request) {
        SdkController.synchronizeGattDevices(context, request);
    }

    public static void connectGatt(Context context, GattDeviceRequest request) {
        SdkController.connectGatt(context, request);
    }

    public static void stop(Context context) {
        SdkController.stop(context);
    }

    public static void stopPermanently(Context context) {
        SdkController.stopPermanently(context);
    }

    public static void start(Context context) {
        SdkController.start(context);
    }

    public static void restart(Context context) {
        SdkController.restart(context);
    }

    /**
     * All four conditions must hold: the enable preference must exist and be true, and both coarse
     * and fine location permissions must be granted. The isSet check runs first, so an unset
     * preference returns false before getBoolean is called.
     */
    public static boolean canStartWithApp(Context context) {
        return Pref.getPreferences(context).isSet(PrefType.IS_LIBRARY_ENABLED)
                && Pref.getPreferences(context).getBoolean(PrefType.IS_LIBRARY_ENABLED)
                && PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isBatterySavingModeOn(Context context) {
        return SdkSettings.isBatterySavingModeOn(context);
    }

    public static void setBatterySavingModeOn(Context context, boolean on) {
        SdkSettings.setBatterySavingModeOn(context, on);
    }

    public static void setCanChangeScannerStateWithAppStateChanged(boolean on) {
        ScannerSettings.setCanChangeScannerState(on);
    }

    /**
     * SdkController handles logout; clearPreferences below wipes stored preferences as a separate
     * call.
     */
    public static void logout(Context context) {
        SdkController.logout(context);
    }

    public static void setBluetoothAutoManagementOn(Context mContext, boolean isOn) {
        SdkSettings.setBluetoothAutoManagement(mContext, isOn);
    }

    public static void clearPreferences(Context context) {
        Pref.getPreferences(context).clearPreferences();
    }

    /**
     * Returns the string from the UserAgent singleton, which setUserId clears whenever the id
     * changes.
     */
    public static String getUserAgent() {
        return UserAgent.getInstance().getuserAgent();
    }

    /**
     * Writes only when the id differs from the stored one. Only then does it call UserAgent.clear,
     * so the cached agent is dropped.
     */
    public static void setUserId(Context context, long userId) {
        if (Pref.getPreferences(context).getLong(PrefType.APP_USER_ID) != userId) {
            Log.d("IxnobexSdk set user id " + userId);
            Pref.getPreferences(context).setLong(PrefType.APP_USER_ID, userId);
            UserAgent.clear();
        }
    }

    /**
     * Records the event with empty additional information, so no date prefix is added.
     */
    public static void reportEvent(Context context, EventType type, int count) {
        ReportHelper.getInstance(context).putEvent(type, count, "");
    }

    /**
     * Prefixes the current date and a semicolon. For example, extra text abc becomes the
     * Date.toString text followed by ;abc. The current time is never zero, so the no-event text
     * never appears here.
     */
    public static void reportEvent(Context context, EventType type, int count, String additionalInformation) {
        additionalInformation = ReportHelper.getDateString(System.currentTimeMillis()) + ";" + additionalInformation;
        ReportHelper.getInstance(context).putEvent(type, count, additionalInformation);
    }

    public static void debug(boolean onOff) {
        ScannerSettings.setDebug(onOff);
    }

    /**
     * The argument is inverted: passing true turns the guard on by setting
     * androidVitalsGuardDisabled to false.
     */
    public static void configureAndroidvitalsGuardManager(boolean setTurnOn) {
        ScannerSettings.androidVitalsGuardDisabled = !setTurnOn;
    }

    public static void deleteLogsOnSdCard(Context context) {
        LogFileUtils.deleteLogs(context);
    }

    public static void setBetaVersion(boolean isBeta) {
        ScannerSettings.setBetaVersion(isBeta);
    }

    public static void playNotiSound(Context context) {
        SoundPlayer.playNotificationSound(context);
    }

    /**
     * The generic bound means only a BroadcastReceiver subclass is accepted.
     */
    public static void setExternalBluetoothReceiverClass(Class<? extends BroadcastReceiver> externalReceiver) {
        ScannerSettings.setExternalBluetoothReceiverClass(externalReceiver);
    }


    /**
     * Sets the static CommonData.REPORT_COLLECT_ENABLED flag directly, so the choice lasts only as
     * long as the running process.
     */
    public static void reportDataCollectEnable(Context context, boolean enable) {
        CommonData.REPORT_COLLECT_ENABLED = enable;
    }
}
