/*
 * Implements the backup contract by sending request messages through downloaders and turning their
 * callbacks into suspended results. Both public operations build a request with an operation type
 * and pass it to sendRequest, where a null response means failure. Each in-flight downloader is
 * kept in a shared, locked set from before sending until its coroutine ends, so uninitialize can
 * reach whatever is pending.
 */
package app.backup.network

import app.backup.model.BackupOperationType
import app.backup.model.NamedItem
import app.crashlog.feature.ConsoleFileTagLogger
import app.data.TextHolder
import app.message.BackupJSONRequestMessage
import app.message.BackupResponseMessage
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.util4.nullIfEmpty
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NetworkBackup : BackupService {
    /**
     * Shared by request coroutines and uninitialize; every access synchronizes on this set.
     */
    private val activeDownloaders = mutableSetOf<Downloader<BackupJSONRequestMessage, BackupResponseMessage>>()
    private val logger = ConsoleFileTagLogger("NetworkBackup", "app-log.txt")

    override suspend fun sendBackupData(backupData: NamedItem): Boolean {
        logger.write("sendBackupData - ${backupData.name}")
        val msg = BackupJSONRequestMessage()
        msg.operationType = BackupOperationType.SEND
        msg.data = backupData.name
        // Any response counts as success; its contents are not inspected.
        return sendRequest(msg) != null
    }

    override suspend fun getBackupData(): NamedItem? {
        val msg = BackupJSONRequestMessage()
        msg.operationType = BackupOperationType.GET

        val response = sendRequest(msg)
        logger.write("getBackupData ${response?.data}")
        // A null or empty data string yields null rather than an item.
        return response?.data.nullIfEmpty()?.let { TextHolder(it) }
    }

    override fun uninitialize() {
        // Clearing here leaves the later removals in sendRequest as harmless no-ops.
        synchronized(activeDownloaders) {
            activeDownloaders.forEach { it.uninitialize() }
            activeDownloaders.clear()
        }
    }

    // Sends the request and suspends until the downloader reports a result; null on any failure.
    private suspend fun sendRequest(request: BackupJSONRequestMessage): BackupResponseMessage? {
        // Every pending downloader is tracked, so uninitialize reaches all of them.
        var created: Downloader<BackupJSONRequestMessage, BackupResponseMessage>? = null
        try {
            return suspendCoroutine { cont ->
                created = Downloader.Builder(RequestCallback(cont))
                    .withDelays(5, 10, 15)
                    .build()
                    .also {
                        // Registered before send, so a teardown racing with the request still
                        // finds this downloader.
                        synchronized(activeDownloaders) { activeDownloaders.add(it) }
                        it.send(request)
                    }
            }
        } finally {
            // Runs on resume or cancellation; created stays null if building threw, so nothing is
            // removed.
            created?.let { synchronized(activeDownloaders) { activeDownloaders.remove(it) } }
        }
    }

    private class RequestCallback(
        private val continuation: Continuation<BackupResponseMessage?>
    ) : Downloader.Listener<BackupJSONRequestMessage, BackupResponseMessage> {
        override fun onSuccess(request: BackupJSONRequestMessage, response: BackupResponseMessage) {
            continuation.resume(response)
        }

        /**
         * Network and custom errors both resume with null, so callers cannot tell them apart.
         */
        override fun onNetworkFail(request: BackupJSONRequestMessage) {
            continuation.resume(null)
        }

        override fun onCustomError(request: BackupJSONRequestMessage, response: ProtobufMessage?) {
            continuation.resume(null)
        }
    }
}
