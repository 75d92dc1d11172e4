/*
 * Fixed build values for the dashboard service feature: release, not debug.
 */
package app.dashboard2;

public final class DashboardBuildConfig {
  public static final boolean debug = false;
  public static final String packageName = "pl.lorletix.features.dashboard_service";
  public static final String buildType = "release";
}
