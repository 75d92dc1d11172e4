package app.core.features.notification.google;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.example.features.noti.google";
  public static final String BUILD_TYPE = "release";
}
