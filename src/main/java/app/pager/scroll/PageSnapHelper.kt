package app.pager.scroll

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Snap helper that reports the selected page to the external listener.
 *
 * The page is reported after the first layout, when the snap view is looked up in [findSnapView]
 * and when the fling target is looked up in [findTargetSnapPosition].
 */
open class PageSnapHelper(
        val recyclerView: RecyclerView,
        val externalListener: PageChangeListener) : PagerSnapHelper(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Stays -1 until a page is reported, so the first real index always differs and notifies.
     */
    var page = -1

    init {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        return super.findSnapView(layoutManager)?.also { view ->
            val pageAtIndex = recyclerView.getChildAdapterPosition(view)
            updatePage(pageAtIndex)
        }
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        return super.findTargetSnapPosition(layoutManager, velocityX, velocityY).also { page ->
            if (page != RecyclerView.NO_POSITION && page < recyclerView.adapter!!.itemCount) {
                updatePage(page)
            }
        }
    }

    override fun onGlobalLayout() {
        val firstVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (firstVisiblePosition != RecyclerView.NO_POSITION) {
            updatePage(firstVisiblePosition)
            // Removed only after a valid first position, so layouts with no visible item keep
            // retrying.
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    fun updatePage(pageAtIndex: Int) {
        // Repeated indexes are dropped, so the listener fires once per change.
        if (pageAtIndex != page) {
            externalListener.onPageSelected(pageAtIndex)
            page = pageAtIndex
        }
    }
}
