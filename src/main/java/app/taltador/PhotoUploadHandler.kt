/*
 * Sends delete-photo requests through a Downloader whose callbacks run on the main dispatcher, and
 * reduces every outcome to one of two completion calls. onSuccess is called only when the response
 * status is OK. onCancel covers network failures, custom errors and any other status. The sender
 * is built lazily on the first send, or on uninitialize if nothing was sent before.
 */
package app.taltador

import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import x.c.e.t.v.link.listener.ImageListeners
import app.network.downloader.Downloader
import app.poi.comment.DeletePoiPhotoRequest
import app.poi.comment.DeletePoiPhotoResponse
import app.poi.comment.status.PoiLookupStatus

import kotlinx.coroutines.Dispatchers

class PhotoUploadHandler(val callback: ImageListeners.RequestHandler.Completion)
    : ImageListeners.RequestHandler, Downloader.Listener<DeletePoiPhotoRequest, DeletePoiPhotoResponse>{

    private val senderLazy = lazy {
        Downloader.Builder<DeletePoiPhotoRequest, DeletePoiPhotoResponse>(this)
                .withTag(this.javaClass.simpleName)
                .withDispatcher(Dispatchers.Main)
                .build()
    }

    private val sender: Downloader<DeletePoiPhotoRequest, DeletePoiPhotoResponse> by senderLazy

    /**
     * There is nothing to prepare here, since the sender is created on demand.
     */
    override fun initialize() { }

    override fun handle(request: ProtobufRequest) {
        sender.send(request)
    }

    override fun uninitialize() {
        sender.uninitialize()
    }

    /**
     * The error payload is ignored, so a custom error ends the same way as a network failure.
     */
    override fun onCustomError(request: DeletePoiPhotoRequest, response: ProtobufMessage?) {
        onNetworkFail(request)
    }

    override fun onNetworkFail(request: DeletePoiPhotoRequest) {
        callback.onCancel()
    }

    override fun onSuccess(request: DeletePoiPhotoRequest, response: DeletePoiPhotoResponse) {
        if (response.status == PoiLookupStatus.OK) callback.onSuccess()
        else onNetworkFail(request)
    }

}
