/*
 * Makes a LinearLayoutManager whose smooth scrolling uses a DpiScaledSmoothScroller instead of the
 * default scroller.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.insurance.ocac.offers.DpiScaledSmoothScroller

class AnimatedLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        // A new scroller is made on each call from the RecyclerView's context, and the state
        // argument is not used.
        val linearSmoothScroller = DpiScaledSmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
