/*
 * Build constants for the login module: build type, package name, debug flag.
 */
package app.login.viewmodel;

public final class LoginConfig {
  public static final String BUILD_TYPE = "release";

  public static final String MODULE_PACKAGE = "com.example.features.login";

  public static final boolean DEBUG_ENABLED = false;
}
