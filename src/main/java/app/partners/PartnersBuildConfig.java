/*
 * Compile-time build constants for this module: a release build with debugging off and a fixed
 * application identifier.
 */
package app.partners;

public final class PartnersBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.example.features.dashboard_partners";
  public static final String BUILD_TYPE = "release";
}
