/*
 * Turns one photo URL, or a list of them, into a single DeletePoiPhotoRequest and shows progress
 * on the view while it runs. The handler reports back through onSuccess or onCancel, and each of
 * those hides progress and tells the view the result. initialize and uninitialize are passed
 * straight through to the handler.
 */
package app.taltador

import x.c.e.t.v.link.listener.ImageListeners
import app.poi.comment.DeletePoiPhotoRequest

class PhotoPresenter(val view: ImageListeners.PictureListener)
    : ImageListeners.UrlListener, ImageListeners.RequestHandler.Completion{

    /**
     * Built on first use with this presenter as its completion callback, so the handler's results
     * come back here.
     */
    private val handlerLazy = lazy { PhotoUploadHandler(this) }
    private val handler: ImageListeners.RequestHandler by handlerLazy

    /**
     * A single URL is wrapped in a one-element list, so both entry points send the same kind of
     * request.
     */
    override fun onUrl(url: String) {
        view.showProgress(true)
        val request = DeletePoiPhotoRequest(listOf(url))
        handler.handle(request)
    }

    override fun onUrls(urls: MutableList<String>) {
        view.showProgress(true)
        val request = DeletePoiPhotoRequest(urls)
        handler.handle(request)
    }

    override fun onCancel() {
        view.showProgress(false)
        view.puctureNotDeleted()
    }

    override fun onSuccess() {
        view.showProgress(false)
        view.pictureDeleted()
    }

    override fun initialize() {
        handler.initialize()
    }

    override fun uninitialize() {
        handler.uninitialize()
    }

}
