/*
 * Compile-time build constants: debug off, application id and build type string.
 */
package app.mobile.features.overlay;

public final class OverlayBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.features.overlay";
  public static final String BUILD_TYPE = "release";
}
