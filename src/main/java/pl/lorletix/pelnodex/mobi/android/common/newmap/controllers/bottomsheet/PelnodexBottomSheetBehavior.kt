package pl.lorletix.pelnodex.mobi.android.common.newmap.controllers.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.map.bottomsheet.BottomSheetDefaults
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Behavior for the RelativeLayout sheet; only the touch check in onInterceptTouchEvent() differs
 * from BottomSheetBehavior.
 */
class PelnodexBottomSheetBehavior : BottomSheetBehavior<RelativeLayout> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var offset = 0
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: RelativeLayout, event: MotionEvent): Boolean {

        // In the collapsed state touches above the sheet's header area are not intercepted
        val childY = child.y + BottomSheetDefaults.peekHeight + offset
        // When collapsed, touches above the header line (top + header height + offset) return
        // false; all others go to super.onInterceptTouchEvent().
        if (state == BottomSheetBehavior.STATE_COLLAPSED && childY > event.y) {
            return false
        }
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
