package app.backup.service

import app.backup.model.BackupOperationType
import app.backup.model.BackupServiceCommunication
import app.callback.BackupCallback
import app.events2.EventBus
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2

object BackupTrigger {

    @JvmStatic
    fun requestSendIfSyncEnabled() {
        if (AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.BACKUP_SYNC_ENABLED)) {
            AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.BACKUP_SEND_REQUEST, true)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun enqueueOperation(operationType: BackupOperationType, manual: Boolean = false, onBackupListener: BackupCallback? = null) {
        EventBus.postEvent(
            event = BackupServiceCommunication(
                operationType,
                manual,
                onBackupListener
            )
        )
    }
}
