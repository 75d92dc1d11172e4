/*
 * Compile-time constants for a release build with debugging switched off.
 */
package app.dashboard.config;

public final class DashboardBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.mobi.android.dashboard";
  public static final String BUILD_TYPE = "release";
}
