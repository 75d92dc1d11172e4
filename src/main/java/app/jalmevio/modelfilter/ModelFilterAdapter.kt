/*
 * Shows a checkbox list of models in a RecyclerView and tracks checked rows by adapter position.
 * One shared click listener toggles a position in selectedPositions and rebinds that row, so each
 * checkbox state is derived from the list rather than kept in the view.
 */
package app.jalmevio.modelfilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.feature.talralio.R
import pl.lorletix.features.jalmevio.model.Model

class ModelFilterAdapter(
    val models: List<Model>,
    val recycler: RecyclerView,
) : RecyclerView.Adapter<ModelFilterAdapter.ModelViewHolder>() {
    /**
     * Holds indexes into models; an owner that clears or refills it must notify the adapter so
     * rows rebind.
     */
    val selectedPositions = mutableListOf<Int>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ModelViewHolder {
        return ModelViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_model_filter, parent, false),
        ).also {
            // Every holder gets the same listener, which resolves the row through the recycler
            // passed in, so that recycler must be the one showing this adapter.
            it.clickableItem.setOnClickListener(itemClickListener)
        }
    }

    override fun onBindViewHolder(
        holder: ModelViewHolder,
        position: Int,
    ) = holder.run {
        val model = models[position]
        text.text = if (model.isEmpty()) "Wszystkie" else model.modelName
        // Recomputed on each bind so a recycled view never keeps another row's tick.
        checkBox.isChecked = position in selectedPositions
    }

    override fun getItemCount() = models.size

    val itemClickListener =
        View.OnClickListener { view ->
            val position = recycler.getChildAdapterPosition(view as View)
            if (position in selectedPositions) {
                selectedPositions.remove(position)
            } else {
                selectedPositions.add(position)
            }
            notifyItemChanged(position)
        }

    inner class ModelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text = itemView.findViewById<TextView>(R.id.filterChoiceText)
        val clickableItem = itemView.findViewById<View>(R.id.clickableItem)
        val checkBox = itemView.findViewById<CheckBox>(R.id.modelCheckbox)
    }
}
