/*
 * Static front for driving the SDK service. Each sender builds an Intent carrying either a
 * ServiceAction under a fixed string key or a ServiceMode under ServiceMode's class name, and
 * hands it to IxnobexStarter.INSTANCE.start. Most methods first call isSupported, which is false
 * on an unsupported API level or once disableLibrary has set the LIBRARY_EXCEPTION preference, and
 * in that case they do nothing. sendSettings and sendServiceActionWithMac skip that check, and
 * stopPermanently checks ServiceBase.serviceAvailable instead. A static set also collects
 * registered jobs for later retrieval.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.service.control.action.ServiceAction;
import app.settings.SettingsAction;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.ixnobex.sdk.IxnobexStarter;
import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.service.control.mode.ServiceMode;
import me.ixnobex.sdk.service.synchronize.interfaces.IJob;
import me.ixnobex.sdk.useragent.UserAgent;
import me.ixnobex.sdk.util.Log;

/**
 * Entry point for sending service modes and actions to the SDK service.
 */
public class BeaconHelper {
    /**
     * A plain static HashSet, so a job equal to one already registered is kept once. getJobs
     * returns this same set, not a copy, so callers see later registrations and can change its
     * contents.
     */
    private static Set<IJob> pendingJobs = new HashSet<>();

    public static Collection<? extends IJob> getJobs() {
        return pendingJobs;
    }

    public static void reset(Context context) {
    }

    /**
     * Sends changed settings to library.
     *
     * @param context  Application context
     * @param settings new settings object
     */
    public static void sendSettings(Context context, SettingsAction settings) {
        // Unlike most senders, this skips isSupported, so settings are still dispatched after
        // disableLibrary. SettingsAction must be Parcelable or Serializable for putExtra to accept
        // it.
        Intent i = new Intent();
        i.putExtra("me.ixnobex.sdk.service.control.action.ServiceAction", ServiceAction.SETINGS_ACTION);
        i.putExtra("me.ixnobex.sdk.service.conf.settings.SettingsServiceAction", settings);
        IxnobexStarter.INSTANCE.start(i);
    }

    /**
     * Sends a service action to the service.
     *
     * @param serviceAction - one of ServiceAction
     */
    public static void sendServiceAction(Context context, ServiceAction serviceAction) {
        if (!isSupported(context)) return;

        // Exceptions from the starter are logged and swallowed here, whereas sendServiceMode lets
        // them propagate.
        try {
            Intent i = new Intent();
            i.putExtra("me.ixnobex.sdk.service.control.action.ServiceAction", serviceAction);
            IxnobexStarter.INSTANCE.start(i);
        } catch (Exception e) {
            Log.e(e);
        }
    }

    public static void sendServiceActionWithMac(Context context, String mac, ServiceAction serviceAction) {
        Intent i = new Intent();
        // The MAC is stored under the action's enum name, so the receiver must look it up by that
        // name; for example, sending LOGOUT puts the MAC under "LOGOUT".
        i.putExtra(serviceAction.name(), mac);
        i.putExtra("me.ixnobex.sdk.service.control.action.ServiceAction", serviceAction);
        IxnobexStarter.INSTANCE.start(i);
    }

    public static void sendServiceMode(Context context, ServiceMode serviceMode) {
        if (!isSupported(context)) return;
        Intent i = new Intent();
        i.putExtra(ServiceMode.class.getName(), serviceMode);
        IxnobexStarter.INSTANCE.start(i);
    }


    public static void registerJob(IJob job) {
        pendingJobs.add(job);
    }

    public static boolean isSupported(Context context) {
        // LIBRARY_EXCEPTION is the flag that disableLibrary sets; nothing in this class sets it
        // back to false.
        if (UserAgent.isUnsupportedApi() || Pref.getPreferences(context).getBoolean(PrefType.LIBRARY_EXCEPTION))
            return false;
        else
            return true;
    }

    private static void startServiceMode(Context context, ServiceMode serviceMode) {
        Log.d("BeaconSDKHelper - startService");
        if (!isSupported(context)) return;


        try {
            // This repeats the guard above; the else branch runs only if support was lost between
            // the two calls. Exceptions from the starter are logged, not thrown.
            if (isSupported(context)) {
                Intent i = new Intent();
                i.putExtra(ServiceMode.class.getName(), serviceMode);
                IxnobexStarter.INSTANCE.start(i);
                Log.d("BeaconSDKHelper - IxnobexSdkService.getInstance(context).startService(i)");

            } else {
                Log.d("BeaconSDKHelper - startBeaconScannerService - cannot start");
            }
        } catch (Exception e) {
            Log.e(e);
        }
    }

    public static boolean isIxnobexPackage(Context context) {
        // Substring match: any package name containing "me.ixnobex" counts.
        return context.getPackageName().contains("me.ixnobex");
    }

    public static void sendLogout(Context context) {
        if (!isSupported(context)) return;
        Intent i = new Intent();
        i.putExtra("me.ixnobex.sdk.service.control.action.ServiceAction", ServiceAction.LOGOUT);
        IxnobexStarter.INSTANCE.start(i);
    }

    public static void sendRestart(Context context) {
        if (!isSupported(context)) return;
        Intent i = new Intent();
        i.putExtra(ServiceMode.class.getName(), ServiceMode.RESTART);
        IxnobexStarter.INSTANCE.start(i);
    }

    public static void broadcastBluetoothService(Context context) {
        try {
            if (isSupported(context)) {
                // The implicit broadcast is resolved to every matching receiver and re-sent
                // explicitly to each component, because on Android 8.0 and later,
                // manifest-declared receivers do not get most implicit broadcasts.
                Intent broadcastIntent = new Intent("me.BluetoothServiceNew");
                broadcastIntent.putExtra(Intent.EXTRA_PACKAGE_NAME, context.getPackageName());
                PackageManager packageManager = context.getPackageManager();
                List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(broadcastIntent, 0);

                for (ResolveInfo resolveInfo : receivers) {
                    // A fresh copy for each receiver keeps the shared broadcastIntent free of any
                    // component.
                    final Intent explicitIntent = new Intent(broadcastIntent);
                    explicitIntent.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName,
                            resolveInfo.activityInfo.name));
                    context.sendBroadcast(explicitIntent);
                }
            }
        } catch (Exception e) {
            Log.e(e);
        }
    }

    public static void disableLibrary(Context context) {
        // The flag is persisted through Pref, so isSupported stays false for every later call.
        Pref.getPreferences(context).setBoolean(PrefType.LIBRARY_EXCEPTION, true);
    }

    public static void startInBackground(Context context) {
        // These start helpers go through startServiceMode, so exceptions from the starter are
        // logged rather than thrown.
        startServiceMode(context, ServiceMode.APP_BACKGROUND);
    }

    public static void startDefaultApp(Context context) {
        startServiceMode(context, ServiceMode.DEFAULT_APP);
    }

    public static void startDefaultAppBluetooth(Context context) {
        startServiceMode(context, ServiceMode.DEFAULT_APP_BLUETOOTH);
    }

    public static void startFindDevice(Context context) {
        if (!isSupported(context)) return;
        Intent i = new Intent();
        i.putExtra(ServiceMode.class.getName(), ServiceMode.FIND_DEVICE);
        IxnobexStarter.INSTANCE.start(i);
    }

    public static void startInForeground(Context context) {
        // This guard matches the one inside startServiceMode, so the outcome is the same either
        // way.
        if (!isSupported(context)) return;
        startServiceMode(context, ServiceMode.APP_FOREGROUND);
    }

    public static void startIkeaMode(Context context) {
        if (!isSupported(context)) return;
        Intent i = new Intent();
        i.putExtra(ServiceMode.class.getName(), ServiceMode.IKEA_MODE);
        IxnobexStarter.INSTANCE.start(i);
    }

    /**
     * Stops pairing service cleanly
     */
    public static void forceChangeStop(Context context) {
        if (!isSupported(context)) return;
        Log.d("BeaconSdkHelper stopBeaconPairingService FORCE CHANGE");
        Intent i = new Intent();
        i.putExtra(ServiceMode.class.getName(), ServiceMode.FORCE_CHANGE);
        IxnobexStarter.INSTANCE.start(i);
    }

    public static void stopPermanently(Context context) {
        // This is gated on ServiceBase's static flag rather than isSupported, so it still sends
        // after disableLibrary as long as serviceAvailable is true.
        if (ServiceBase.serviceAvailable) {
            Intent i = new Intent();
            i.putExtra(ServiceMode.class.getName(), ServiceMode.STOP_PERMANENTLY);
            IxnobexStarter.INSTANCE.start(i);
        } else {
            Log.d("BeaconSDKHelper - stopBeaconScannerService - service doeasnt work");
        }
    }

    public static void stopService(Context context) {
        if (isSupported(context)) {
            Intent i = new Intent();
            i.putExtra(ServiceMode.class.getName(), ServiceMode.STOP);
            IxnobexStarter.INSTANCE.start(i);
        } else {
            Log.d("BeaconSDKHelper - stopBeaconScannerService - cannot start");
        }
    }

    /**
     * Stops FindDevice service cleanly
     */
    public static void forceChangeInFindDevice(Context context) {
        // Sends the same FORCE_CHANGE intent as forceChangeStop; only the log line differs.
        if (!isSupported(context)) return;
        Log.d("BeaconSdkHelper stopBeaconScannerServiceInFindDeviceMode FORCE CHANGE");
        Intent i = new Intent();
        i.putExtra(ServiceMode.class.getName(), ServiceMode.FORCE_CHANGE);
        IxnobexStarter.INSTANCE.start(i);


    }
}
