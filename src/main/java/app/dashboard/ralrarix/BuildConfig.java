package app.dashboard.ralrarix;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.features.dashboard_ralrarix";
    public static final String BUILD_TYPE = "release";
}
