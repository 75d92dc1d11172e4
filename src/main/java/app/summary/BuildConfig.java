package app.summary;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.navapp.features.summary";
  public static final String BUILD_TYPE = "release";
}
