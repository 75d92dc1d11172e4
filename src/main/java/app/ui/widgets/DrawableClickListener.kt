/*
 * Treats touches that end over a TextView's end compound drawable as clicks and forwards them to
 * onDrawableClick. Index 2 of compoundDrawables is the right-hand drawable; it is read on the
 * first touch and cached.
 */
package app.ui.widgets

import android.view.MotionEvent
import android.view.View
import android.widget.TextView

abstract class DrawableClickListener(val textView: TextView) :
    View.OnTouchListener {

    private val endDrawable by lazy { textView.compoundDrawables[2] }

    abstract fun onDrawableClick(): Boolean

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        if (endDrawable != null) {
            if (event?.action == MotionEvent.ACTION_UP) {
                val x = event.x.toInt()
                val y = event.y.toInt()

                val bounds = endDrawable!!.bounds

                // 10 px of touch tolerance around the end drawable
                val tappedX =
                    (x >= v.right - bounds.width() - 10 && x <= v.right - v.paddingRight + 10)
                val tappedY =
                    (y >= (v.height / 2 + v.paddingTop) - 10 - bounds.height() && y <= ((v.height / 2) - v.paddingBottom) + 10 + bounds.height())

                if (tappedX && tappedY) {
                    return onDrawableClick()
                }
            }
        }
        // Returning false for other events leaves them to the view's normal touch handling, such
        // as focus and typing.
        return false
    }
}
