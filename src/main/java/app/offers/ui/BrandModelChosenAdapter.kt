/*
 * Lists the chosen brand and model filters, with a remove button on each row. One click listener
 * serves every row: it turns the clicked button back into an adapter position and reports the item
 * and position to OnFilterRemovedListener. The adapter never changes items itself, so removing the
 * item and notifying the view are left to the listener.
 */
package app.offers.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import offer.model.BrandsModelFilter
import pl.lorletix.feature.talralio.R

class BrandModelChosenAdapter(
    val items: List<BrandsModelFilter>,
    val recycler: RecyclerView,
    val listener: OnFilterRemovedListener
) : RecyclerView.Adapter<BrandModelChosenAdapter.ViewHolder>() {

    /**
     * Created once per adapter and attached to each holder in onCreateViewHolder, so rebinding a
     * row adds no new listener.
     */
    val clickListener = View.OnClickListener { handleItemClick(it) }

    private fun handleItemClick(view: View) {
        // The clicked remove button sits inside the item view, so its parent gives the adapter position
        val position = recycler.getChildAdapterPosition(view.parent as View)
        listener.onFilterRemoved(items[position], position)
    }

    interface OnFilterRemovedListener {
        fun onFilterRemoved(filter: BrandsModelFilter, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_brand_model_chosen, parent, false)
        return ViewHolder(view).also {
            it.removeButton.setOnClickListener(clickListener)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val currentItem = items[position]
        // A non-blank modelName is shown as it is. A blank one shows "Wszystkie" for modelId -1 or
        // -2 and nothing for any other id. For example, brandName X with modelId -2 gives "X
        // Wszystkie", and with modelId 7 it gives "X " with a trailing space.
        holder.brandModelText.text = "${currentItem.brandName} ${
            if (currentItem.modelName.isNullOrBlank()) {
                when (currentItem.modelId) {
                    -2 -> {
                        "Wszystkie"
                    }
                    -1 -> {
                        "Wszystkie"
                    }
                    else -> {
                        ""
                    }
                }
            } else currentItem.modelName
        }"
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val removeButton: View = view.findViewById(R.id.removeButton)
        val brandModelText: TextView = view.findViewById(R.id.brandModelText)
    }
}
