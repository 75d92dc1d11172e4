/*
 * Build constants for the share library: debug flag off, package name, release type.
 */
package app.config.share;

public final class ShareConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "pl.lorletix.libraries.share";
  public static final String BUILD_TYPE = "release";
}
