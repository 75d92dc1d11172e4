/*
 * Detects an app version change and does one-time cleanup for it. checkVersion first reports the
 * current version code as a crash-report key, then compares it with the stored APP_VERSION. When
 * they differ, it clears the proto cache, the dialog overlay counter and the log files. Only then
 * does it store the new code and flag the app as updated.
 */
package app.init;

import app.ambient.AmbientDatabaseManager;
import app.core.runtime.config.AppConfig;
import app.crashlog.crypto.LogFileManager;
import app.log2.CrashReporter;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.proto.cache.ProtoCache;
import app.release.AppVersion;
import app.state2.AppStates;
import app.toast.ReflectionHelper;
import pl.lorletix.pelnodex.mobi.android.common.App;

public class VersionMigrator {
    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static VersionMigrator instance;

    private VersionMigrator() {
    }

    private void migrateIfNeeded() {
        if (isVersionChanged()) {
            // The reset runs before updateVersion, so if it throws, the old version stays stored
            // and the next check tries again.
            resetOnUpgrade();
            updateVersion();
        }
    }

    private void resetOnUpgrade() {
        ProtoCache.clearAll();
        AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.DIALOG_OVERLAY_COUNT, 0);
        LogFileManager.clearFiles(App.getContext());
    }

    private void deleteAmbientDatabase() {
        ((AmbientDatabaseManager) ReflectionHelper.create(AppConfig.getTicketActivityClass(), App.getContext())).deleteAmbientDatabaseAsync();
    }

    public static VersionMigrator getInstance() {
        if (instance == null) {
            instance = new VersionMigrator();
        }
        return instance;
    }

    private boolean isVersionChanged() {
        // The default of -1 makes a first install count as a change: with nothing stored and a
        // versionCode of 120, -1 != 120.
        return AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.APP_VERSION, -1) != AppVersion.versionCode;
    }

    private void storeVersion() {
        CrashReporter.setCustomKey("app_version", AppVersion.versionCode);
    }

    private void updateVersion() {
        AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.APP_VERSION, AppVersion.versionCode);
        AppStates.getAppState().setAppUpdated(true);
    }

    public void checkVersion() {
        storeVersion();
        migrateIfNeeded();
    }
}
