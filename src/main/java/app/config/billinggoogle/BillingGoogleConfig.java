/*
 * Compile-time constants for this billing module: debug disabled, package name, release build
 * type.
 */
package app.config.billinggoogle;

public final class BillingGoogleConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "pl.lorletix.libraries.billing.google";
  public static final String BUILD_TYPE = "release";
}
