/*
 * Compile-time build constants: debugging off, the application id and the release build type.
 */
package app.map2;

public final class MapConfig {
    public static final boolean DEBUG_ENABLED = false;
    public static final String APPLICATION_ID = "com.example.navigation.mobi.android.navigation_map";
    public static final String BUILD_TYPE = "release";
}
