/*
 * Compile-time constants for the geocode library build: release type, debug off, and its package
 * name.
 */
package app.geocode2;

public final class GeocodeLibraryConfig {
  public static final boolean isDebug = false;
  public static final String libraryPackage = "pl.lorletix.libraries.geocode";
  public static final String buildType = "release";
}
