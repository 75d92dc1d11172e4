/*
 * Reports on the device's active network through ConnectivityManager, fetching the current
 * NetworkInfo afresh on every query and treating a missing network as not connected.
 * describeNetwork joins these checks with the BTS location description and the best last known
 * location into one diagnostic text. isFastNetworkType rates speed from the connection type and
 * mobile subtype alone.
 */
package app.util4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.events2.LastLocationStore;
import app.location.service.BtsLocation;
import pl.lorletix.libraries.events.model.ILocation;

public class NetworkUtils {
    /**
     * The platform line separator, used only after the header of the network description.
     */
    private final static String lineSeparator = System.getProperty("line.separator");

    /**
     * Each check queries the connectivity service separately, so the values can come from
     * different moments if the network changes while the text is built. Fields are separated by "|
     * " with no line break after the header, and a null best location prints "null".
     */
    public static String describeNetwork(Context ctx) {
        StringBuilder sb = new StringBuilder();
        ILocation ll = LastLocationStore.INSTANCE.getBestLocation();
        return sb.append("-------- Network Data ---------").append(lineSeparator)
                .append(logPrefix()).append("| isConnected: ").append(isConnected(ctx))
                .append("| isConnectedWifi: ").append(isConnectedWifi(ctx))
                .append("| isConnectedMobile: ").append(isConnectedMobile(ctx))
                .append("| isConnectedFast: ").append(isConnectedFast(ctx))
                .append("| networkInfo: ").append(describeActiveNetwork(ctx))
                .append("| btsLocation: ").append(BtsLocation.describe())
                .append(" | currentLocation: ").append(ll == null ? "null" : ll.getLatitude() + " || " + ll.getLongitude())
                .toString();
    }

    /**
     * Returns "null" when there is no active network, "not connected" when one exists but is not
     * connected, and otherwise the numeric type and subtype constants.
     */
    public static String describeActiveNetwork(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        if (networkInfo == null) return "null";
        if (!networkInfo.isConnected()) return "not connected";
        return "type:" + networkInfo.getType() + " | subType: " + networkInfo.getSubtype();
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        final ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // The result can be null when no network is active, and every caller in this class checks
        // for that.
        return cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context c) {
        NetworkInfo ni = getActiveNetworkInfo(c);
        return ni != null && ni.isConnected();
    }

    public static boolean isConnectedFast(Context c) {
        NetworkInfo ni = getActiveNetworkInfo(c);
        return ni != null && ni.isConnected()
                && isFastNetworkType(ni.getType(), ni.getSubtype());
    }

    public static boolean isConnectedMobile(Context c) {
        NetworkInfo ni = getActiveNetworkInfo(c);
        return ni != null && ni.isConnected() && ni.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isConnectedWifi(Context c) {
        NetworkInfo ni = getActiveNetworkInfo(c);
        return ni != null && ni.isConnected() && ni.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static String logPrefix() {
        return "NetworkData - ";
    }

    // Wi-Fi is always fast; for mobile networks only 3G and newer subtypes count as fast
    public static boolean isFastNetworkType(int type, int subtype) {
        if (type == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        if (type == ConnectivityManager.TYPE_MOBILE) {
            // GPRS, EDGE, CDMA, 1xRTT, iDEN and unknown subtypes are slow, EV-DO, eHRPD, UMTS, the
            // HSPA family and LTE are fast, and any subtype not listed falls to default and counts
            // as slow.
            switch (subtype) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return false;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return false;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return false;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return true;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return false;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return true;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return false;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return true;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return true;
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    return false;
                default:
                    return false;
            }
        }
        // Other connection types, such as Ethernet or Bluetooth, are never rated fast.
        return false;
    }
}
