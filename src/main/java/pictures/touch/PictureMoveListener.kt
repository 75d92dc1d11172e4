/*
 * Callback receiving each drag step as old and new item positions.
 */
package pictures.touch

interface PictureMoveListener {
    fun onItemMoved(oldPosition: Int, newPosition: Int)
}
