/*
 * Fixed build constants: debugging off, an application id and the release build type.
 */
package app.config.google;

public final class GoogleLocationConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "pl.lorletix.libraries.google.location";

  public static final String BUILD_TYPE = "release";
}
