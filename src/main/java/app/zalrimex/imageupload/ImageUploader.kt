/*
 * Uploads image files one at a time through a Downloader and keeps bookkeeping for each path.
 * pendingPaths is the queue, and its first entry is the one being sent. failedPaths holds paths
 * that could not be loaded or uploaded, and results maps uploaded paths to their returned IDs.
 * retiredResults keeps the IDs of deleted paths, so re-adding a path can reuse its ID without a
 * new upload. handleQueueEvent feeds the queue and the Downloader callbacks record each outcome;
 * onSendFinished then calls sendRequest and either starts the next upload or, once the queue is
 * closed, calls onQueueDrained.
 */
package app.zalrimex.imageupload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.annotation.CallSuper
import app.events2.EventReceiver
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.config.zalrimex.ServiceComponent
import app.util.getSuperTypeArguments
import kotlinx.coroutines.Job
import java.io.ByteArrayOutputStream

/**
 * Uploads queued images one at a time. Queue changes arrive through handleQueueEvent(); the ID of each
 * uploaded image is taken from the response with extractResultKey().
 */
abstract class ImageUploader<T : ProtobufRequest, R : ProtobufMessage>(context: Context) :
        ServiceComponent, Downloader.Listener<T, R> {

    enum class UploadState {
        IDLE,
        SENDING
    }

    /**
     * While SENDING, sendNext does nothing, so at most one request is in flight.
     */
    private var state = UploadState.IDLE
    val pendingPaths = mutableListOf<String>()
    val failedPaths = mutableListOf<String>()
    val results = mutableMapOf<String, String>()
    /**
     * A null value means the path was deleted before any ID existed; onSuccess stores an ID here
     * when a path is deleted while it is being uploaded.
     */
    val retiredResults = mutableMapOf<String, String?>()
    /**
     * Holds the last event passed to handleQueueEvent; reading it before the first event throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serviceCommunication: QueueEvent
    private var closed = false
    private var ignoreNextResult = false
    /**
     * Built on first use. The response class is the last type argument reported for the concrete
     * subclass, and the tag is the subclass's simple name.
     */
    private val lazyUploader: Lazy<Downloader<T, R>> = lazy {
        @Suppress("UNCHECKED_CAST")
        val responseType = this.javaClass.getSuperTypeArguments().last() as Class<out ProtobufMessage>
        val tag = this.javaClass.simpleName
        Downloader.Builder<T, R>(this)
                .withTag(tag)
                .withResponseClasses(responseType)
                .build()
    }
    private val lazyBusSubscriber = lazy { EventReceiver(this) }
    private var requestJob: Job? = null
    open val busSubscriber: EventReceiver
        get() = lazyBusSubscriber.value
    private val uploader
        get() = lazyUploader.value

    /**
     * Adds the path to failedPaths at most once and takes it out of the queue.
     */
    private fun markFailed(path: String) {
        if (!failedPaths.contains(path)) {
            failedPaths.add(path)
        }
        pendingPaths.remove(path)
    }

    /**
     * Caps the longer side at 1920 while keeping the aspect ratio; for example, 4000x3000 becomes
     * 1920x1440 (ratio 2.083) and 3000x4000 becomes 1440x1920. A square image takes the first
     * branch. Sides of 1920 or less are kept as they are.
     */
    private fun compressBitmap(bitmap: Bitmap): ByteArray? {
        var w = bitmap.width
        var h = bitmap.height
        when {
            (w >= h && w > 1920) -> {
                val ratio = w / 1920.0
                w = 1920
                h = (h / ratio).toInt()
            }
            (h > w && h > 1920) -> {
                val ratio = h / 1920.0
                h = 1920
                w = (w / ratio).toInt()
            }
        }
        var quality = 80
        var scaledBitmap = Bitmap.createScaledBitmap(bitmap, w, h, true)
        val baos = ByteArrayOutputStream()
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        // Lowers JPEG quality by 10 from 80 while the output exceeds 1 MiB, down to a last try at
        // quality 0. A result still above 5 MiB yields null.
        while (baos.size() > 1048576 && quality > 0) {
            quality -= 10
            baos.reset()
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        }
        return if (baos.size() <= 5242880) baos.toByteArray() else null
    }

    /**
     * sendRequest runs first so the changed results are reported. state returns to IDLE before
     * sendNext, which only starts an upload when the state is IDLE.
     */
    private fun onSendFinished() {
        sendRequest()
        state = UploadState.IDLE
        if (closed) {
            notifyQueueDrained()
        } else {
            sendNext()
        }
    }

    private fun sendNext() {
        if (state == UploadState.IDLE && pendingPaths.isNotEmpty()) {
            val path = pendingPaths.first()
            val imageBytes = loadImageBytes(path)

            // An unreadable head is marked failed and reported, then the next head is tried
            // recursively, so a run of unreadable files recurses once per file. When the queue is
            // closed, drained is reported instead of going on.
            if (imageBytes == null) {
                markFailed(path)
                sendRequest()
                if (closed) {
                    notifyQueueDrained()
                } else {
                    sendNext()
                }

            } else {
                // The state is set before sending so that no second upload starts until a callback
                // resets it.
                state = UploadState.SENDING
                val request = buildRequest(imageBytes)
                uploader.send(request)
            }
        }
    }

    private fun loadImageBytes(path: String): ByteArray? {
        val bitmap = decodeImage(path) ?: return null

        return compressBitmap(bitmap)
    }

    /**
     * Open so that subclasses can supply the bitmap; a null result marks the path failed.
     */
    open fun decodeImage(path: String): Bitmap? {
        return BitmapFactory.decodeFile(path)
    }

    open fun handleQueueEvent(event: QueueEvent) {
        serviceCommunication = event
        when (event.action) {
            // Reopens the queue. Blank paths, paths already queued and paths already uploaded are
            // skipped. A non-empty retired ID is restored to results without an upload; otherwise
            // the path is queued. The retired entry is removed either way.
            QueueEvent.QueueAction.ADD -> {
                closed = false
                event.pathList.forEach {
                    if (it.isNotBlank() && !pendingPaths.contains(it) && !results.containsKey(it)) {
                        failedPaths.remove(it)
                        retiredResults.remove(it)?.takeIf(String::isNotEmpty)?.let { id ->
                            results[it] = id
                            sendRequest()
                        } ?: pendingPaths.add(it)
                        // Does nothing while an upload is in flight.
                        sendNext()
                    }
                }
            }
            QueueEvent.QueueAction.DELETE -> {
                event.pathList.forEach {
                    if (it.isNotBlank()) {
                        // Moves any result, or null, into retiredResults, so a later ADD of the
                        // same path can reuse it.
                        retiredResults[it] = results.remove(it)
                        // the first pending path may be the one being uploaded right now
                        if (pendingPaths.firstOrNull() != it)
                            pendingPaths.remove(it)
                        failedPaths.remove(it)
                    }
                }
            }
            QueueEvent.QueueAction.CLOSE -> {
                closed = true
                // With an upload in flight, onSendFinished reports the drain once that upload
                // ends.
                if (state == UploadState.IDLE) {
                    notifyQueueDrained()
                }
            }
        }
    }

    /**
     * Called when the queue has been closed and no upload is in progress.
     */
    open fun onQueueDrained() {}

    fun notifyQueueDrained() {
        onQueueDrained()
    }

    /**
     * Receives the compressed JPEG bytes from compressBitmap.
     */
    abstract fun buildRequest(imageBytes: ByteArray): T

    /**
     * Called whenever the upload results change.
     */
    abstract fun sendRequest()

    /**
     * A null key is handled in onSuccess as a network failure.
     */
    abstract fun extractResultKey(response: R): String?

    @CallSuper
    override fun onDestroy() {
        // Reading uploader here builds the Downloader if it was never used.
        busSubscriber.unsubscribeAll()
        uploader.uninitialize()
        requestJob?.cancel()
        requestJob = null
    }

    /**
     * These overrides only forward to the interface defaults, which do nothing or return an empty
     * list.
     */
    override fun onLogout() {
        super.onLogout()
    }

    override fun onNewExtras(extras: Bundle) {
        super.onNewExtras(extras)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun provideRequiredPermissionsList(): List<String> {
        return super.provideRequiredPermissionsList()
    }

    override fun onDelay(delay: Long) {
        super.onDelay(delay)
    }

    override fun onSuccess(request: T, response: R) {
        requestJob?.cancel()
        requestJob = null

        if (ignoreNextResult) {
            ignoreNextResult = false
            return
        }
        // The ID belongs to the head of pendingPaths. If that path was deleted during the upload,
        // the ID goes to retiredResults and results stays without it.
        extractResultKey(response)?.let {
            if (pendingPaths.isNotEmpty()) {
                val path = pendingPaths.first()
                if (retiredResults.containsKey(path)) {
                    retiredResults[path] = it
                    results.remove(path)
                } else {
                    results[path] = it
                }
                pendingPaths.remove(path)
            }
        } ?: run {
            // onNetworkFail already marks the head failed and calls onSendFinished, so the method
            // returns here to avoid finishing twice.
            onNetworkFail(request)
            return
        }
        onSendFinished()
    }

    override fun onNetworkFail(request: T) {
        requestJob?.cancel()
        requestJob = null
        if (ignoreNextResult) {
            ignoreNextResult = false
            return
        }
        if (pendingPaths.isNotEmpty()) {
            // Only the head is marked failed, since it is the path that was being sent.
            markFailed(pendingPaths.first())
        }
        onSendFinished()
    }

    override fun onCustomError(request: T, response: ProtobufMessage?) {
        // Any custom error is handled exactly like a network failure.
        onNetworkFail(request)
    }
}
