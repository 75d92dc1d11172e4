/*
 * Reads device and host-app state through Android system services: which requested permissions are
 * granted, whether a given package is present, and whether battery saver is on. Each static method
 * takes a Context and queries it afresh on every call, with no shared state.
 */
package app.checksum;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.List;

public class DeviceUtils {

    /**
     * Walks requestedPermissions and the parallel requestedPermissionsFlags array by index and
     * keeps entries whose GRANTED bit is set, stripping the platform prefix so
     * "android.permission.CAMERA" becomes "CAMERA"; custom permissions keep their full name.
     */
    public static List<String> getGrantedPermissions(Context context) {
        List<String> permissions = new ArrayList<>();
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            for (int i = 0; i < info.requestedPermissions.length; i++) {
                if ((info.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                    permissions.add(info.requestedPermissions[i].replace("android.permission.", ""));
                }
            }
        } catch (Exception e) {
            // Any failure appends the marker "Exception", possibly after entries already
            // collected, instead of returning an empty list.
            permissions.add("Exception");
        }
        return permissions;
    }

    public static boolean isPackageInstalled(Context context, String packagename) {
        try {
            context.getPackageManager().getApplicationInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public static boolean isPowerSaveMode(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Below API 21 the check short-circuits to false without calling isPowerSaveMode.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && pm.isPowerSaveMode();
    }
}
