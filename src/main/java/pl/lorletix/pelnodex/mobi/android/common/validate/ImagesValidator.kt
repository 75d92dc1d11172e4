/*
 * Checks that a path or URI refers to a PNG or JPEG image by asking the app's content resolver for
 * its MIME type and matching the subtype against a fixed list.
 */
package pl.lorletix.pelnodex.mobi.android.common.validate

import android.net.Uri
import pl.lorletix.pelnodex.mobi.android.common.AppContext

object ImagesValidator {

    private val properFormat = listOf("png", "PNG", "jpg", "jpeg", "JPG", "JPEG")

    private fun getType(uri: Uri): String? =
        AppContext.getContext().contentResolver.getType(uri)

    // The MIME subtype (after "/") holds the image format.
    private fun isProperFormat(type: String): Boolean =
        try {
            // Matching is case-sensitive: "image/JPEG" passes, "image/Jpeg" does not.
            properFormat.contains(type.split("/").last())
        } catch (e: NoSuchElementException) {
            false
        }

    fun isValidFormat(path: String): Boolean =
        Uri.parse(path).let(this::getType)?.let(this::isProperFormat) ?: false

    fun isValidFormat(uri: Uri): Boolean =
        getType(uri)?.let(this::isProperFormat) ?: false

}
