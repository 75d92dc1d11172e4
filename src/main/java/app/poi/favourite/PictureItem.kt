/*
 * Holds a picture's uri, url and mutable upload status, each status tied to a label and colour
 * resource.
 */
package app.poi.favourite

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import x.c.e.t.v.link.UriUrlHolder
import pl.lorletix.libraries.poicards.R

class PictureItem(
    uri: String,
    url: String,
    var status: UploadStatus
) : UriUrlHolder(uri, url) {

    enum class UploadStatus(
        @StringRes val text: Int,
        @ColorRes val color: Int
    ) {
        /**
         * EMPTY has no resources; the picture adapter refuses to bind it.
         */
        EMPTY(0, 0),
        PROGRESS(R.string.picture_upload_in_progress, R.color.black_five_87),
        ERROR(R.string.picture_upload_error, R.color.lipstick),
        OK(R.string.picture_upload_ok, R.color.jungle_green)
    }

    /**
     * For pictures known only by url; status defaults to OK.
     */
    constructor(
        url: String,
        status: UploadStatus = UploadStatus.OK
    ) : this(
        "",
        url,
        status
    )
}
