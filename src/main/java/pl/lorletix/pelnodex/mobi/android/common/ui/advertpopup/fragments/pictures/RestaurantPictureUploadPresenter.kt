package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.pictures

import app.poi.favourite.PoiFavouriteAction
import app.poi.favourite.UploadContract
import app.poi.model.PoiType
import pl.lorletix.pelnodex.mobi.android.common.services.image.AbstractPictureUploadContract

/**
 * Uploads and deletes a restaurant POI's pictures through the app's POI picture queue and hands each
 * result (uploaded, failed, deleted) back to the screen.
 */
class RestaurantPictureUploadPresenter(poiId: Long, private val view: AbstractPictureUploadContract.View) :
        AbstractPictureUploadContract.Presenter, UploadContract.UploadView {

    private val action = PoiFavouriteAction(poiId, PoiType.RESTAURANT_POI, this)

    override fun initialize() = action.initialize()

    override fun uninitialize() = action.uninitialize()

    override fun uploadPictures(uris: MutableList<String>) = action.uploadAll(uris)

    override fun deletePicture(uri: String) = action.delete(uri)

    override fun retryUpload(uri: String) = action.upload(uri)

    override fun onUploadResult(receivedMap: MutableMap<String, String>, errorList: List<String>, deletedMap: MutableMap<String, String>) =
            view.updateList(receivedMap, errorList, deletedMap)
}
