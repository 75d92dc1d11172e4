/*
 * Compile-time constants for a release build with debugging off, plus its application id.
 */
package app.androidauto;

public final class AndroidAutoBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.features.androidauto";
  public static final String BUILD_TYPE = "release";
}
