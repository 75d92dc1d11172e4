package app.device

import android.content.Context
import android.net.Uri
import java.util.NoSuchElementException

object ImageTypeChecker {

    private val imageSubtypes = listOf(
        "png",
        "jpg",
        "jpeg",
        "webp",
        "heic",
        "heif"
    )

    private fun getMimeType(uri: Uri, context: Context) = context.contentResolver.getType(uri)

    private fun isImageMime(type: String): Boolean {
        try {
            // Only the part after the last slash is compared, and case is ignored. For example,
            // "image/JPEG" matches, while "image/svg+xml" does not.
            return imageSubtypes.contains(type.split("/").last().lowercase())
        } catch (e: NoSuchElementException) {
            return false
        }
    }

    /**
     * @param uri Image's uri pointing to local file or content provider resource
     * @param force If true, will always return true
     */
    fun isImageUri(uri: Uri, force: Boolean, context: Context): Boolean {
        // With force set, the content resolver is never queried.
        if (force) return true
        // An unknown type from the resolver gives false. The file extension is not consulted.
        val mime = getMimeType(uri, context) ?: return false
        return isImageMime(mime)
    }

    /**
     * @param path Image's uri string
     */
    fun isImagePath(path: String, context: Context): Boolean {
        // There is no force option here, so the resolver is always asked.
        val uri = Uri.parse(path)
        val mime = getMimeType(uri, context) ?: return false
        return isImageMime(mime)
    }

}
