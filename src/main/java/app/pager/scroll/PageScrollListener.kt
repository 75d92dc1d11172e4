/*
 * Turns RecyclerView scroll callbacks into PageChangeListener calls. It registers itself on the
 * list when constructed and maps raw scroll states to ScrollState. On each scroll it reports the
 * pages that are at least partly on screen. The per-page state objects come from a preallocated
 * pool that is reused on every scroll. visiblePages is cleared right after the listener call, so a
 * listener must copy any state it wants to keep.
 */
package app.pager.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A scroll listener for [RecyclerView] and forwards scroll events + state changes to the provided
 * [PageChangeListener].
 */
open class PageScrollListener(
        val recyclerView: RecyclerView,
        val externalListener: PageChangeListener,
        maxPages: Int) : RecyclerView.OnScrollListener() {

    var visiblePages: MutableList<VisiblePageState> = ArrayList(maxPages)

    /**
     * Slot k is reused for the k-th position after the first visible one, so maxPages must cover
     * every position that can be visible together.
     */
    var pagePool: List<VisiblePageState> = ArrayList<VisiblePageState>(maxPages).apply {
        repeat(maxPages) { add(VisiblePageState(0, recyclerView, 0, 0, 0f)) }
    }

    init {
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Relies on RecyclerView's idle, dragging and settling constants being 0, 1 and 2,
        // matching the enum order.
        externalListener.onScrollStateChanged(ScrollState.values()[newState])
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val linearLayout = recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePage = linearLayout.findFirstVisibleItemPosition()
        val lastVisiblePage = linearLayout.findLastVisibleItemPosition()
        val screenWidth = recyclerView.context.resources.displayMetrics.widthPixels
        // Centering is measured against the display width, not the RecyclerView's own width.
        val settledCenterX = screenWidth / 2

        for (viewIndex in firstVisiblePage..lastVisiblePage) {
            val view = linearLayout.findViewByPosition(viewIndex) ?: continue
            val viewWidth = view.measuredWidth

            // Update the state of views that are at least partly on screen.
            val viewX = view.x
            val viewRight = (viewX + viewWidth)
            // Keeps views whose span overlaps 0 to screenWidth, touching edges included.
            val viewVisible = viewRight >= 0 && viewX <= screenWidth
            if (viewVisible) {
                val centerBuffer = (view.measuredWidth / 2f)
                pagePool[viewIndex - firstVisiblePage].apply {
                    index = viewIndex
                    this.view = view
                    viewCenterX = (viewX + (viewWidth / 2f)).toInt()
                    distanceToSettledPixels = (viewCenterX).minus(settledCenterX)
                    // Example: screen 1080 gives settled center 540; page width 800 gives buffer
                    // 400. Centered: (540+400)/(540+400)=1.0. Shifted 100px right: 1040/940≈1.11.
                    distanceToSettled = (viewCenterX + centerBuffer) / (settledCenterX + centerBuffer)
                }.run(visiblePages::add)
            }

            if (viewIndex == lastVisiblePage) {
                break
            }
        }

        externalListener.onVisiblePagesChanged(visiblePages)
        // The list handed to the listener is emptied once the call returns.
        visiblePages.clear()
    }
}
