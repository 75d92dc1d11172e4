/*
 * Defines a factory that opens sessions for exporting and restoring backup data.
 */
package app.backup.merge

import app.backup.model.NamedItem

interface BackupMergeFactory {

    interface MergeSession {
        fun getBackupData(): NamedItem?
        fun restore()
    }

    fun createSession(backupData: NamedItem?): MergeSession
}
