package app.cards;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.lorletix.libraries.poicards";
  public static final String BUILD_TYPE = "release";
}
