/*
 * Builds image upload and delete requests for one point of interest, each carrying its id, type,
 * the chosen paths and the best last known location when one is stored. The presenter base class
 * works through delegate, which resolves to a dispatcher wrapping this object. Uploads carry the
 * ADD queue action and deletes carry DELETE.
 */
package app.poi.favourite

import app.events2.LastLocationStore
import app.poi.model.PoiType
import app.poi.favourite.UploadContract.UploadLifecycle
import app.poi.favourite.UploadContract.UploadView
import app.renravo.PoiImageRequest
import app.zalrimex.imageupload.QueueEvent.QueueAction
import pl.lorletix.libraries.network.model.Coordinates

class PoiFavouriteAction(val poiId: Long, val poiTypeEnum: PoiType, view: UploadView):
    UploadPresenter(view) {

    /**
     * Built on first access through delegate rather than at construction time.
     */
    private val presenter: UploadLifecycle by lazy {
        PictureUploadDispatcher(this)
    }

    override val delegate: UploadLifecycle get() = presenter

    /**
     * Coordinates stay null when LastLocationStore has no location, so a request can still be made
     * without a fix.
     */
    override fun createUpload(path: String) = PoiImageRequest(
        poiId = poiId, poiType = poiTypeEnum, pathList = listOf(path), coordinates =
        LastLocationStore.bestLocation?.let {Coordinates(it.latitude, it.longitude) }, action = QueueAction.ADD
    )

    override fun createUploadBatch(paths: List<String>) = PoiImageRequest(
        poiId = poiId, poiType = poiTypeEnum, pathList = paths, coordinates =
        LastLocationStore.bestLocation?.let { Coordinates(it.latitude, it.longitude) }, action = QueueAction.ADD)

    override fun createDelete(path: String) = PoiImageRequest(
        poiId = poiId, poiType = poiTypeEnum, pathList = listOf(path), coordinates =
        LastLocationStore.bestLocation?.let {Coordinates(it.latitude, it.longitude) }, action = QueueAction.DELETE
    )

}
