package app.overlay

/**
 * Posted by OverlayContainerView when the overlay is dragged or animated to a new window position.
 */
class OverlayMoveEvent(newX: Int, newY: Int) {
    val x = newX
    val y = newY
}
