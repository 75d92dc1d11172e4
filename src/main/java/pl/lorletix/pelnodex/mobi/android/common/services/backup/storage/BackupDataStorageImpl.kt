package pl.lorletix.pelnodex.mobi.android.common.services.backup.storage

import app.backup.merge.BackupMergeFactory
import app.backup.merge.BackupMerger
import app.backup.model.NamedItem

/**
 * Keeps one BackupMerger session: the fetched backup it was made for, with the app's current data
 * merged over it when read.
 */
class BackupDataStorageImpl : BackupDataStorage {
    private var session: BackupMergeFactory.MergeSession? = null

    override fun mergeBackup(backupData: NamedItem?) {
        session = BackupMerger.createSession(backupData)
    }

    override fun applyBackup() {
        session?.restore()
    }

    override fun collectLocalData() {
        if (session == null) {
            session = BackupMerger.createSession(null)
        }
    }

    override fun getBackupData(): NamedItem? = session?.getBackupData()
}
