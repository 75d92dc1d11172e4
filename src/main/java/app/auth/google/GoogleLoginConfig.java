/*
 * Fixed build constants: debugging off, an application id and the release build type.
 */
package app.auth.google;

public final class GoogleLoginConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "pl.lorletix.libraries.googlelogin";

  public static final String BUILD_TYPE = "release";
}
