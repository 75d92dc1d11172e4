/*
 * Fixed build constants for the permission library: a release build with debugging off.
 */
package app.permission.ui;

public final class PermissionBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "pl.lorletix.libraries.permission";
  public static final String BUILD_TYPE = "release";
}
