/*
 * Turns one or more photo urls into a delete request, shows progress while it runs and reports
 * deletion or failure to the view when the requester completes.
 */
package app.poi.favourite

import x.c.e.t.v.link.listener.ImageListeners
import app.poi.comment.DeletePoiPhotoRequest

class PictureDeletePresenter(val view: ImageListeners.PictureListener) :
        ImageListeners.UrlListener,
        ImageListeners.RequestHandler.Completion {

    private val deleteHandler by lazy { PictureDeleteRequester(this) }

    override fun onSuccess() {
        view.showProgress(false)
        view.pictureDeleted()
    }

    override fun onUrl(url: String) {
        view.showProgress(true)
        // A single url is sent as a one-element list, the same request type as onUrls.
        val request = DeletePoiPhotoRequest(listOf(url))
        deleteHandler.handle(request)
    }

    override fun onUrls(urls: MutableList<String>) {
        view.showProgress(true)
        val request = DeletePoiPhotoRequest(urls)
        deleteHandler.handle(request)
    }

    override fun onCancel() {
        view.showProgress(false)
        view.puctureNotDeleted()
    }

    override fun initialize() {
        // Builds the lazy requester if not built yet.
        deleteHandler.initialize()
    }

    override fun uninitialize() {
        deleteHandler.uninitialize()
    }

}
