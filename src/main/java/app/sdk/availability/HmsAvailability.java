package app.sdk.availability;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether Huawei Mobile Services can be used: HMS Core is installed on the device.
 */
public final class HmsAvailability {
    private static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    private HmsAvailability() {
    }

    public static boolean isAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(HMS_CORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
