/*
 * Process-wide static settings for dashboard launches: an activity class and two coupon strings,
 * each null until its setter runs. getActionType returns the extra key's name, not a value. Any
 * code in the process reads and overwrites these same values.
 */
package app.dashboard.nav;

import android.app.Activity;

public class DashboardLaunchConfig {
    private static Class<? extends Activity> activityClass;
    private static String couponType;
    private static String couponModel;
    /**
     * Extra telling the target screen what opened it: 0 the droplet button, 1 a coupon.
     */
    private static final String ACTION_TYPE = "action_type";

    public static String getActionType() {
        return ACTION_TYPE;
    }

    public static Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    public static String getCouponModel() {
        return couponModel;
    }

    public static String getCouponType() {
        return couponType;
    }

    public static void setActivityClass(Class<? extends Activity> activityClass) {
        DashboardLaunchConfig.activityClass = activityClass;
    }

    public static void setCouponModel(String couponModel) {
        DashboardLaunchConfig.couponModel = couponModel;
    }

    public static void setCouponType(String couponType) {
        DashboardLaunchConfig.couponType = couponType;
    }
}
