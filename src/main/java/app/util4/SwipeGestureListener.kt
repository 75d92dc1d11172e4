/*
 * Touch listener that turns fling gestures into four direction callbacks, which subclasses
 * override. onTouch passes every event to a GestureDetector built in init around the inner
 * FlingListener. FlingListener compares the fling's start and end events and calls at most one of
 * the open onSwipe methods, all of which do nothing by default.
 */
package app.util4

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class SwipeGestureListener(ctx: Context) : View.OnTouchListener {

    companion object {
        /**
         * Both thresholds are raw values: pixels for distance and pixels per second for velocity,
         * with no scaling for screen density.
         */
        private val minSwipeDistance = 100
        private val minSwipeVelocity = 100
    }

    private val gestureDetector: GestureDetector

    inner class FlingListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true marks the down event as consumed, so the view keeps delivering the move
         * and up events a fling needs.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
        ): Boolean {
            // Any exception, including one thrown by an overriding onSwipe method, is printed and
            // the fling is reported as unhandled.
            try {
                val distanceY = e2.y - e1.y
                val distanceX = e2.x - e1.x

                when {
                    // The axis with more travel decides the direction, and a tie goes to the
                    // vertical check. A mostly horizontal fling that is too short or too slow is
                    // dropped, not retried as vertical. For example, dx 150, dy -40, vx 300 gives
                    // a right swipe, but dx 80 returns false.
                    abs(distanceX) > abs(distanceY) -> when {
                        abs(distanceX) > minSwipeDistance && abs(velocityX) > minSwipeVelocity -> when {
                            distanceX > 0 -> {
                                onSwipeRight()
                                return true
                            }
                            else -> {
                                onSwipeLeft()
                                return true
                            }
                        }
                    }
                    abs(distanceY) > minSwipeDistance && abs(velocityY) > minSwipeVelocity ->
                        when {
                            distanceY > 0 -> {
                                onSwipeDown()
                                return true
                            }
                            else -> {
                                onSwipeUp()
                                return true
                            }
                        }
                }

            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return false
        }
    }

    init {
        gestureDetector = GestureDetector(ctx, FlingListener())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeUp() {}

    open fun onSwipeDown() {}
}
