package app.preferences;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

/**
 * Simple class used for checking Android permissions.
 */
public class PermissionChecker {

    /**
     * Checks if background location is granted or not required.
     *
     * @param context {@link Context} calling function
     * @return background location is available
     */
    public boolean hasBackgroundLocation(Context context) {
        // Background location became a separate permission only in Android 10 (Q), so any older
        // version counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        } else {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Checks if has fine location enabled.
     *
     * @param context {@link Context} calling function
     * @return fine location is enabled
     */
    public boolean hasFineLocation(Context context) {
        // Before Android 6 (M), permissions are granted at install time, so nothing is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Checks if has all required location permissions.
     *
     * @param context {@link Context} calling function
     * @return has all required location permissions
     */
    public boolean hasLocationPermissions(Context context) {
        boolean hasLocation = false;
        boolean hasBackgroundLocation = false;
        // This repeats hasFineLocation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            hasLocation = true;
        } else {
            hasLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        // This repeats hasBackgroundLocation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            hasBackgroundLocation = true;
        } else {
            hasBackgroundLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        return hasLocation && hasBackgroundLocation;
    }

    /**
     * Checks if battery optimization is disabled.
     *
     * @param context {@link Context} calling function
     * @return battery optimization is disabled
     */
    public boolean isBatteryOptimizationDisabled(Context context) {
        // Battery optimization exemptions exist only from Android 6 (M) on; older versions count
        // as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
            }
        }
        // This is also reached when no PowerManager is returned.
        return true;
    }

}
