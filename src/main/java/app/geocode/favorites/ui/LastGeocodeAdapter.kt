/*
 * Binds geocode entries into rows that show the display name, an optional comma-joined description
 * and a short relative age such as "5 min.". Taps and long presses resolve the row's current
 * position and pass that entry to the two callbacks. The items list is public and mutable, so a
 * caller that changes it must also notify the adapter.
 */
package app.geocode.favorites.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.Clock2
import app.time.milliseconds
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.pelnodex.mobi.android.core.R

class LastGeocodeAdapter(
        val items: MutableList<WaypointsGeocode>,
        val clickListener: (WaypointsGeocode) -> Unit,
        val longClickListener: (WaypointsGeocode) -> Unit
): RecyclerView.Adapter<LastGeocodeAdapter.LastGeocodeViewHolder>() {

    private fun formatTimestamp(timestamp: Long): String? {
        // Timestamps under 1000 give null, which onBindViewHolder shows as empty text.
        if (timestamp < 1000L) return null
        val timestampTime = (Clock2.getServerTime() - timestamp).milliseconds()

        // Picks the first unit whose count stays below its limit (60 s, 60 min, 24 h) and
        // otherwise uses days. If seconds counts all elapsed seconds, an age of 90 000 ms fails
        // the first check with 90 and gives "1 min.".
        if (timestampTime.seconds < 60) {
            return "${timestampTime.seconds} s."
        } else if (timestampTime.minutes < 60) {
            return "${timestampTime.minutes} min."
        } else if (timestampTime.hours < 24) {
            return "${timestampTime.hours} godz."
        } else {
            return "${timestampTime.days} d."
        }
    }

    class LastGeocodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mainText = view.findViewById<TextView>(R.id.geocodeMainText)
        val descriptionText = view.findViewById<TextView>(R.id.geocodeDescriptionText)
        val timestampText = view.findViewById<TextView>(R.id.timestampText)
    }


    override fun onBindViewHolder(holder: LastGeocodeViewHolder, position: Int) {
        holder.run {
            val waypointGeocode = items[position]
            mainText.text = waypointGeocode.getDisplayName()
            with(waypointGeocode.getDescription(separator = ", ")) {
                // Visibility is set in both branches so that a reused holder does not keep a
                // previous row's description.
                if (isNotBlank()) {
                    descriptionText.text = this
                    descriptionText.visibility = View.VISIBLE
                } else {
                    descriptionText.visibility = View.GONE
                }
            }
            timestampText.text = formatTimestamp(waypointGeocode.timestamp) ?: ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastGeocodeAdapter.LastGeocodeViewHolder {
        return LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_last_geocode, parent, false)
                .let { LastGeocodeViewHolder(it) }
                .apply {
                    // A holder that is being removed or is not yet laid out has NO_POSITION, so
                    // its clicks are ignored instead of indexing the list with -1.
                    itemView.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) clickListener(items[adapterPosition]) }
                    itemView.setOnLongClickListener {
                        if (adapterPosition != RecyclerView.NO_POSITION) longClickListener(items[adapterPosition])
                        // Returning true consumes the long press, so it is not also handled as a
                        // click.
                        true
                    }
                }
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
