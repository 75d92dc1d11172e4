/*
 * Holds compile-time build constants: debug disabled, release build type, and the application id.
 */
package app.adapter;

public final class DashboardAdvertsBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.lorletix.features.tornevan";
  public static final String BUILD_TYPE = "release";
}
