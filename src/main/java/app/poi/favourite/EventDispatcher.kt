/*
 * Forwards sync events to an upload result callback; subclasses subscribe the lazily built
 * receiver, which uninitialize clears.
 */
package app.poi.favourite

import app.events2.EventReceiver
import app.zalrimex.imageupload.SyncResult

open class EventDispatcher<C : SyncResult>(val callback: UploadContract.UploadLifecycle.UploadResultCallback) : UploadContract.UploadLifecycle {

    open val bus: EventReceiver by lazy { EventReceiver(this) }

    fun dispatch(event: C) {
        // toMutableMap makes new maps, so the callback can change them without touching the event.
        callback.onResult(event.receivedMap.toMutableMap(), event.errorList, event.deletedMap.toMutableMap())
    }

    open fun post(event: C) {
        dispatch(event)
    }

    override fun initialize() {
    }

    override fun uninitialize() {
        bus.unsubscribeAll()
    }
}
