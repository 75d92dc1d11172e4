/*
 * Build constants for the Google ads module: build type, package name and debug flag.
 */
package x.c.c.adgoogleconfig;

public final class AdGoogleConfig {
  public static final String BUILD_TYPE = "release";

  public static final String MODULE_PACKAGE = "com.example.features.adgoogle";

  public static final boolean DEBUG_ENABLED = false;
}
