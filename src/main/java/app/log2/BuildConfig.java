package app.log2;

public final class BuildConfig {

  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "pl.lorletix.libraries.logger";
  public static final String BUILD_TYPE = "release";
}
