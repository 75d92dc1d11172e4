/*
 * Build constants for the radio library: debug off, release build type.
 */
package app.radio;

public final class RadioBuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.example.libraries.radio";

  public static final String BUILD_TYPE = "release";
}
