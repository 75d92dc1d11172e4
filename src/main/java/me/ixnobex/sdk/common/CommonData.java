package me.ixnobex.sdk.common;

import android.location.Location;

import g.b.k0_2;

/**
 * Process-wide mutable statics, read and written from anywhere in the SDK.
 */
public class CommonData
{
    public static @k0_2 Location LAST_KNOWN_LOCATION;
    public static boolean REPORT_COLLECT_ENABLED;
}
