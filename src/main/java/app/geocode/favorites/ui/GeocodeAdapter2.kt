/*
 * Renders each WaypointsGeocode as a row of item_fav_geocode, showing its name and an optional
 * description line, and sends taps to the supplied callback. The items list is public and its
 * owner changes it directly, so the owner must notify the adapter after each change.
 */
package app.geocode.favorites.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.pelnodex.mobi.android.core.R

class GeocodeAdapter2(
    val items: MutableList<WaypointsGeocode>,
    private val clickListener: (WaypointsGeocode) -> Unit) : RecyclerView.Adapter<GeocodeAdapter2.GeocodeViewHolder>()
{
    class GeocodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemContainer: View = itemView.findViewById<RelativeLayout>(R.id.itemContainer)
        val mainText: TextView = itemView.findViewById(R.id.geocodeMainText)
        val descriptionText: TextView = itemView.findViewById(R.id.geocodeDescriptionText)
    }
    override fun getItemCount(): Int {
        return items.size
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeocodeViewHolder {
        val viewInflated = LayoutInflater.from(parent.context).inflate(R.layout.item_fav_geocode, parent, false)
        val holder = GeocodeViewHolder(viewInflated)
        // The listener is set once per holder. The position is read only at tap time, so a
        // recycled holder always reports its current item.
        holder.itemContainer.setOnClickListener { onItemClicked(holder, it) }
        return holder
    }

    private fun onItemClicked(holder: GeocodeViewHolder, view: View) {
        // adapterPosition is -1 while a layout change is pending, so getOrNull yields null and the
        // tap is ignored.
        items.getOrNull(holder.adapterPosition)?.let {
            clickListener.invoke(it)
        }
    }

    override fun onBindViewHolder(holder: GeocodeViewHolder, position: Int) {
        val item = items.get(position)
        holder.mainText.text = item.name
        // Description parts are joined with ", ". A blank result hides the view with GONE so the
        // row collapses.
        val description = item.getDescription(separator = ", ")

        if (description.isNotBlank()) {
            holder.descriptionText.text = description
            // Setting VISIBLE again is needed because a recycled holder may still be GONE from an
            // earlier item.
            holder.descriptionText.visibility = View.VISIBLE
        } else {
            holder.descriptionText.visibility = View.GONE
        }
    }
}
