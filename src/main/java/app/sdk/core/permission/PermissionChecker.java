package app.sdk.core.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks for the SDK's scanning and geofencing.
 */
public class PermissionChecker {
    private final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasWhenInUseLocationPermission() {
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Before Android 10 a granted location permission covers the background too.
     */
    public boolean hasBackgroundLocationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return hasWhenInUseLocationPermission();
        }
        return hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    public boolean hasLocationPermission() {
        return hasWhenInUseLocationPermission() && hasBackgroundLocationPermission();
    }

    /**
     * Beacon scanning needs Bluetooth LE on the device and the location permission (from Android
     * 12 also the Bluetooth scan permission).
     */
    public boolean isAvailable() {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
            return false;
        }
        return hasWhenInUseLocationPermission();
    }
}
