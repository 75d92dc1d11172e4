/*
 * Shows one button per ServiceCategory with a title, an icon and, only for SOLROREN, a badge. A
 * single click listener is attached to each inflated item view. It maps the clicked view back to
 * its position through the RecyclerView and hands the matching category to OnSearchTypeListener.
 */
package app.geocode.favorites.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.roadservice.model.ServiceCategory
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.core.R

class SearchButtonAdapter(
        val items: List<ServiceCategory>,
        val recyclerView: RecyclerView,
        val callback: OnSearchTypeListener
): RecyclerView.Adapter<SearchButtonAdapter.SearchButtonViewHolder>() {



    class SearchButtonViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val button = view.findViewById<CardView>(R.id.button)
        val buttonImage = view.findViewById<ImageView>(R.id.buttonImage)
        val buttonText = view.findViewById<TextView>(R.id.buttonText)
        val badgeText = view.findViewById<TextView>(R.id.badgeText)
    }

    /**
     * All rows share this listener, which gets the position from
     * recyclerView.getChildAdapterPosition. It therefore works only for views that are direct
     * children of that RecyclerView, and the item roots set in onCreateViewHolder are such
     * children.
     */
    private val clickListener = View.OnClickListener { view ->
        view?.run {
            val adapterPosition = recyclerView.getChildAdapterPosition(view)
            val category = items[adapterPosition]
            callback.onTypeSelected(category)
        }
    }

    override fun onBindViewHolder(holder: SearchButtonViewHolder, position: Int) {
        with(holder) {
            val item = items[position]
            holder.buttonText.text = recyclerView.context.getString(item.titleResId)
            holder.buttonImage.setImageResource(
                    when(item) {
                        ServiceCategory.RESTAURANT -> R.drawable.ic_restaurant
                        ServiceCategory.WORKSHOP -> R.drawable.ic_search_workshop
                        ServiceCategory.PETROL_STATION -> R.drawable.ic_petrol_station
                        ServiceCategory.TECHNICAL_CONTROL_STATION -> R.drawable.ic_menu_technical_control_station
                        ServiceCategory.SOLROREN -> R.drawable.ic_solroren_icon_black
                    }
            )
            // Set on every bind so that a reused holder does not keep the badge of a SOLROREN
            // row.
            badgeText.setVisible(item == ServiceCategory.SOLROREN)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchButtonAdapter.SearchButtonViewHolder {
        return LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_search_geocode_button, parent, false)
                .let {
                    // The listener goes on the inflated root, which becomes the holder's itemView,
                    // so getChildAdapterPosition receives a direct child of the RecyclerView.
                    it.setOnClickListener(clickListener)
                    SearchButtonViewHolder(it)
                }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnSearchTypeListener {
        fun onTypeSelected(type: ServiceCategory)
    }

}
