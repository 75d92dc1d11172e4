package app.core.features.avatar;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.example.features.avatar";
  public static final String BUILD_TYPE = "release";
}
