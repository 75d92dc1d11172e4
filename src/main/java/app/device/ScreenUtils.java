/*
 * Screen helpers that take the application context from AppEnvironment, so callers pass no
 * context. They report orientation and the shorter and longer sides of the default display in
 * pixels.
 */
package app.device;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * Only the landscape constant counts, so an undefined orientation reads as false.
     */
    public static boolean isLandscape(){
        return AppEnvironment.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Returns the smaller of width and height, so a 1080x2340 screen gives 1080 in either
     * orientation.
     */
    public static int getShorterSide() {
        WindowManager wm = (WindowManager) AppEnvironment.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        return widthPixels > heightPixels ? heightPixels : widthPixels;
    }

    /**
     * Mirror of getShorterSide: the same screen gives 2340 in either orientation.
     */
    public static int getLongerSide(){
        WindowManager wm = (WindowManager) AppEnvironment.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        return widthPixels > heightPixels ? widthPixels : heightPixels;
    }
}
