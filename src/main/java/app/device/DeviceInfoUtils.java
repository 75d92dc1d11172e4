/*
 * Static helpers that read device, locale, telephony, package and network facts through an Android
 * Context and mostly return strings. Several catch failures and return a fallback such as an empty
 * string, unknown, null or false instead of throwing. Some log through AppLogger on the way.
 * Screen size comes from ScreenUtils, which reads the application context rather than the one
 * passed in.
 */
package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.Locale;

import app.log2.AppLogger;
import androidx.core.content.ContextCompat;

public final class DeviceInfoUtils {

    /**
     * Returns a fixed name without reading the context.
     */
    public static String getPlatformName(Context context) {
        return "Android";
    }

    /**
     * Reads the deprecated Configuration.locale field, which is why the warning is suppressed.
     * Only the lower-cased language code is returned, for example pl for a Polish locale. The
     * variant is computed just for the debug log.
     */
    @SuppressWarnings("deprecation")
    public static String getCurrentLocale(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String languageCode = locale.getLanguage().toLowerCase(locale);
        String variantCode = locale.getVariant().toLowerCase(locale);

        AppLogger.logDebug(String.format("PhoneInfoUtil.getCurrentLocale() -> Language code: %1$s, variant: %2$s", languageCode, variantCode));
        return languageCode;
    }

    private static String getDefaultValue(Context context) {
        return "";
    }

    /**
     * If reading the manufacturer throws, the exception is logged and the text unknown is
     * returned.
     */
    public static String getManufacturer() {
        try {
            return Build.MANUFACTURER;
        } catch (Exception e) {
            AppLogger.logException(e);
            return "unknown";
        }
    }

    /**
     * The telephony device id is returned only when READ_PHONE_STATE is granted. Without the
     * permission, with a null id, or when any exception is thrown, the result is an empty string.
     * The exception is logged.
     */
    public static String getDeviceId(Context context) {
        String res = "";
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                String deviceId = tm.getDeviceId();

                // A null id leaves the result empty.
                res += deviceId != null ? deviceId : "";
            } else {
                res += "";
            }
        } catch (Exception e) {
            res += "";
            AppLogger.logError("PhoneInfoUtil.getTelephonyInfo() -> getDeviceId", e);
        }

        return res;
    }

    /**
     * Pobieranie ikony aplikacji.
     *
     * @param context     kontekst
     * @param packageName nazwa pakietu aplikacji, której ikony mamy szukać
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        try {
            // A package that is not installed throws NameNotFoundException, which is logged and
            // turns into a null icon.
            ai = pm.getApplicationInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            AppLogger.logException(e);
            ai = null;
        }
        return ai != null ? pm.getApplicationIcon(ai) : null;
    }

    /**
     * Pobieranie labela aplikacji.
     *
     * @param context     kontekst
     * @param packageName nazwa pakietu aplikacji, której labela mamy szukać
     */
    public static String getAppLabel(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        try {
            // Unlike getAppIcon, a missing package is not logged and gives an empty label.
            ai = pm.getApplicationInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            ai = null;
        }
        return ai != null ? pm.getApplicationLabel(ai).toString() : "";
    }

    /**
     * Puts the shorter side first whatever the orientation, for example 1080x2340 in both portrait
     * and landscape. The context argument is not read.
     */
    private static String getScreenSize(Context context) {
        return ScreenUtils.getShorterSide() + "x" + ScreenUtils.getLongerSide();
    }

    /**
     * On API 26 and newer, TelephonyManager answers directly. Older devices, or a missing
     * TelephonyManager, fall through to a reflective call on the connectivity service's concrete
     * class. If that lookup or call throws, the answer becomes whether the mobile network is
     * currently connected.
     */
    public static boolean isMobileDataEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            if (telephonyManager != null) {
                return telephonyManager.isDataEnabled();
            }
        }
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        boolean mobileDataEnabled = false; // Assume disabled
        try {
            // Taking the runtime class name gives the concrete implementation class, whose
            // declared methods include non-public ones.
            Class cmClass = Class.forName(connectivityManager.getClass().getName());
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true); // Make the method callable
            // get the setting for "mobile data"
            mobileDataEnabled = (Boolean) method.invoke(connectivityManager);
        } catch (Exception e) {
            // Some problem accessible private API
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // A null NetworkInfo, meaning no mobile network type, counts as disabled.
            mobileDataEnabled = networkInfo != null && networkInfo.isConnected();
        }
        return mobileDataEnabled;
    }
}
