package app.util4;

import android.content.Context;
import android.content.pm.PackageManager;

import app.action2.StoreIntents;

/**
 * Sends the user to the store listing of this app to update it.
 */
public class UpdateLauncher {

    public static void launch(Context context) {
        context.startActivity(StoreIntents.storeIntent(context));
    }

    /**
     * The installed version name, or an empty string when the package cannot be read.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
