/*
 * Sets BACKUP_SEND_REQUEST to true, but only when appPreferences contains BACKUP_SYNC_ENABLED;
 * otherwise the call writes nothing.
 */
package app.geocode2

import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2

object BackupSyncControl {
    /**
     * Informs system about performed change in records.
     */
    @JvmStatic
    fun requestBackupSync() {
        if (AppPreferencesHolder.appPreferences.containsPreference(PreferenceKey2.BACKUP_SYNC_ENABLED)) {
            AppPreferencesHolder.appPreferences.put(PreferenceKey2.BACKUP_SEND_REQUEST, true)
        }
    }
}
