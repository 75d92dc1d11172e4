/*
 * Lists previous searches as clickable chips, each labelled with the description built from its
 * FiltersModel, and passes the chosen model to listener. The click handler is set once per holder
 * in onCreateViewHolder and finds the item from the chip's adapter position at click time, so a
 * recycled holder still reports the search it currently shows.
 */
package app.offers.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import offer.model.FiltersModel
import offer.model.buildDescription
import pl.lorletix.feature.talralio.R

class LastSearchAdapter(
    val items: List<FiltersModel>,
    val recycler: RecyclerView,
    val listener: LastSearchListener
) : RecyclerView.Adapter<LastSearchAdapter.LastSearchViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastSearchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_last_search,
            parent, false
        )
        val viewHolder = LastSearchViewHolder(view)
        // The chip itself is registered, so onItemClick asks the RecyclerView for the chip's own
        // position.
        viewHolder.chip.setOnClickListener(this::onItemClick)
        return viewHolder
    }

    override fun onBindViewHolder(holder: LastSearchViewHolder, position: Int) {
        val filtersModel = items[position]
        holder.chip.text = filtersModel.buildDescription(context = holder.itemView.context)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class LastSearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val chip = view.findViewById<Chip>(R.id.chipLastSearch)
    }

    interface LastSearchListener {
        fun onLastSearchSelected(model: FiltersModel)
    }

    private fun onItemClick(view: View) {
        val index = recycler.getChildAdapterPosition(view)
        // Clicks are dropped when the position is -1 (RecyclerView.NO_POSITION), for example while
        // the row is being removed.
        if (index > -1)
            listener.onLastSearchSelected(items[index])
    }
}
