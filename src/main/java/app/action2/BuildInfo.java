/*
 * Fixed build constants: package name, release build type, and debug flag off.
 */
package app.action2;

public final class BuildInfo {
  public static final String packageName = "com.example.libraries.actions";
  public static final String buildType = "release";
  public static final boolean isDebugBuild = false;
}
