/*
 * Builds and caches a semicolon-separated description of the device and app. It draws on build
 * constants, package info, screen size, saved preferences, the secure Android ID and the current
 * locale. The constructor gathers the fixed values once and hands a listener to the
 * platform-specific data source, which rebuilds the string whenever it delivers an advertising ID.
 * Callers read the cached string with getuserAgent(), while getuserAgent(true) and clear() force a
 * rebuild. init and the builder share one monitor, so a rebuild on another thread waits until init
 * or an earlier rebuild has finished.
 */
package me.ixnobex.sdk.useragent;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;

import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.util.Log;

public class UserAgent {

    /**
     * Static, so setOsVersion changes this for every instance, but only strings built after the
     * change show it.
     */
    private static String osVersion = "Android";

    private String appName;
    private String packageName;
    private  String imei="0";
    private String appVersionNo;
    private int appVersionCode;
    private int screenHeight;
    private int screenWidth;
    private long app_user_id;

    private String TAG = "phoneInfo";
    private String userAgent;

    private String googleAdvId = "";
    private String android_id = "";

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init passes it on. Each callback replaces the advertising ID and forces a rebuild so the
     * cached string carries the new value.
     */
    private UserAgentAdditionalDataListener dataListener = advertisingId -> {
        Log.d("BasePhoneInfo onAdvertisingIdReceived "+advertisingId);
        googleAdvId = advertisingId;
        getuserAgent(true);
        Log.d("BasePhoneInfo onAdvertisingIdReceived userAgentRefreshed "+getuserAgent());
    };

    public interface UserAgentAdditionalDataListener {
        void onAdvertisingIdReceived(String advId);
    }

    public UserAgent(Context context, IUserAgentPlatformSpecificData userAgentPlatformSpecificData) {

        init(context, userAgentPlatformSpecificData);
    }

    synchronized private void init(Context context, IUserAgentPlatformSpecificData userAgentPlatformSpecificData) {


        Log.d("BasePhoneInfo   set base phone info");

        appName = getApplicationName(context);
        packageName = context.getPackageName();
        // The last saved advertising ID gives the string a value before the platform source
        // reports a fresh one.
        googleAdvId  = Pref.getPreferences(context).getString(PrefType.LAST_ADVERTISING_ID);
        app_user_id = Pref.getPreferences(context).getLong(PrefType.APP_USER_ID);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(metrics);

        screenHeight = wm.getDefaultDisplay().getHeight();
        screenWidth = wm.getDefaultDisplay().getWidth();

        // If the package lookup fails, appVersionNo stays null and the built string holds the text
        // null in that position, while appVersionCode stays 0.
        try {
            appVersionNo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            appVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(e);
        }

        // The source may call dataListener here or later; an immediate callback rebuilds the
        // string while android_id is still empty, which the forced rebuild at the end of init
        // makes up for.
        userAgentPlatformSpecificData.getData(dataListener);

        android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings can return null here, and an empty string keeps the field non-null for the
        // builder.
        if (android_id == null){
            android_id = "";
        }

        // Returns whatever string is already cached, possibly one built by an early callback, or
        // builds the first one.
        Log.d("BasePhoneInfo init created user agent " + getuserAgent());

        // Rebuilds after android_id is known, so the cached string includes it from here on.
        getuserAgent(true);

    }

    public static String getCodename() {

        return android.os.Build.DEVICE;

    }

    private String getVersionReleaseInt() {
        return android.os.Build.VERSION.SDK_INT + "";
    }


    public String getAndroid_id() {
        return android_id;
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

    public String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    public String getModel() {
        return android.os.Build.MODEL;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Concatenates with no separator, so model "X1" and manufacturer "Acme" give "X1Acme".
     */
    public String getUniqueDeviceDescription() {
        return getModel() + getManufacturer();
    }

    public String getVersionRelease() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getApplicationName(Context context) {

        return context.getString(context.getApplicationInfo().labelRes);

    }

    public String getuserAgent() {
        return getuserAgent(false);
    }

    /**
     * Returns the cached string unless none exists yet or refresh is true. After a leading
     * semicolon the fields go in a fixed order: manufacturer, model, OS name, release, app name,
     * version name, advertising ID, a constant 0, Android ID, app user ID, screen height, screen
     * width, SDK level, country, language and device codename. An example is
     * ";Acme;X1;Android;12;App;1.0;ad;0;id;42;2400;1080;31;US;en;x1". Adding or removing a field
     * shifts every later position.
     */
    synchronized public String getuserAgent(boolean refresh) {

        if (userAgent != null && !refresh)
            return userAgent;

        StringBuilder builder = new StringBuilder();
        builder.append(";");
        builder.append(getManufacturer());
        builder.append(";");
        builder.append(getModel());
        builder.append(";");
        builder.append(osVersion);
        builder.append(";");

        builder.append(getVersionRelease());
        builder.append(";");
        builder.append(getAppName());
        builder.append(";");
        builder.append(appVersionNo);
        builder.append(";");
        builder.append(getGoogleAdvId());
        builder.append(";");

        builder.append(0);

        builder.append(";");
        builder.append(android_id);
        builder.append(";");
        builder.append(app_user_id);
        builder.append(";");

        builder.append(screenHeight);
        builder.append(";");
        builder.append(screenWidth);
        builder.append(";");
        builder.append(getVersionReleaseInt());
        builder.append(";");
        // The locale is read at build time, so a cached string keeps the old country and language
        // until the next refresh.
        builder.append(Locale.getDefault().getCountry());
        builder.append(";");
        builder.append(Locale.getDefault().getLanguage());
        builder.append(";");
        builder.append(getCodename());

        userAgent = builder.toString();
        return builder.toString();
    }

    /**
     * Only rebuilds and recaches the string; no field is reset.
     */
    public void clear()
    {
        getuserAgent(true);

    }


    /**
     * True below API level 18.
     */
    public static boolean isUnsupportedApi() {
    return (Build.VERSION.SDK_INT < 18);
    }

    public static void setOsVersion(String version) {
        osVersion = version;
    }

}
