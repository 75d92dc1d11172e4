/*
 * Fixed build constants: debugging off, an application id and the release build type.
 */
package app.location.common;

public final class LocationCommonConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "pl.lorletix.libraries.location.common";

  public static final String BUILD_TYPE = "release";
}
