/*
 * Compile-time build constants: debug off, application id and a release build type.
 */
package app.galvelia;

public final class AdvertBuildInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.features.startappadvert";
    public static final String BUILD_TYPE = "release";
}
