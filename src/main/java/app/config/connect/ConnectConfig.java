/*
 * Build-time constants for the connect library: debug off, package name, release type.
 */
package app.config.connect;

public final class ConnectConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "pl.lorletix.libraries.connect";
  public static final String BUILD_TYPE = "release";
}
