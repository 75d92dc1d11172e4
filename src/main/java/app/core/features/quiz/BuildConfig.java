package app.core.features.quiz;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.example.features.partnerquiz";
  public static final String BUILD_TYPE = "release";
}
