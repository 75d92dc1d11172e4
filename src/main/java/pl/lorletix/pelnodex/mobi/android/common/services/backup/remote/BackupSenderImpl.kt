package pl.lorletix.pelnodex.mobi.android.common.services.backup.remote

import app.backup.model.BackupOperationType
import app.backup.model.NamedItem
import app.backup.network.NetworkBackup
import app.callback.BackupCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sends through the app's NetworkBackup and reports on the main thread. A missing backup and a
 * failed request look alike there (null), so both are reported as a failed GET.
 */
class BackupSenderImpl : BackupSender {
    private var repository: NetworkBackup? = null
    private var listener: BackupCallback? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun init() {
        repository = NetworkBackup()
    }

    override fun setListener(listener: BackupCallback?) {
        this.listener = listener
    }

    override fun fetchBackup() {
        scope.launch {
            val backupData = repository?.getBackupData()
            withContext(Dispatchers.Main) {
                if (backupData != null) {
                    listener?.onBackupDone(BackupOperationType.GET, backupData)
                } else {
                    listener?.onBackupFail(BackupOperationType.GET)
                }
            }
        }
    }

    override fun sendBackup(backupData: NamedItem?) {
        scope.launch {
            val sent = backupData != null && repository?.sendBackupData(backupData) == true
            withContext(Dispatchers.Main) {
                if (sent) {
                    listener?.onBackupDone(BackupOperationType.SEND, backupData)
                } else {
                    listener?.onBackupFail(BackupOperationType.SEND)
                }
            }
        }
    }

    override fun release() {
        scope.cancel()
        repository?.uninitialize()
    }
}
