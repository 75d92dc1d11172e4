package app.overlay

/**
 * Posted by OverlayContainerView on a single tap, with the tap position inside the overlay.
 */
class OverlayClickedEvent(touchX: Int, touchY: Int) {
    val x = touchX
    val y = touchY
}
