package app.trafficinfo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.lorletix.features.dashboard_trafficinfo";
  public static final String BUILD_TYPE = "release";
}
