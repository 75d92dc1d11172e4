/*
 * Static, process-wide holders for the last known location (nullable) and report-collection flag.
 */
package me.ixnobex.sdk.common;

import android.location.Location;

import androidx.annotation.Nullable;

public class CommonData
{
    public static @Nullable Location LAST_KNOWN_LOCATION;
    public static boolean REPORT_COLLECT_ENABLED;
}
