/*
 * Converts between density-independent pixels and screen pixels for the display of the given
 * context.
 */
package app.chart;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtils {

    public static float dpToPx(float dp, Context context) {
        Resources r = context.getResources();
        // The factor is densityDpi over the baseline DENSITY_DEFAULT: at 480 dpi it is 3, so 10 dp
        // gives 30 px, and pxToDp reverses the same factor.
        float px = dp * ((float)r.getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    public static float pxToDp(float px, Context context) {
        Resources r = context.getResources();
        float dp = px / ((float)r.getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return dp;
    }
}
