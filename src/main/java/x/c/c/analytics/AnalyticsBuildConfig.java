/*
 * Compile-time constants for the analytics dashboard module: a release build with debugging off.
 */
package x.c.c.analytics;

public final class AnalyticsBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "pl.lorletix.features.dashboard_analytics";
    public static final String BUILD_TYPE = "release";
}
