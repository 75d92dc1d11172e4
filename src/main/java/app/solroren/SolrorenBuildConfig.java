/*
 * Compile-time constants for this module's release build: debugging off, its application id and
 * its build type.
 */
package app.solroren;

public final class SolrorenBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.features.solroren";
  public static final String BUILD_TYPE = "release";
}
