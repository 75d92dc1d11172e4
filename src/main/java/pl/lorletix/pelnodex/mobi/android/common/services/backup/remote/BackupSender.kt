package pl.lorletix.pelnodex.mobi.android.common.services.backup.remote

import app.backup.model.NamedItem
import app.callback.BackupCallback

/**
 * The backup service's link to the server: fetches the remote backup and uploads one, reporting
 * each result to the listener as a GET or a SEND.
 */
interface BackupSender {
    fun init()
    fun setListener(listener: BackupCallback?)
    fun fetchBackup()
    fun sendBackup(backupData: NamedItem?)
    fun release()
}
