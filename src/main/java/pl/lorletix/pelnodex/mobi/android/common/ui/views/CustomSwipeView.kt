/*
 * A FrameLayout that lets the user fling its child horizontally off screen through a
 * ViewDragHelper built in onFinishInflate. Touch events are routed into the helper. Its callback
 * clamps movement and decides on release whether to slide the child back or away, notifying
 * SwipeCallback when it leaves. Setting blockSwipe pins the child at left 0 and disables
 * horizontal dragging.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import app.log2.AppLogger

class CustomSwipeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var dragHelper: ViewDragHelper

    var callback: SwipeCallback? = null

    var blockSwipe = false

    override fun onFinishInflate() {
        // Sensitivity 1f keeps the helper's default touch slop.
        dragHelper = ViewDragHelper.create(this, 1f, dragCallback)
        super.onFinishInflate()
    }

    override fun computeScroll() {
        // Advances a running smoothSlideViewTo animation one frame at a time until the target is
        // reached.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)

        // Claiming every event keeps later move and up events of the gesture flowing to the drag
        // helper.
        return true
    }

    private val dragCallback = object : ViewDragHelper.Callback() {
        // Any child may be captured, by any pointer.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return true
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            AppLogger.logDebug("CustomSwipeView: clampViewPositionHorizontal: " + left)
            // While blocked the left edge stays at 0; otherwise the drag is followed unchanged.
            return if (blockSwipe) 0
                       else left
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            return if (blockSwipe) 0
                   else this@CustomSwipeView.width
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            AppLogger.logDebug("CustomSwipeView: onViewReleased: " + xvel)
            if (blockSwipe) {
                return
            }
            // Velocity is in pixels per second: xvel 3000 slides back to 0, while xvel 5000 slides
            // to width and -5000 to -width, both firing onSwiped.
            if (-4000 <= xvel && xvel <= 4000) {
                // Slow release: slide the view back to its start position
                if (dragHelper.smoothSlideViewTo(releasedChild, 0, 0)) {
                    ViewCompat.postInvalidateOnAnimation(this@CustomSwipeView)
                }
            } else {
                val finalLeft = if (xvel > 0) width else -width
                if (dragHelper.smoothSlideViewTo(releasedChild, finalLeft, 0)) {
                    ViewCompat.postInvalidateOnAnimation(this@CustomSwipeView)
                }

                // Fires as the slide starts, not when it finishes.
                callback?.onSwiped()
            }
        }
    }

    fun onSwipeCompleted() {

    }

    interface SwipeCallback {
        fun onSwiped()
    }

}
