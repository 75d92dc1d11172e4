/*
 * Shows an editable list of IGeocode waypoints, each row lettered by its position and joined to
 * its neighbours by dot connectors. Users reorder rows by dragging a handle and remove them by
 * swiping or tapping a clear button. The WaypointTouchCallback.Listener methods change the shared
 * items list in place, then notify the RecyclerView. Because letters and dots depend on position,
 * affected rows are rebound after each change, and WaypointRemovedListener is told after every
 * removal. setTouchHelper must be called before any row is touched.
 */
package app.waypoint.editor.ui

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util4.setVisibleOrGone
import androidx.recyclerview.widget.ItemTouchHelper
import pl.lorletix.libraries.events.adapters.IGeocode
import pl.lorletix.pelnodex.mobi.android.core.R

class WaypointEditAdapter(
        val items: MutableList<IGeocode>,
        val recycler: RecyclerView,
        val listener: WaypointRemovedListener)
    : RecyclerView.Adapter<WaypointEditAdapter.WaypointEditViewHolder>(), WaypointTouchCallback.Listener {

    /**
     * Called after a row has already been taken out of items, so the receiver sees the shortened
     * list.
     */
    interface WaypointRemovedListener {
        fun onWaypointRemoved()
    }

    /**
     * Row labels by position: position 0 shows A and position 2 shows C; they cover positions 0
     * through 25.
     */
    val letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()

    /**
     * Reading this before setTouchHelper has run throws UninitializedPropertyAccessException,
     * which happens on the first touch of a row.
     */
    private lateinit var touchHelper: ItemTouchHelper

    private var orderChanged = false

    fun setTouchHelper(touchHelper: ItemTouchHelper) {
        this.touchHelper = touchHelper
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // Remove then insert at toPosition: moving 0 to 2 in [A, B, C] gives [B, C, A].
        val item = items[fromPosition]
        items.removeAt(fromPosition)
        items.add(toPosition, item)
        notifyItemMoved(fromPosition, toPosition)

        orderChanged = true

        // Rebind the first two rows and both rows of the move so their letters and dots match the new order
        recycler.post {
            // Posting waits until the move has been laid out. distinct() keeps a row from being
            // rebound twice when positions overlap.
            listOf(0, 1, fromPosition, toPosition).distinct().forEach { pos ->
                (recycler.findViewHolderForAdapterPosition(pos) as? WaypointEditViewHolder)?.let { onBindViewHolder(it, pos) }
            }
        }
    }

    override fun onItemSwiped(position: Int) {
        items.removeAt(position)
        // Rebinds every row so letters and first/last dots are recomputed for the shorter list.
        notifyDataSetChanged()
        listener.onWaypointRemoved()
    }

    override fun onBindViewHolder(holder: WaypointEditViewHolder, position: Int) {
        val item = items[position]

        // Returning true consumes the touch, so pressing the handle starts a drag only.
        holder.dragHandle.setOnTouchListener { v, event ->
            when(event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchHelper.startDrag(holder)
                }
            }
            return@setOnTouchListener true
        }

        holder.itemView.setOnTouchListener { v, event ->
            when(event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchHelper.startSwipe(holder)
                }
            }
            // Returning false leaves the touch unconsumed, so the row's other handling still gets
            // the event.
            return@setOnTouchListener false
        }

        // Blank subtitles fall back to the title.
        holder.waypointText.text = item.getSubtitle(false, ", ").ifBlank { item.getTitle() }
        holder.numberText.text = letters[position].toString()

        holder.clearButton.setOnClickListener {
            // Looks up the position at click time from the button's parent row, since the bound
            // position may be stale after moves.
            val root = it.parent as View
            val position = recycler.getChildAdapterPosition(root)

            onItemSwiped(position)
        }

        // First row shows only bottom dots, last only top, middle both. With three rows: 0 bottom,
        // 1 both, 2 top. A single row takes the first branch.
        if(position == 0) {
            holder.topDots.setVisibleOrGone(false)
            holder.bottomDots.setVisibleOrGone(true)
        } else {
            if(position < itemCount - 1) {
                holder.topDots.setVisibleOrGone(true)
                holder.bottomDots.setVisibleOrGone(true)
            } else {
                holder.topDots.setVisibleOrGone(true)
                holder.bottomDots.setVisibleOrGone(false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaypointEditViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_edit_waypoint, parent, false)
        return WaypointEditViewHolder(root)

    }

    override fun getItemCount() = items.size

    /**
     * Finds each child view once per inflated row, so binding does no lookups.
     */
    class WaypointEditViewHolder(root: View) : RecyclerView.ViewHolder(root) {

        val numberText = itemView.findViewById<TextView>(R.id.waypointNumberText)
        val waypointText = itemView.findViewById<TextView>(R.id.wayPointText)
        val clearButton = itemView.findViewById<ImageView>(R.id.clearButton)
        val dragHandle = itemView.findViewById<View>(R.id.dragImage)

        val topDots = itemView.findViewById<View>(R.id.topDots)
        val bottomDots = itemView.findViewById<View>(R.id.bottomDots)

    }

}
