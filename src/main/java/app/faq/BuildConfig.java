package app.faq;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.lorletix.features.faq";
  public static final String BUILD_TYPE = "release";
}
