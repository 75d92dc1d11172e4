package pictures.upload

/**
 * Positions given here are indexes into the adapter's item list.
 */
interface ItemMoveCallback {
    //Callback invoked when the ItemView is removed
    fun onItemRemoved(position: Int, )
    //Callback invoked when the Item is dragged to a new position
    fun onItemMoved(oldPosition: Int, newPosition: Int)
}
