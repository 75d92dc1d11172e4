/*
 * Build-time constants for the release build: debug flag off, application id and build type.
 */
package app.prirenor;

public final class PrireNorBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.lorletix.features.prirenor";
  public static final String BUILD_TYPE = "release";
}
