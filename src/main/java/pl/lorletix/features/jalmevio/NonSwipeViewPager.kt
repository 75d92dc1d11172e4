/*
 * A ViewPager with touch and key navigation switched off, so pages change only when code selects
 * them, never by swipes or arrow keys.
 */
package pl.lorletix.features.jalmevio

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ViewPager(context, attrs) {

    /**
     * Returning false here and in onTouchEvent means the pager never claims a drag, so child views
     * still get their touches.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?) = false

    override fun executeKeyEvent(event: KeyEvent) = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?) = false

    fun disableSwipe() {

    }
}
