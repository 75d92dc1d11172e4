package pl.lorletix.pelnodex.mobi.android.common.utils;

import android.graphics.Typeface;

import app.device.AppEnvironment;

/**
 * Typefaces of the older screens, loaded once from the app's Lato fonts in assets/fonts.
 */
public class TypefaceUtils {

    private static Typeface titleTypeface;
    private static Typeface textTypeface;

    public static Typeface getTitleTypeface() {
        if (titleTypeface == null) {
            titleTypeface = Typeface.createFromAsset(AppEnvironment.getContext().getAssets(), "fonts/Lato-Heavy.ttf");
        }
        return titleTypeface;
    }

    public static Typeface getTextTypeface() {
        if (textTypeface == null) {
            textTypeface = Typeface.createFromAsset(AppEnvironment.getContext().getAssets(), "fonts/Lato-Regular.ttf");
        }
        return textTypeface;
    }
}
