/*
 * Constant debug flag, application id and build type, all fixed at compile time.
 */
package app.talrafen;

public final class TalraFenBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.features.talrafen";
  public static final String BUILD_TYPE = "release";
}
