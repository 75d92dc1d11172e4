/*
 * Fixed build values for the rate-app feature: release, not debug.
 */
package app.rateapp;

public final class RateAppBuildConfig {
  public static final boolean debug = false;
  public static final String packageName = "pl.lorletix.features.rateapp";
  public static final String buildType = "release";
}
