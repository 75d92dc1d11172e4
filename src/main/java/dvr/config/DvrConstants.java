/*
 * Holds fixed compile-time flags and a package-name string for the recording module.
 */
package dvr.config;

public final class DvrConstants {

    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "pl.example.navi.mobi.android.dvr";

    public static final String BUILD_TYPE = "release";

}
