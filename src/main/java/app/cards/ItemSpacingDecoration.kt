/*
 * Adds 14dp of horizontal space before the first item and after the last item of a RecyclerView,
 * and no offset to any other item.
 */
package app.cards

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.intDpToPx

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val index = parent.getChildAdapterPosition(view)

        // With a single item, index 0 is both first and last, so that item gets 14dp on both
        // sides.
        outRect.set(
            if (isFirstItem(index)) intDpToPx(14) else 0,
            0,
            if (isLastItem(index, parent) == true) intDpToPx(14) else 0,
            0
        )
    }

    private fun isFirstItem(index: Int): Boolean {
        return index == 0
    }

    private fun isLastItem(index: Int, parent: RecyclerView): Boolean {
        val adapter = parent.adapter!!
        return index == adapter.itemCount - 1
    }
}
