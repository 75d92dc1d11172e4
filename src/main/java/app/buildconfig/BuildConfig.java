package app.buildconfig;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String applicationId = "com.example.sdk";
    public static final String buildType = "release";
}
