/*
 * Build constants for this UI module: release build type, debugging off, package name.
 */
package app.ui.widgets;

public final class UiBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.example.libraries.uicomponents";
}
