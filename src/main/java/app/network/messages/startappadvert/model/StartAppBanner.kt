/*
 * Banner id and its two image URLs; toString matches the data-class default except that it puts
 * quotes around the URLs.
 */
package app.network.messages.startappadvert.model

data class StartAppBanner(
    val id: Long,
    val squareImageUrl: String,
    val rectangularImageUrl: String,
) {
    override fun toString(): String {
        return "StartAppBanner(id=$id, squareImageUrl='$squareImageUrl', rectangularImageUrl='$rectangularImageUrl')"
    }
}
