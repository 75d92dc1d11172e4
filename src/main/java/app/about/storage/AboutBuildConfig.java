/*
 * Compile-time constants for this module's debug flag, application id and build type.
 */
package app.about.storage;

public final class AboutBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.features.about";
  public static final String BUILD_TYPE = "release";
}
