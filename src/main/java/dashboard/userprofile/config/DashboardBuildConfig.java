/*
 * Compile-time constants for this module's release build, with DEBUG off and its application id.
 */
package dashboard.userprofile.config;

public final class DashboardBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "pl.example.features.dashboard_userprofile";

  public static final String BUILD_TYPE = "release";
}
