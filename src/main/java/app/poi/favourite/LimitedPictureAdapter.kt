/*
 * Caps a picture list at five items: the constructor trims longer lists and reports the limit, and
 * later additions are refused past the cap or when the uri is already listed.
 */
package app.poi.favourite

import app.device.AppEnvironment
import pl.lorletix.libraries.poicards.R

class LimitedPictureAdapter(
    items: MutableList<PictureItem>,
    listener: PictureAdapter.PictureActionListener
) :
    PictureAdapter(items, listener) {

    val maxItems = 5

    init {
        if (items.size > maxItems) {
            val excess = items.size - maxItems
            // Drop every item past the limit
            repeat(excess) {
                // Index maxItems always holds the next surplus item, so with eight items three
                // removals drop the originals at 5, 6 and 7.
                items.removeAt(maxItems)
            }
            val message = AppEnvironment.context.getString(R.string.images_count_exceed, maxItems)
            listener.onLimitReached(message)
        }
    }

    private fun containsPath(path: String): Boolean {
        return items.any { it.uri == path }
    }

    fun addItem(item: PictureItem) {
        if (items.size < maxItems) {
            // Duplicates by uri are skipped silently, with no listener call.
            if (!containsPath(item.uri)) {
                items.add(item)
                notifyItemInserted(items.size - 1)
                listener.onAdd(item)
            }
        } else {
            val message = AppEnvironment.context.getString(R.string.images_count_exceed, maxItems)
            listener.onLimitReached(message)
        }
    }

    fun addItems(items: ArrayList<PictureItem>) {
        items.forEach { item -> addItem(item) }
    }

}
