/*
 * Build-time constants for the utilities library: a release build with debug off, and version code
 * and minor both 0.
 */
package app.device;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildInfo {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.libraries.utils";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 0;
  public static final int VERSION_MINOR = 0;
}
