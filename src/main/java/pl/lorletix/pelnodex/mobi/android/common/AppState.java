package pl.lorletix.pelnodex.mobi.android.common;

import app.prefs.PreferenceKey2;
import app.state.store.AppStateManager;

import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;

/**
 * The run state of the app as the older services ask for it, read from AppStateManager.
 */
public class AppState {

    static final AppState INSTANCE = new AppState();

    /**
     * Broadcast when the location changes.
     */
    public static final String locationChangedAction = "pl.lorletix.pelnodex.mobi.android.common.LOCATION_CHANGED";

    private static boolean muted;

    private static AppStateManager state() {
        return AppStateManager.getInstance();
    }

    /**
     * The app is shutting down: services stop themselves and do no new work.
     */
    public static boolean isShutdown() {
        return state().isShutdown();
    }

    public static boolean isShuttingDown() {
        return isShutdown();
    }

    public static boolean isClosing() {
        return isShutdown();
    }

    public static boolean isAppStopping() {
        return isShutdown();
    }

    public static boolean shouldStopServices() {
        return isShutdown();
    }

    public static boolean isDisabled() {
        return isShutdown();
    }

    public static boolean isBlocked() {
        return isShutdown();
    }

    public static boolean isRestricted() {
        return isShutdown();
    }

    /**
     * The app runs a session from AppInitializer's initialize until its uninitialize.
     */
    public static boolean isAppLaunched() {
        return state().isTracking();
    }

    /**
     * Asked on the instance that AppContext and PreferencesProvider hand out.
     */
    public boolean isInitialized() {
        return isAppLaunched();
    }

    public static boolean isInactive() {
        return !isAppLaunched();
    }

    /**
     * AppStateManager keeps the background flag behind isPinEnabled.
     */
    public static boolean isInBackground() {
        return state().isPinEnabled();
    }

    public static boolean isBackgroundAlertsEnabled() {
        return isInBackground() && !isShutdown();
    }

    public static boolean isBackupDisabled() {
        return isShutdown() || !AppPreferences.getBoolean(PreferenceKey2.BACKUP_SYNC_ENABLED);
    }

    public static boolean shouldRetryBackup() {
        return !isBackupDisabled();
    }

    public static boolean isMuted() {
        return muted;
    }

    public static void setMuted(boolean value) {
        muted = value;
    }
}
