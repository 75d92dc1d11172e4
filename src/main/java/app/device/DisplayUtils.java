/*
 * Display helpers built on the context's resources and the default display's metrics. They return
 * pixel sizes and orientation names as strings, except dpToPx, which returns a float.
 */
package app.device;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Takie ułatwienia...
 */
public class DisplayUtils {

    /**
     * Multiplies by the density factor, so 16 dp at density 2.75 gives 44.0 px. The result is not
     * rounded.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static String getScreenHeight(Context context) {
        return String.valueOf(getDisplayMetrics(context).heightPixels);
    }

    /**
     * Fills a fresh DisplayMetrics from the default display on every call, so width and height
     * follow the current orientation.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static String getOrientationName(Context context) {
        // Anything that is not portrait, including an undefined orientation, is reported as
        // landscape.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ?
                "ORIENTATION_PORTRAIT" : "ORIENTATION_LANDSCAPE";
    }

    public static String getScreenWidth(Context context) {
        return String.valueOf(getDisplayMetrics(context).widthPixels);
    }
}
