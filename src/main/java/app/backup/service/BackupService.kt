package app.backup.service

import android.content.Context
import app.backup.merge.BackupMerger
import app.backup.model.BackupOperationType
import app.backup.model.BackupServiceCommunication
import app.backup.model.NamedItem
import app.backup.network.NetworkBackup
import app.callback.BackupCallback
import app.device.Clock2
import app.events2.EventReceiver
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.service2.BaseService
import app.state2.AppStates
import app.util4.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.serializer.BackupVersion
import pl.lorletix.pelnodex.mobi.android.core.R

internal class BackupService(context: Context) : BaseService(context) {

    private val pendingListeners = mutableListOf<BackupCallback>()
    private val repositoryLazy = lazy { NetworkBackup() }
    private val eventsReceiverLazy = lazy { EventReceiver(this) }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val repository by repositoryLazy
    private val eventsReceiver by eventsReceiverLazy
    private val prefs get() = AppPreferencesHolder.appPreferences

    override fun provideUniqueServiceTag() = TAG

    override fun shouldRunOnUiThread() = false

    override fun onCreateAsync() {
        super.onCreateAsync()
        eventsReceiver.subscribeSuspendTo(BackupServiceCommunication::class.java, skipRetained = false) {
            handleEvent(it)
        }

        val isBackupRestored = !prefs.getBooleanPref(PreferenceKey2.BACKUP_GET_REQUEST)
        // This is true when the stored version differs from the newest. It only triggers a send
        // while a restore is still pending.
        val isCurrentBackupVersion =
            prefs.getIntPref(PreferenceKey2.LAST_BACKUP_VERSION) != BackupVersion.getNewest().value
        if (!isBackupRestored && isCurrentBackupVersion) {
            BackupTrigger.requestSendIfSyncEnabled()
        }

        // The request flags are persisted and cleared only on success, so an interrupted restore
        // or send is retried here. A pending restore runs instead of a pending send.
        if (prefs.getBooleanPref(PreferenceKey2.BACKUP_GET_REQUEST)) {
            restoreBackup()
        } else {
            if (prefs.getBooleanPref(PreferenceKey2.BACKUP_SEND_REQUEST)) {
                sendBackup(manualStart = false)
            }
        }
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()
        eventsReceiver.unsubscribeAll()
        // Drops toasts that are posted but not yet shown.
        mainHandler.removeCallbacksAndMessages(null)
        scope.coroutineContext.cancelChildren()
        repository.uninitialize()
        synchronized(pendingListeners) { pendingListeners.clear() }
    }

    /**
     * The same listener is never added twice.
     */
    private fun addListener(listener: BackupCallback) =
        synchronized(pendingListeners) { pendingListeners.contains(listener).not() && pendingListeners.add(listener) }

    /**
     * Every pending listener gets the result of whichever operation finishes first, whatever type
     * it asked for. The list is then cleared, so each listener is called at most once.
     */
    private fun notifyListenersDone(type: BackupOperationType, data: NamedItem? = null) =
        synchronized(pendingListeners) { pendingListeners.toList().also { pendingListeners.clear() } }
            .forEach { it.onBackupDone(type, data) }

    private fun notifyListenersFailed(type: BackupOperationType) =
        synchronized(pendingListeners) { pendingListeners.toList().also { pendingListeners.clear() } }
            .forEach { it.onBackupFail(type) }

    private fun handleEvent(event: BackupServiceCommunication) {
        // App-start events carry no operation and are ignored.
        if (event.isAppStart) return
        event.backupListener?.let { addListener(it) }
        val type = event.operationType
        logger.write("onStartCommand - $type")
        when (type) {
            BackupOperationType.GET -> restoreBackup()
            BackupOperationType.SEND -> sendBackup(event.isManualStart)
            BackupOperationType.UNKNOWN -> {}
        }
    }

    private fun restoreBackup() = scope.launch {
        // The flag is set before the network call and cleared only on success, so a failure or
        // process death leaves the restore pending.
        prefs.putBooleanPref(PreferenceKey2.BACKUP_GET_REQUEST, true)

        val backupData = repository.getBackupData()
        // The merge runs even when no backup data came back.
        BackupMerger.createSession(backupData).restore()
        backupData?.let {
            prefs.putBooleanPref(PreferenceKey2.BACKUP_GET_REQUEST, false)
            logger.write("Backup restore SUCCESS")
            notifyListenersDone(BackupOperationType.GET, it)
        } ?: run {
            // The toast is shown only while the app is active and not driving. It is posted to the
            // main handler because this runs on IO.
            if (AppStates.getAppStateGetter().isActive() && !AppStates.getAppStateGetter().isDriving()) {
                mainHandler.post { App.getContext().showToast(R.string.backup_fail) }
            }
            logger.write("Backup restore FAILED")
            notifyListenersFailed(BackupOperationType.GET)
        }
    }

    private fun sendBackup(manualStart: Boolean, shouldGetRemoteBackup: Boolean = false) =
        scope.launch {
            prefs.putBooleanPref(PreferenceKey2.BACKUP_SEND_REQUEST, true)

            val remoteBackup = when (shouldGetRemoteBackup) {
                true -> {
                    repository.getBackupData().also { backup ->
                        logger.write("getRemoteBackupData ${if (backup == null) "FAIL" else "SUCCESS"}")
                    }
                }
                else -> null
            }
            val bundledAndMergedBackup = BackupMerger.createSession(remoteBackup).getBackupData()
            // The result is false both when there is nothing to send and when the send fails.
            val morsel = bundledAndMergedBackup?.let {
                repository.sendBackupData(it)
            } ?: false

            // Written on every attempt, so a later success clears the failure flag.
            prefs.putBooleanPref(PreferenceKey2.BACKUP_SEND_REQUEST_FAILED, morsel.not())

            when (morsel) {
                true -> {
                    val now = Clock2.getServerTime()
                    prefs.putBooleanPref(PreferenceKey2.BACKUP_SEND_REQUEST, false)
                    prefs.putLongPref(PreferenceKey2.BACKUP_LAST_SEND_TIMESTAMP, now)
                    if (manualStart) {
                        prefs.putLongPref(PreferenceKey2.BACKUP_LAST_MANUAL_SEND_TIMESTAMP, now)
                    }
                    logger.write("Backup send SUCCESS")
                    notifyListenersDone(BackupOperationType.SEND)
                }
                else -> {
                    logger.write("Backup send FAILED")
                    notifyListenersFailed(BackupOperationType.SEND)
                }
            }
        }

    private companion object {
        const val TAG = "BackupService"
    }
}
