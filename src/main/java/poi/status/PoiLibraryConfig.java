/*
 * Fixed build constants for the POI library: a release build with debugging off.
 */
package poi.status;

public final class PoiLibraryConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "pl.lorletix.libraries.poi";
    public static final String BUILD_TYPE = "release";
}
