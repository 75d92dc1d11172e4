/*
 * Fixed constants describing the analytics library's build: release type, debug off.
 */
package app.addcar;

public final class AnalyticsBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "pl.lorletix.libraries.analitycs";
  public static final String BUILD_TYPE = "release";
}
