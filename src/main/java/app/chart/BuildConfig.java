package app.chart;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.example.features.connectui";
    public static final String BUILD_TYPE = "release";
}
