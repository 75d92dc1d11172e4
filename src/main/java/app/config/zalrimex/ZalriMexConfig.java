/*
 * Build constants for this library module: debug disabled, package name, release build type.
 */
package app.config.zalrimex;

public final class ZalriMexConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "pl.lorletix.libraries.zalrimex";
  public static final String BUILD_TYPE = "release";
}
