/*
 * Build constants for this library: debugging off, release build type and a fixed application
 * identifier.
 */
package app.geocode;

public final class GeocodeLibraryBuildConfig {
    public static final boolean DEBUG_ENABLED = false;
    public static final String APPLICATION_ID = "com.example.libraries.geocode";
    public static final String BUILD_TYPE = "release";
}
