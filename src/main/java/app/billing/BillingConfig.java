/*
 * Build constants for the billing library: debug flag off, package name, release type.
 */
package app.billing;

public final class BillingConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "pl.lorletix.libraries.billing";
  public static final String BUILD_TYPE = "release";
}
