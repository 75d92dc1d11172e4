package pl.lorletix.pelnodex.mobi.android.common.services.image

/**
 * Upload of the pictures a user adds, by their local uris: the presenter sends them and the view
 * is given the uploaded ones (uri to url), the failed ones and those waiting for deletion.
 */
interface AbstractPictureUploadContract {

    interface View {
        fun updateList(receivedMap: Map<String, String?>, errorList: List<String>, deletedMap: Map<String, String?>)
    }

    interface Presenter {
        fun initialize()
        fun uninitialize()
        fun uploadPictures(uris: MutableList<String>)
        fun deletePicture(uri: String)
        fun retryUpload(uri: String)
    }
}
