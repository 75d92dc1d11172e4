/*
 * Compile-time build constants for a release build with debug off; the version code and build
 * number are fixed here.
 */
package app.base;

public final class AppConstants {

    public static final boolean isDebug = false;
    public static final String PACKAGE_NAME = "pl.lorletix.pelnodex.mobi.android.base";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1092;
    public static final int BUILD_NUMBER = 1049;

}
