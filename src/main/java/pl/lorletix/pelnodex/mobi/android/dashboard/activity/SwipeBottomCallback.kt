/*
 * Lets the user dismiss a bottom banner by swiping it left; no drag directions are set, and onMove
 * refuses every move. The swiped item is removed from the list's BannerAdapter, and the whole list
 * is redrawn.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.activity

import android.annotation.SuppressLint
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.banner.BannerAdapter

class SwipeBottomCallback(
    private val view: RecyclerView
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    @SuppressLint("NotifyDataSetChanged")
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The item's index within this adapter, read before the item is removed.
        val dismissedPosition = viewHolder.bindingAdapterPosition
        (view.adapter as BannerAdapter).removeAt(dismissedPosition, true)
        (view.adapter as BannerAdapter).notifyDataSetChanged()
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }
}
