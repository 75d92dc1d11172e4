/*
 * Wraps a GestureDetector whose listener runs the given action on a quick, mostly horizontal fling
 * in either direction. Taps are never consumed, and the action's exceptions are only logged.
 */
package app.util4

import android.content.Context
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent

class SwipeDetector(val ctx: Context?, execOnSwiped: () -> Unit) : GestureDetector(ctx, object : GestureDetector.SimpleOnGestureListener() {
    // A horizontal swipe in either direction runs the action
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        try {
            val diffY = e1.y - e2.y
            // Example: a fling from x=500 to x=300 (200 px) with velocityX=-900 runs the action. A
            // vertical drift over 250 px rejects the fling outright. Even after the action runs,
            // the result is the base listener's false.
            if (Math.abs(diffY) > 250) return false
            if (e1.x - e2.x > 180 && Math.abs(velocityX) > 200) {
                execOnSwiped()
            } else if (e2.x - e1.x > 180 && Math.abs(velocityX) > 200) {
                execOnSwiped()
            } else return false
        } catch (e: Exception) { Log.e("SwipeDetector", "Swipe action failed", e) }
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onSingleTapConfirmed(e: MotionEvent) = false

    override fun onDown(e: MotionEvent) = true
})
