/*
 * Turns RecyclerView gestures into calls on a Listener. A vertical drag reports the old and new
 * adapter positions, and a horizontal swipe reports the swiped position. While a swipe is in
 * progress the row fades as it moves, and clearView restores full opacity when the gesture ends.
 * Long-press dragging is disabled, so a drag can only begin when code calls startDrag on the
 * ItemTouchHelper that wraps this callback.
 */
package app.waypoint.editor.ui

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

public class WaypointTouchCallback(private val listener: Listener):ItemTouchHelper.Callback(){
	override fun onMove(
		recyclerView: RecyclerView,
		viewHolder: RecyclerView.ViewHolder,
		target: RecyclerView.ViewHolder
	): Boolean {
		listener.onItemMoved(viewHolder.adapterPosition, target.adapterPosition)
		// Returning true tells ItemTouchHelper the move was accepted, whatever the listener did
		// with it.
		return true
	}

	override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
		listener.onItemSwiped(viewHolder.adapterPosition)
	}

	override fun getMovementFlags(
		recyclerView: RecyclerView,
		viewHolder: RecyclerView.ViewHolder
	): Int {
		val dragFlag = ItemTouchHelper.UP or ItemTouchHelper.DOWN
		val swipeFlag = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
		return makeMovementFlags(dragFlag, swipeFlag)
	}
	override fun onChildDraw(
		c: Canvas,
		recyclerView: RecyclerView,
		viewHolder: RecyclerView.ViewHolder,
		dX: Float,
		dY: Float,
		actionState: Int,
		isCurrentlyActive: Boolean
	) {
		if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
			// Fade out the view as it is swiped out of the parent's bounds
			val alpha = 1 - Math.abs(dX) / recyclerView.width
			viewHolder.itemView.alpha = alpha
		}
		super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
	}
	override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
		// The holder's view is reused, so a partial fade would otherwise carry over to the next
		// item bound to it.
		viewHolder.itemView.alpha = 1f
		super.clearView(recyclerView, viewHolder)
	}
	interface Listener {
		fun onItemMoved(oldPosition:Int, newPosition:Int)
		fun onItemSwiped(position: Int)
	}
	override fun isLongPressDragEnabled(): Boolean = false
}
