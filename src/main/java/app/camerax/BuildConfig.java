package app.camerax;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.lorletix.dvr_camerax";
  public static final String BUILD_TYPE = "release";
}
