package app.alert;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "pl.lorletix.pelnodex.alert";
    public static final String BUILD_TYPE = "release";
}
