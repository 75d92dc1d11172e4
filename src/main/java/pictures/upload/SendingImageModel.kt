package pictures.upload

import android.net.Uri
import offer.model.Picture
import offer.model.Result2
import offer.model.TempPicture

/**
 * A picture picked for an offer and the state of its upload: the rotation the user gave it, the
 * upload progress in percent, and the server's answer once it came (null while it is still being
 * sent). A picture the server or the compression refused is marked wrong.
 */
class SendingImageModel(val pictureUri: Uri) {
    var rotationAngle: Float = 0f
    var progress: Int = 0
    var uploadResult: Result2<Picture>? = null
    var tempUploadResult: Result2<TempPicture>? = null
    var isWrongPicture: Boolean = false

    /** A picture the offer already has on the server: uploaded, shown from its url. */
    constructor(picture: Picture) : this(Uri.parse(picture.url)) {
        progress = 100
        uploadResult = Result2(picture)
    }
}
