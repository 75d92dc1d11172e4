/*
 * Binds a route's ordered geocodes into at most three rows: the start, one middle row and the
 * destination. When there are exactly three geocodes, the middle row shows the single intermediate
 * stop. When there are more, it shows how many stops lie in between. Taps are not handled here but
 * forwarded to a WayPointsListener. The RecyclerView reference is kept only to turn a tapped clear
 * button back into an adapter position.
 */
package navi.waypoints

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_waypoint.view.*
import pl.lorletix.libraries.events.adapters.IGeocode
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * The items list is read on every bind and never copied here, so whoever mutates it must call
 * notifyDataSetChanged for the rows to follow.
 */
class WayPointsAdapter(
    val items: List<IGeocode>,
    val listener: WayPointsListener,
    val recycler: RecyclerView
) : RecyclerView.Adapter<WayPointsAdapter.WayPointViewHolder>() {

    /**
     * Each row is first reset to all extras hidden because holders are recycled between positions,
     * and each branch below turns on only what its row needs. Click listeners are also set anew on
     * every bind so a reused holder never keeps the previous row's action.
     */
    override fun onBindViewHolder(holder: WayPointViewHolder, position: Int) {
        val context = holder.wayPointText.context
        holder.topDots.setVisible(false)
        holder.bottomDots.setVisible(false)
        holder.clearButton.setVisible(false)
        holder.backButton.setVisible(false)
        holder.addWayPointButton.setVisible(false)
        holder.wayPointImageView.setVisible(false)
        holder.waypointNumberText.setVisible(false)

        holder.addWayPointButton.setOnClickListener {
            listener.addWayPoint()
        }

        holder.backButton.setOnClickListener {
            listener.close()
        }

        holder.clearButton.setOnClickListener {
            // The clear button sits inside the row, so its parent is the recycler's child
            val index =
                recycler.getChildAdapterPosition(it.parent as View)
            // Only the middle row of a three-item list shows this button, so the index resolves to
            // 1 there and removes the single intermediate stop.
            listener.removeWayPoint(items[index])
        }

        // Position 0 is always the start; with one geocode itemCount is 1 and only this branch
        // runs, with two geocodes position 1 falls to the destination branch.
        if (position == 0) {
            val geocode = items.first()
            holder.bottomDots.setVisible(true)
            holder.addWayPointButton.setVisible(true)
            holder.backButton.setVisible(true)
            holder.wayPointImageView.setVisible(true)
            holder.wayPointImageView.setImageResource(R.drawable.circle_start_point)
            // A start point that is not custom shows the current-location label instead of its own
            // title.
            holder.wayPointText.text = if (geocode.isCustomStartPoint) {
                geocode.getTitle()
            } else {
                context.getString(R.string.your_location)
            }
            holder.waypointLayout.setOnClickListener {
                listener.editWayPoint(geocode, 0)
            }
        } else if (position == itemCount - 1) {
            val geocode = items.last()
            holder.topDots.setVisible(true)
            holder.wayPointImageView.setVisible(true)
            holder.wayPointImageView.setImageResource(R.drawable.ic_meta)
            holder.wayPointText.text = geocode.getTitle()
            holder.waypointLayout.setOnClickListener {
                listener.editWayPoint(geocode, items.size - 1)
            }
        } else if (items.size == 3) {
            val geocode = items[position]
            holder.bottomDots.setVisible(true)
            holder.topDots.setVisible(true)
            holder.clearButton.setVisible(true)
            holder.waypointNumberText.setVisible(true)
            holder.waypointNumberText.text = "A"


            holder.wayPointText.text = geocode.getTitle()
            // A middle-row tap requests the route rather than opening the editor.
            holder.waypointLayout.setOnClickListener {
                listener.applyWayPoints()
            }
        } else {
            holder.bottomDots.setVisible(true)
            holder.topDots.setVisible(true)
            holder.waypointNumberText.setVisible(true)
            holder.waypointNumberText.text = ""


            holder.wayPointText.text = "${items.size - 2} przystanki"
            holder.waypointLayout.setOnClickListener {
                listener.applyWayPoints()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WayPointViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_waypoint, parent, false)
        return WayPointViewHolder(view)
    }

    // Start, one middle row (single stop or stop count) and destination at most
    override fun getItemCount(): Int {
        return items.size.coerceAtMost(3)
    }


    /**
     * Looks up the row's child views once per inflated layout so binding reuses them.
     */
    class WayPointViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val backButton: ImageView = itemView.backButton
        val wayPointImageView: ImageView = itemView.waypointImage
        val wayPointText: TextView = itemView.wayPointText
        val waypointNumberText: TextView = itemView.waypointNumberText
        val addWayPointButton: ImageView = itemView.addWayPointButton
        val clearButton: ImageView = itemView.clearButton
        val waypointLayout: View = itemView.waypointLayout
        val topDots: View = itemView.topDots
        val bottomDots: View = itemView.bottomDots
    }
}
