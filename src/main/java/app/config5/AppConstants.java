/*
 * Compile-time constants for the application id, a debug flag set to false and the build type.
 */
package app.config5;

public final class AppConstants {
  public static final String applicationId = "pl.lorletix.features.mydevices";

  public static final boolean isDebug = false;

  public static final String buildType = "release";
}
