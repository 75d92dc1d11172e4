/*
 * Compile-time constants giving the debug flag, application id and build type of this module.
 */
package app.talralio.config;

public final class TalralioBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.feature.talralio";
  public static final String BUILD_TYPE = "release";
}
