package app.settings2;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.features.settings";
    public static final String BUILD_TYPE = "release";
}
