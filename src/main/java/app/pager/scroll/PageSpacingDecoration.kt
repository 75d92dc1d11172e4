package app.pager.scroll

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.intDpToPx
import androidx.annotation.Px

/**
 * Adds [borderOffset] to the left of the first page and the right of the last page, and
 * [standardOffset] to the left of every other page.
 */
open class PageSpacingDecoration(
        @param:Px val borderOffset: Int,
        @param:Px val standardOffset: Int) : RecyclerView.ItemDecoration() {

    private fun isFirstItem(index: Int) = index == 0

    /**
     * Reads the adapter count on every call, so it follows inserts and removals.
     */
    private fun isLastItem(index: Int, recyclerView: RecyclerView) = index == recyclerView.adapter!!.itemCount - 1

    override fun getItemOffsets(outRect: Rect,
                   view: View,
                   recyclerView: RecyclerView,
                   state: RecyclerView.State) {

        val index = recyclerView.getChildAdapterPosition(view)
        val isFirst = isFirstItem(index)
        val isLast = isLastItem(index, recyclerView)

        // The outer edges get the border offset and pages between get the standard offset. A
        // single-item list is both first and last and gets both sides.
        outRect.set(if (isFirst) borderOffset else standardOffset, 0, if (isLast) borderOffset else 0, 0)
    }
}
