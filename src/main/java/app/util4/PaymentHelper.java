package app.util4;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.action2.StoreIntents;

/**
 * Opens a partner's payment app, or its store listing when it is not installed.
 */
public class PaymentHelper {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = StoreIntents.storeIntent(context, packageName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
