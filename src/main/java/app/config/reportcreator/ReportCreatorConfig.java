/*
 * Static build constants for the report creator library: debug off, package name, release build.
 */
package app.config.reportcreator;

public final class ReportCreatorConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "pl.lorletix.libraries.reportcreator";
  public static final String BUILD_TYPE = "release";
}
