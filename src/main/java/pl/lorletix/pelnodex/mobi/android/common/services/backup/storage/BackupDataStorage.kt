package pl.lorletix.pelnodex.mobi.android.common.services.backup.storage

import app.backup.model.NamedItem

/**
 * The local side of a backup: merges a fetched backup, applies it to the app, or collects the
 * app's own data over it for an upload.
 */
interface BackupDataStorage {
    fun mergeBackup(backupData: NamedItem?)
    fun applyBackup()
    fun collectLocalData()
    fun getBackupData(): NamedItem?
}
