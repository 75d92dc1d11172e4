package app.whatsnew;

/** Build configuration constants of the whatsnew module. */
public final class BuildInfo {
    /**
     * Compile-time constants are inlined into callers, so a change needs callers recompiled.
     */
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "pl.lorletix.features.whatsnew";
    public static final String BUILD_TYPE = "release";
}
