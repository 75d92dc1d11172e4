/*
 * Fixed build constants: debugging off, an application id and the release build type.
 */
package app.analytics3;

public final class KioskAnalyticsConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "pl.lorletix.libraries.kioskanalytics";

  public static final String BUILD_TYPE = "release";
}
