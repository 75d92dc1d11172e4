/*
 * Looks up and opens other apps' screens through the PackageManager and activity intents.
 * getPackageState reports whether a package is installed and enabled, and the two open methods
 * start an activity and return true only when the start call did not throw.
 */
package app.util4;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

public class AppUtils {

  public enum PackageState {
    ENABLED, DISABLED, NOT_FOUND
  }

  public static PackageState getPackageState(String packageName, Context context) {
    try {
      // Flag 0 asks for the plain ApplicationInfo; NameNotFoundException below turns an unknown
      // package into NOT_FOUND instead of an error.
      ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
      if (applicationInfo.enabled) {
        return PackageState.ENABLED;
      } else {
        return PackageState.DISABLED;
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return PackageState.NOT_FOUND;
    }
  }

  public static boolean openVoiceSearchSettings(Context context) {
    // One intent is reused and only its component changes between attempts; NEW_TASK lets a
    // context that is not an activity start it.
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    ComponentName[] commands = new ComponentName[] { new ComponentName("com.google.android.voicesearch", "com.google.android.voicesearch.VoiceSearchPreferences"),
        new ComponentName("com.google.android.googlequicksearchbox", "com.google.android.voicesearch.VoiceSearchPreferences"),
        new ComponentName("com.google.android.googlequicksearchbox", "com.google.android.apps.gsa.velvet.ui.settings.VoiceSearchPreferences") };

    // Tries the three components in order and stops at the first whose start does not throw; false
    // is returned only when all three throw.
    for (ComponentName command : commands) {
      try {
        intent.setComponent(command);
        context.startActivity(intent);
        return true;
      } catch (Exception e) {
        continue;
      }
    }
    return false;
  }

  public static boolean openAppSettings(String packageName, Context context) {
    Intent intent = new Intent();
    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    // The package: scheme data points the app-details screen at packageName.
    intent.setData(Uri.parse("package:" + packageName));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    // Any exception from the start, for example when no activity handles the intent, becomes
    // false.
    try {
      context.startActivity(intent);

      return true;
    } catch (Exception e) {
      return false;
    }
  }

}
