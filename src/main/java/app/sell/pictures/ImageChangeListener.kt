/*
 * Callbacks for removing an item or moving it between two positions.
 */
package app.sell.pictures

interface ImageChangeListener {
    fun onItemRemoved(position: Int)
    fun onItemMoved(oldPosition: Int, newPosition: Int)
}
