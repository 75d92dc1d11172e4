/*
 * Compile-time constants for the QR scan module: a release build with debugging off.
 */
package app.constants;

public final class QrscanBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "pl.lorletix.features.qrscan";
    public static final String BUILD_TYPE = "release";
}
