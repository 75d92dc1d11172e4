/*
 * Compile-time constants for the history dashboard module: a release build with debugging off.
 */
package app.listeners;

public final class HistoryBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "pl.lorletix.features.dashboard_history";
    public static final String BUILD_TYPE = "release";
}
