/*
 * Reports GPS provider state and whether a location looks mocked, using the per-location flag on
 * newer releases and a global setting on older ones.
 */
package app.checksum;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import me.ixnobex.sdk.util.Log;

public class LocationUtils {

    public static String getGpsProviderState(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Returns the strings "yes", "no" or "exception" instead of a boolean so a failed
            // query can be told apart.
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "yes" : "no";
        } catch (Exception e) {
            Log.e(e);
            return "exception";
        }
    }

    public static boolean isMockLocation(Context context, Location loc) {
        if (null == loc)
            return false;
        // Before API 18 the answer comes from the device-wide ALLOW_MOCK_LOCATION setting, so any
        // value other than "0" marks every location as mocked.
        if (Build.VERSION.SDK_INT >= 18)
            return loc.isFromMockProvider();
        else
            return !Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals("0");
    }

}
