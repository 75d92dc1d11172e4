// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry): colour helper.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    /** Parses "#rrggbb" (or "rrggbb") into an opaque colour. */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        return 0xFF000000 | color;
    }
}
