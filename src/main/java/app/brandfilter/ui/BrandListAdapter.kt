/*
 * RecyclerView adapter that lists brands and records which row positions are selected. Every row
 * shares one click listener. It gets the row's adapter position from the RecyclerView passed in,
 * updates selectedPositions, then passes that row's Brand to the listener, which reads
 * selectedPositions during the callback.
 */
package app.brandfilter.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.feature.talralio.R
import pl.lorletix.features.jalmevio.model.Brand

class BrandListAdapter(
    val items: List<Brand>,
    val recyclerView: RecyclerView,
    val listener: OnBrandSelectedListener
) :
    RecyclerView.Adapter<BrandListAdapter.BrandViewHolder>() {

    /**
     * Positions are kept in click order, and the owner maps them back to items.
     */
    val selectedPositions = mutableListOf<Int>()

    class BrandViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val brandText: TextView = itemView.findViewById(R.id.brandText)
    }

    // Toggles the clicked position; selecting position 0 clears every other selection
    private val clickListener = View.OnClickListener {
        val position = recyclerView.getChildAdapterPosition(it)
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        // Example: with [3, 5] selected, tapping row 0 gives [3, 5, 0], which is reduced to [0].
        // Tapping other rows later does not remove 0.
        if (position == 0 && selectedPositions.contains(0)) {
            selectedPositions.removeAll(selectedPositions)
            selectedPositions.add(0)
        }
        listener.onBrandSelected(items[position])
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        // Brands with a blank name are shown with the filter_all_choice string.
        holder.brandText.text = items[position].brandName.ifBlank {
            holder.itemView.resources.getString(R.string.filter_all_choice)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_brand, parent, false)
        return BrandViewHolder(view).apply {
            // The same listener instance is shared by every view holder, so it finds the position
            // from the clicked view.
            itemView.setOnClickListener(clickListener)
        }
    }

    interface OnBrandSelectedListener {
        fun onBrandSelected(brand: Brand)
    }
}
