package app.geocode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.jalmevio.libraries.geocode.R

/**
 * Lists found places by title and address. The list is the caller's own; it changes it and then
 * calls notifyDataSetChanged. A tap hands the place at the tapped row to the listener.
 */
class PlacesAdapter(
    private val places: ArrayList<Place>,
    private val recycler: RecyclerView,
    private val listener: PlaceSelectListener
) : RecyclerView.Adapter<PlacesAdapter.PlaceViewHolder>() {

    interface PlaceSelectListener {
        fun onPlaceSelected(place: Place)
    }

    class PlaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.placeTitleText)
        val addressText: TextView = view.findViewById(R.id.placeAddressText)
    }

    private val clickListener = View.OnClickListener { view ->
        places.getOrNull(recycler.getChildAdapterPosition(view))?.let { listener.onPlaceSelected(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder =
        LayoutInflater.from(parent.context).inflate(R.layout.item_place, parent, false).apply {
            setOnClickListener(clickListener)
        }.let { PlaceViewHolder(it) }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val place = places[position]
        holder.titleText.text = place.getTitle()
        holder.addressText.text = place.formatLocation()
    }

    override fun getItemCount(): Int = places.size
}
