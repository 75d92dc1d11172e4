/*
 * Holds build constants for the car history library: debug off, package name, release build.
 */
package app.config.carhistory;

public final class CarHistoryConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "pl.lorletix.libraries.carhistory";
  public static final String BUILD_TYPE = "release";
}
