/*
 * Forces the given configuration's font scale back to 1 and applies it, with matching display
 * metrics, to the application's resources, so text sizes ignore the system font-size setting; a
 * scale already at 1 leaves everything untouched.
 */
package app.util4;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.log2.AppLogger;
import pl.lorletix.pelnodex.mobi.android.common.App;

public class FontScaleNormalizer {

    public static void normalizeFontScale(Configuration configuration) {

        AppLogger.logDebug("fontScale=" + configuration.fontScale);

        if (configuration.fontScale != 1) {
            AppLogger.logDebug("font too big. scale down...");
            // if it is scaled, set back to 1 (original value)
            configuration.fontScale = 1;
            DisplayMetrics metrics = App.getContext().getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            // Computed after fontScale is reset to 1, so scaledDensity equals density and sp units
            // size like dp.
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            App.getContext().getResources().updateConfiguration(configuration, metrics);
        }

    }
}
