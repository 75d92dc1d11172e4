package app.overlay

/**
 * Posted by OverlayContainerView when a touch on the overlay starts or ends, with its raw screen
 * position.
 */
class OverlayTouchEvent(val isTouching: Boolean, touchX: Int, touchY: Int) {
    val rawX = touchX
    val rawY = touchY
}
