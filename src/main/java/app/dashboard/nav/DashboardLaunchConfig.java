package app.dashboard.nav;

import android.app.Activity;

/**
 * Process-wide static settings with no synchronization. Each value stays null until its setter is
 * called.
 */
public class DashboardLaunchConfig {
    private static Class<? extends Activity> activityClass;
    private static String couponType;
    private static String couponModel;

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
