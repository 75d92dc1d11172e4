package app.debug.menu

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Turns touch events on a view into vertical swipe, tap and long-press callbacks. onTouch forwards
 * each event to a GestureDetector, whose inner listener classifies the gesture and calls the open
 * hooks, which do nothing unless overridden.
 */
open class SwipeDetector(ctx: Context) : View.OnTouchListener {

    /**
     * Both thresholds must be strictly exceeded: distance in pixels along y, and velocity in
     * pixels per second.
     */
    val minDistance = 100
    val minVelocity = 100

    private val gestureDetector: GestureDetector = GestureDetector(ctx, SwipeListener())

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    open fun onSwipeUp() {}

    open fun onSwipeDown() {}

    open fun onTap() {}

    open fun onLongPressed() {}

    inner class SwipeListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true here makes GestureDetector keep tracking the gesture, so flings, taps and
         * long presses are reported.
         */
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {


            try {

                val diffY: Float = e2.y - e1.y

                // Only vertical flings that are long and fast enough count as swipes
                if (abs(diffY) > minDistance && abs(velocityY) > minVelocity) {
                    // Screen y grows downward, so a fling from y 300 to y 450 gives diffY 150 and
                    // counts as a swipe down.
                    if (diffY > 0) {
                        onSwipeDown()
                    } else {
                        onSwipeUp()
                    }

                    return true
                }

            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            // Horizontal, short or slow flings are not consumed.
            return false
        }

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            onTap()
            return true
        }

        override fun onLongPress(event: MotionEvent) {
            onLongPressed()
        }

    }
}
