/*
 * Process-wide static state: a collection flag that starts off, and a nullable location.
 */
package me.ixnobex.sdk.data;

import android.location.Location;

import androidx.annotation.Nullable;

public class CommonData {

    public static boolean REPORT_COLLECT_ENABLED = false;

    @Nullable
    public static Location LAST_KNOWN_LOCATION;
}
