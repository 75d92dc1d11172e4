/*
 * Fixed build constants for the analytics library: debug off, package name, release build.
 */
package app.analytics.event;

public final class AnalyticsProtoConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "pl.lorletix.libraries.analyticsproto";
  public static final String BUILD_TYPE = "release";
}
