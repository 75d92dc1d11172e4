package app.build;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.lorletix.pelnodex.mobi.android.core";
  public static final String BUILD_TYPE = "release";
}
