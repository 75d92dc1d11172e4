/*
 * Lets the user reorder picture items by long-press drag, horizontally only, with swiping turned
 * off. Each drag step is forwarded to the PictureMoveListener as a pair of adapter positions, and
 * the listener applies it to its data. While an item is dragged, its container gets the pressed
 * tint and its delete icon is blanked. clearView restores the white tint and the bin icon once the
 * item is released.
 */
package pictures.touch

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import pl.jalmevio.features.sell.R

class PictureTouchCallback(val listener: PictureMoveListener): ItemTouchHelper.Callback() {
    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Called again each time the dragged item passes another one; returning true tells
        // ItemTouchHelper the move was applied.
        listener.onItemMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // ItemTouchHelper passes null when the selection ends, so there is nothing to restyle
        // then. Because of the cast, this helper may only be attached to lists whose holders are
        // PicturesViewHolder.
        if (viewHolder != null) {
            val holder = (viewHolder as PicturesAdapter.PicturesViewHolder).itemView
            val textView = holder.findViewById<RelativeLayout>(R.id.mainContainer)
            val deleteButton = holder.findViewById<ImageView>(R.id.deleteButton)

            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                textView.backgroundTintList = textView.context.getColorStateList(R.color.dashboard_widget_stroke_pressed)
                deleteButton.setImageDrawable(AppCompatResources.getDrawable(deleteButton.context, R.color.transparent))
            }
            getDefaultUIUtil().onSelected(deleteButton)
            getDefaultUIUtil().onSelected(textView)
        }
    }

    /**
     * Never reached, since getMovementFlags allows no swipe direction.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val holder = (viewHolder as PicturesAdapter.PicturesViewHolder).itemView
        val textView = holder.findViewById<RelativeLayout>(R.id.mainContainer)

        val deleteButton = holder.findViewById<ImageView>(R.id.deleteButton)
        textView.backgroundTintList = textView.context.getColorStateList(R.color.white)

        deleteButton.setImageDrawable(AppCompatResources.getDrawable(deleteButton.context, R.drawable.ic_bin))
        getDefaultUIUtil().clearView(deleteButton)
        getDefaultUIUtil().clearView(textView)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // START and END limit dragging to the horizontal axis; the zero swipe flags turn swiping
        // off.
        val dragFlags = ItemTouchHelper.START or ItemTouchHelper.END
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

}
