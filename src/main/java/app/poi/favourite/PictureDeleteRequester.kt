/*
 * Sends photo delete requests through a downloader and reduces every outcome to success or cancel
 * on the completion callback.
 */
package app.poi.favourite

import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import x.c.e.t.v.link.listener.ImageListeners
import app.poi.comment.DeletePoiPhotoRequest
import app.poi.comment.DeletePoiPhotoResponse
import app.poi.comment.status.PoiLookupStatus
import kotlinx.coroutines.Dispatchers

class PictureDeleteRequester(
    val callback: ImageListeners.RequestHandler.Completion
) : ImageListeners.RequestHandler,
    Downloader.Listener<DeletePoiPhotoRequest, DeletePoiPhotoResponse> {

    private val requestManager by lazy {
        // Built on first use with the Main dispatcher and the class name as tag.
        Downloader.Builder(this)
            .withTag(this::class.java.simpleName)
            .withDispatcher(Dispatchers.Main)
            .build()
    }

    override fun handle(request: ProtobufRequest) {
        requestManager.send(request)
    }

    override fun onSuccess(request: DeletePoiPhotoRequest, response: DeletePoiPhotoResponse) {
        // A response that arrives with any status other than OK is handled like a network failure,
        // so the caller sees onCancel.
        if (response.status == PoiLookupStatus.OK) {
            callback.onSuccess()
        } else {
            onNetworkFail(request)
        }
    }

    override fun onNetworkFail(request: DeletePoiPhotoRequest) {
        callback.onCancel()
    }

    override fun onCustomError(request: DeletePoiPhotoRequest, response: ProtobufMessage?) = onNetworkFail(request)

    override fun initialize() {
    }

    override fun uninitialize() {
        // Calling this before any send still builds the lazy downloader just to release it.
        requestManager.uninitialize()
    }
}
