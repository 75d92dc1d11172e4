/*
 * Lazily builds a single process-wide instance that gathers device, app and identifier data from
 * the application context. It joins seventeen of these values with semicolons into a cached user
 * agent string. init collects each group in its own try block, so a failure in one group is logged
 * and reported under its own numeric code while the other groups still fill in. The string is
 * rebuilt at the end of init and again whenever the platform listener delivers an advertising id.
 * Otherwise getuserAgent returns the cached copy.
 */
package me.ixnobex.sdk.util;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;

import me.ixnobex.sdk.app.IxnobexSdkBaseApp;
import me.ixnobex.sdk.logs.report.ReportHelper;
import me.ixnobex.sdk.logs.report.model.json.events.EventType;
import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;

import appcontext.AppContextHolder;

public class UserAgent {

    /**
     * Cached result of getuserAgent; it stays null until the first build.
     */
    private String userAgent;
    private String packageName;
    private String appName;
    private String appVersionNo;
    private TelephonyManager telemamanger;
    /**
     * Stays "0" when the phone-state permission is missing or reading the id throws a
     * SecurityException.
     */
    private String imei = "0";
    private int screenHeight;
    private int screenWidth;
    private String TAG = "phoneInfo";
    private String googleAdvId = "";
    private String android_id = "";
    private int appVersionCode;
    private long app_user_id;

    /**
     * Shared instance; clear sets it to null, so the next getInstance runs init again.
     */
    private static UserAgent ourInstance;
    /**
     * Static, so setOsVersion affects the shared instance, but the new value appears in the string
     * only on the next rebuild.
     */
    private static String osVersion = "Android";

    public String getAndroid_id() {
        return android_id;
    }

    private String getVersionReleaseInt() {

        // The SDK level as a decimal string; for example, level 30 gives "30".
        return ((Integer) android.os.Build.VERSION.SDK_INT).toString();
    }

    public interface UserAgentAdditionalDataListener {
        public void onAdvertisingIdReceived(String advertisingId);
    }

    /**
     * Receives the advertising id from the platform-specific code, stores it and forces a rebuild,
     * so the new id appears in field 8.
     */
    private UserAgentAdditionalDataListener dataListener = new UserAgentAdditionalDataListener() {
        @Override
        public void onAdvertisingIdReceived( String advertisingId) {


            Log.d("BasePhoneInfo onAdvertisingIdReceived " + advertisingId);
            googleAdvId = advertisingId;
            getuserAgent(true);
            Log.d("BasePhoneInfo onAdvertisingIdReceived userAgentRefreshed " + getuserAgent());
        }
    };

    private boolean checkReadPhoneStatePermission() {
        // The permission is checked against AppContextHolder.context, not against the context
        // passed to init.
        if (AppContextHolder.context.checkCallingOrSelfPermission(permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public static void clear() {
        ourInstance = null;
    }

    /**
     * Resolves labelRes as a string resource; when the label is not given as a resource, labelRes
     * is 0, getString throws, and init reports code 1.
     */
    public static String getApplicationName( Context context) {

        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        return context.getString(stringId);
    }

    public static String getCodename() {
        return Build.DEVICE;
    }

    /**
     * The first call builds and initialises the instance from AppContextHolder.context, which must
     * already be set.
     */
    public static UserAgent getInstance() {
        if (ourInstance == null) {
            ourInstance = new UserAgent();
            ourInstance.init(AppContextHolder.context);
        }
        return ourInstance;
    }

    private void init( Context context) {

        Log.d("BasePhoneInfo   set base phone info");
        try {
            appName = getApplicationName(context);
            packageName = context.getPackageName();
        } catch (Exception e) {
            Log.e(e);
            ReportHelper.getInstance(context).putEvent(EventType.UPDATE_FAILURE, 1, e.toString());
        }

        try {
            // Starts from the last stored advertising id, so the string has a value before the
            // listener reports a new one.
            googleAdvId = Pref.getPreferences(context).getString(PrefType.LAST_ADVERTISING_ID);
            app_user_id = Pref.getPreferences(context).getLong(PrefType.APP_USER_ID);
        } catch (Exception e) {
            ReportHelper.getInstance(context).putEvent(EventType.UPDATE_FAILURE, 2, e.toString());
            Log.e(e);
        }

        try {
            // Without the permission, telemamanger stays null, so getImei never re-reads the
            // device id later.
            if (checkReadPhoneStatePermission()) {
                telemamanger = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imei = telemamanger.getDeviceId();
            }
        } catch (SecurityException se) {
            imei = "0";
        }
        try {
            // Sizes come from the default display; a failure leaves both at 0 and reports code 4.
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            screenHeight = wm.getDefaultDisplay().getHeight();
            screenWidth = wm.getDefaultDisplay().getWidth();
        } catch (Exception e) {
            Log.e(e);
            ReportHelper.getInstance(context).putEvent(EventType.UPDATE_FAILURE, 4, e.toString());
        }
        try {
            appVersionNo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            appVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            Log.e(e);
            ReportHelper.getInstance(context).putEvent(EventType.UPDATE_FAILURE, 5, e.toString());
        }

        // The context must be a IxnobexSdkBaseApp. Otherwise the cast throws, code 6 is reported,
        // and the advertising id stays the stored one.
        try {
            ((IxnobexSdkBaseApp) context).getUserAgentPlatformSpecificData(context, dataListener);
        } catch (Exception e) {
            Log.e(e);
            ReportHelper.getInstance(context).putEvent(EventType.UPDATE_FAILURE, 6, e.toString());
        }

        try {
            android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null ANDROID_ID is stored as an empty string, so field 10 is empty rather than
            // "null".
            if (android_id == null) {
                android_id = "";
            }
            // This call builds and caches an early string; the forced rebuild at the end of init
            // replaces it once every value is set.
            Log.d("BasePhoneInfo init created user agent " + getuserAgent());
        } catch (Exception e) {
            Log.e(e);
            ReportHelper.getInstance(context).putEvent(EventType.UPDATE_FAILURE, 7, e.toString());
        }
        // Forced rebuild, so the cached string reflects every value gathered above.
        getuserAgent(true);
    }

    public static boolean isUnsupportedApi() {
        // True only below API level 18.
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static void setOsVersion(String osVersionStr) {
        osVersion = osVersionStr;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionNo() {
        return appVersionNo;
    }

    public long getApp_user_id() {
        return app_user_id;
    }

    public String getGoogleAdvId() {
        return googleAdvId;
    }

    /**
     * Re-reads the device id when the telephony manager exists and the permission is still
     * granted, then parses it as a long. A null id returns 0, and an id that does not parse is
     * logged and also yields 0; for example, "0" gives 0.
     */
    public long getImei() {
        try {
            if (telemamanger != null) {
                if (checkReadPhoneStatePermission() == true) {
                    imei = telemamanger.getDeviceId();
                }
            }

        } catch (Exception e) {
            Log.e(e);
        }
        long imeiLong = 0;
        try {
            if (imei == null) {
                return 0;
            }
            imeiLong = Long.parseLong(imei);
        } catch (Exception e) {
            Log.e(e);
        }
        return imeiLong;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * The model directly followed by the manufacturer, with no separator between them.
     */
    public String getUniqueDeviceDescription() {
        final String create_date = this.getModel()
                + this.getManufacturer();
        return create_date;
    }

    public String getVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    public String getuserAgent() {
        return getuserAgent(false);
    }

    /**
     * Synchronized, so rebuilds from init and from the listener cannot interleave. With rebuild
     * false, a cached string is returned as is; with true, the string is always rebuilt.
     */
    public synchronized String getuserAgent(boolean rebuild) {

        if (userAgent != null && rebuild == false) {
            return userAgent;
        }
        StringBuilder userAgent = new StringBuilder();

        // Fields follow the order of the trailing id comments. Values are appended as they are, so
        // a semicolon inside any value would shift every later field when the string is split.
        userAgent.append("3.3.9"); // id 1
        userAgent.append(";");
        userAgent.append(getManufacturer()); // id 2
        userAgent.append(";");
        userAgent.append(getModel()); // id 3
        userAgent.append(";");
        userAgent.append(UserAgent.osVersion); // id 4
        userAgent.append(";");
        userAgent.append(getVersionRelease()); // id 5
        userAgent.append(";");
        userAgent.append(getAppName()); // id 6
        userAgent.append(";");
        userAgent.append(appVersionNo); // id 7
        userAgent.append(";");
        userAgent.append(getGoogleAdvId()); // id 8
        userAgent.append(";");
        // getImei may refresh the stored id as a side effect of building the string.
        userAgent.append(getImei()); // id 9
        userAgent.append(";");
        userAgent.append(android_id); // id 10
        userAgent.append(";");
        userAgent.append(app_user_id); // id 11
        userAgent.append(";");
        // Screen sizes are 0 if init could not read the display.
        userAgent.append(screenHeight); // id12
        userAgent.append(";");
        userAgent.append(screenWidth); // id13
        userAgent.append(";");
        userAgent.append(getVersionReleaseInt()); // id14
        userAgent.append(";");
        userAgent.append(Locale.getDefault().getCountry()); // id15
        userAgent.append(";");
        userAgent.append(Locale.getDefault().getLanguage());// id16
        userAgent.append(";");
        userAgent.append(getCodename()); // id17
        this.userAgent = userAgent.toString();
        return this.userAgent;
    }


}
