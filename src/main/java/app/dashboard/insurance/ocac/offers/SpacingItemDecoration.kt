/*
 * Adds spacing around RecyclerView items. The first item gets topFirst above it, later items get
 * middle above them, the last item gets bottomLast below it, and every item gets side on its left
 * and right. With a single item, that item gets both topFirst and bottomLast.
 */
package app.dashboard.insurance.ocac.offers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val topFirst: Int,
    private val bottomLast: Int,
    private val side: Int,
    private val middle: Int) : RecyclerView.ItemDecoration() {

    constructor(
        all: Int
    ) : this(topFirst = all, bottomLast = all, side = all, middle = all)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)
        parent.adapter?.let { adapter ->
            if (itemPosition == 0) {
                outRect.top = topFirst
            }
            if (itemPosition == adapter.itemCount - 1) {
                outRect.bottom = bottomLast
            }
            // For positions 1 and up, middle replaces the top offset. A view whose adapter
            // position is NO_POSITION (-1) only gets the side offsets.
            if (itemPosition >= 1 && itemPosition < adapter.itemCount) {
                outRect.top = middle
            }

            outRect.left = side
            outRect.right = side
        }
    }
}
