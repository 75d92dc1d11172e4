package calendarview.config;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.samsistemas.calendarview";
  public static final String BUILD_TYPE = "release";
}
