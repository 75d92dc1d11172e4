/*
 * Describes one stored photo of an offer as Gson reads it: identifiers, its sort order within the
 * offer, its processing status and the URLs of several renditions, including WebP variants. Every
 * property is a non-null val.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhotoModel(
    @SerializedName("cropType")
    val cropType: CropType,
    @SerializedName("fileId")
    val fileId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("miniatureUrl")
    val miniatureUrl: String,
    @SerializedName("offerId")
    val offerId: Int,
    @SerializedName("originalUrl")
    val originalUrl: String,
    @SerializedName("sortNumber")
    val sortNumber: Int,
    @SerializedName("status")
    val status: PhotoStatus,
    @SerializedName("url")
    val url: String,
    @SerializedName("webpMiniatureUrl")
    val webpMiniatureUrl: String,
    @SerializedName("webpUrl")
    val webpUrl: String
) : Serializable {
    /**
     * None of these constants has SerializedName, so Gson matches JSON strings to the constant
     * names exactly.
     */
    enum class CropType {
        KODERAMA_CROP,
        NO_CROP,
        OTOMOTO_BOTTOM_CROP,
        OTOMOTO_CROP_DETECT,
        TWOJE_UZYWANE_CROP
    }

    /**
     * Also matched by exact constant name.
     */
    enum class PhotoStatus {
        BLOCKED,
        FAILED,
        FAILED_TO_PROCESS,
        FAILED_TO_SAVE,
        INVALID_FILE,
        INVALID_PHOTO_BYTE_ARRAYS,
        NEW_EXTERNAL,
        NEW_OWN_RESOURCE,
        PREPROCESSED,
        PROCESSED_AND_FULLY_SAVED,
        PROCESSED_AND_PARTIALLY_SAVED
    }
}
