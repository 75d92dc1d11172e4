/*
 * Turns upload and delete actions into queue events posted on the event bus and relays results
 * from its delegate to the view on the main thread. Subclasses choose the delegate and build the
 * events.
 */
package app.poi.favourite

import android.os.Handler
import android.os.Looper
import app.events2.EventBus
import app.zalrimex.imageupload.QueueEvent

abstract class UploadPresenter(private val view: UploadContract.UploadView):
        UploadContract.UploadActions,
        UploadContract.UploadLifecycle.UploadResultCallback {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Volatile since lifecycle calls write it while posted runnables read it on the main looper.
     */
    @Volatile
    private var delivering = true

    override fun onResult(receivedMap: MutableMap<String, String>, errorList: List<String>, deletedMap: MutableMap<String, String>) {
        // The flag is read when the runnable runs, not when it is posted.
        handler.post { if (delivering) view.onUploadResult(receivedMap, errorList, deletedMap) }
    }

    override fun uploadAll(pathList: List<String>) {
        EventBus.postEvent(createUploadBatch(pathList))
    }

    override fun upload(path: String) {
        EventBus.postEvent(createUpload(path))
    }

    override fun delete(path: String) {
        EventBus.postEvent(createDelete(path))
    }

    override fun initialize() {
        // Set before starting the delegate so its first results are not discarded.
        delivering = true
        delegate.initialize()
    }

    override fun uninitialize() {
        // Delivery is switched off and pending posts are dropped so the view gets no result after
        // uninitialize, then the delegate stops delivering new ones.
        delivering = false
        handler.removeCallbacksAndMessages(null)
        delegate.uninitialize()
    }

    abstract val delegate: UploadContract.UploadLifecycle

    abstract fun createUploadBatch(paths: List<String>): QueueEvent

    abstract fun createUpload(path: String): QueueEvent

    abstract fun createDelete(path: String): QueueEvent
}
