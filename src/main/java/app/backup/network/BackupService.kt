/*
 * Declares suspending send and fetch of a named backup item, plus teardown.
 */
package app.backup.network

import app.backup.model.NamedItem

interface BackupService {
    suspend fun sendBackupData(backupData: NamedItem): Boolean
    suspend fun getBackupData(): NamedItem?
    fun uninitialize()
}
