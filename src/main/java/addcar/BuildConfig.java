package addcar;

public final class BuildConfig {
  public static final String applicationId = "com.example.features.addcar";

  public static final String buildType = "release";

  public static final boolean isDebug = false;
}
