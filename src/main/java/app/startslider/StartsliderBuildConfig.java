/*
 * Constants fixed for a release build, with debugging off and a set application id.
 */
package app.startslider;

public final class StartsliderBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "pl.example.features.startslider";

  public static final String BUILD_TYPE = "release";
}
