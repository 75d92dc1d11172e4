/*
 * Extends the Material bottom sheet behaviour so that, unless the sheet is collapsed, it only
 * takes part in touches near the top of the screen. Touches lower down are left for the views
 * behind or inside the sheet.
 */
package pl.lorletix.features.jalmevio

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.device.intDpToPx
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MyBottomSheetBehaviour<V : View> @JvmOverloads constructor(val context: Context, attributeSet: AttributeSet? = null) : BottomSheetBehavior<V>(context, attributeSet) {

    /**
     * This threshold is compared with each touch's raw y, which is measured from the top of the
     * screen, not from the sheet.
     */
    private val peekHeight = 120.intDpToPx(context)

    // Touches below the top area are passed through unless the sheet is collapsed
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // If the threshold came to 240 px, a touch at rawY 500 on an expanded sheet returns false
        // and is not claimed. A touch at rawY 100 goes to the default handling.
        if(event.rawY > peekHeight && state != STATE_COLLAPSED) return false
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
