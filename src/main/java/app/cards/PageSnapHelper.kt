/*
 * Extends LinearSnapHelper so that it reports page changes. The snap-view lookup after scrolling
 * settles and the fling target calculation both pass an adapter position to notifyPageChanged.
 * That method calls the callback only when the position differs from currentPage and is not -1.
 * Because currentPage starts at -1, the first real page is always reported, and a repeated
 * position is never reported twice.
 */
package app.cards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

open class PageSnapHelper(
    val recyclerView: RecyclerView,
    val callback: PageChangedCallback
) : LinearSnapHelper() {
    
    var currentPage: Int = -1
    
    private fun notifyPageChanged(page: Int) {
        if(page != currentPage && page != -1) {
            callback.onPageChanged(page)
            this.currentPage = page
        }
    }
    
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        val snapView = super.findSnapView(layoutManager) ?: return null
        val page = recyclerView.getChildAdapterPosition(snapView)
        notifyPageChanged(page)
        return snapView
    }
    
    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager?,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        // The fling target is checked against itemCount so an out-of-range position is not
        // reported; the adapter must be attached or the !! throws.
        if (target < recyclerView.adapter!!.itemCount) {
            notifyPageChanged(target)
        }
        return target
    }
    
    interface PageChangedCallback {
        fun onPageChanged(index: Int)
    }
}
