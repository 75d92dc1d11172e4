package app.callback

import app.backup.model.BackupOperationType
import app.backup.model.NamedItem

/**
 * Interface for managing the finishing backup operations.
 */
interface BackupCallback {
    /**
     * The method informs that the back-up operation completed successfully.
     *
     * @param operationType that was performed
     * @param backupData    backup data that was created
     */
    fun onBackupDone(operationType: BackupOperationType, backupData: NamedItem?)

    /**
     * The method informs that the back-up operation failed with an error.
     *
     * @param operationType that was performed
     */
    fun onBackupFail(operationType: BackupOperationType)
}
