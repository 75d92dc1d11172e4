package app.preferences;

import android.app.Activity;

/**
 * Global settings held in static fields, shared by the whole process.
 */
public class AppConfig {

    public static boolean devEnvironment = false;
    /**
     * Logger is active?
     */
    public static boolean debug = true;

    /**
     * Is alpha or not.
     */
    public static boolean alpha = false;

    public static Class<? extends Activity> launcherActivity;

    /**
     * Constructing an instance only sets the static launcher activity; the last constructed
     * instance wins.
     */
    public AppConfig(Class<? extends Activity> laucnherActivity) {
        AppConfig.launcherActivity = laucnherActivity;
    }

    /**
     * @param alfa sets alpha environment
     */
    public static void setAlpha(boolean alfa) {
        AppConfig.alpha = alfa;
    }

    /**
     * @param debug set logger active
     */
    public static void setDebug(boolean debug) {
        AppConfig.debug = debug;
    }

    /**
     * @param devEnvironment set app using dev environment
     */
    public static void setDevEnvironment(boolean devEnvironment) {
        AppConfig.devEnvironment = devEnvironment;
    }
}
