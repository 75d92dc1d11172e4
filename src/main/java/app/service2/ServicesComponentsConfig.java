/*
 * Build constants for the services components library: debug off, package name, release build.
 */
package app.service2;

public final class ServicesComponentsConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "pl.lorletix.libraries.servicescomponents";
  public static final String BUILD_TYPE = "release";
}
