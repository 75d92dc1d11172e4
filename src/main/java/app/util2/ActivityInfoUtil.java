/*
 * Returns the activity class name that the package manager records for an activity's component.
 * When the component is not found, it returns an empty string instead.
 */
package app.util2;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public class ActivityInfoUtil {
    /**
     * The class holds only static helpers, so its constructor is private.
     */
    private ActivityInfoUtil() {
        //private constructor
    }

    public static String getActivityName(Activity context) {
        String name = "";
        try {
            ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(context.getComponentName(), PackageManager.GET_META_DATA);
            name = activityInfo.name;
        } catch (PackageManager.NameNotFoundException e) {
            //do nothing
        }
        return name;
    }
}
