/*
 * Displays cars as rows that show brand, model and registration, each with a checked or unchecked
 * radio image, and allows at most one selected row. Tapping a row clears every selection flag,
 * marks that item and rebinds the whole list. getSelectedItem returns the first marked item.
 * addItem and setItems change only the backing list and do not notify the RecyclerView, so callers
 * fill the adapter before attaching it or trigger a refresh themselves.
 */
package solroren.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.torbevio.CarData
import pl.lorletix.features.solroren.R

class CarListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter keeps the caller's InternalItem objects, not copies, so a selection made here is
     * visible through any other reference to the same item.
     */
    data class InternalItem(
        val car: CarData,
        var selected: Boolean = false
    )

    private val items = mutableListOf<InternalItem>()
    class CarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container = view.findViewById<ConstraintLayout>(R.id.container)
        val nameView = view.findViewById<TextView>(R.id.name)
        val radioChecked = view.findViewById<ImageView>(R.id.radioChecked)
        val radioUnchecked = view.findViewById<ImageView>(R.id.radioUnchecked)
    }

    /**
     * Provides single selection by resetting every flag first. Tapping row 2 after row 0 leaves
     * only row 2 selected, and notifyDataSetChanged rebinds every row so both radio images update.
     */
    private fun onItemClick(item: InternalItem, view: View) {
        clearSelection()
        item.selected = true
        notifyDataSetChanged()
    }

    private fun clearSelection() {
        items.forEach { it.selected = false }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val viewHolder = holder as CarViewHolder
        // Row text has the form "<brand> <model> (<registration>)".
        viewHolder.nameView.text = "${item.car.carBrand} ${item.car.carModel} (${item.car.vehicleRegistration})"
        viewHolder.radioChecked.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
        viewHolder.radioUnchecked.visibility = if (item.selected) View.INVISIBLE else View.VISIBLE
        // The listener captures the item bound at this moment, so a recycled holder gets a new
        // listener on each bind.
        viewHolder.container.setOnClickListener { onItemClick(item, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.carlist_item,
                parent,
                false
            )
        return CarViewHolder(view)
    }

    /**
     * Returns the adapter itself so calls can be chained.
     */
    fun addItem(value: InternalItem): CarListAdapter {
        items.add(value)
        return this
    }

    fun setItems(values: List<InternalItem>): CarListAdapter {
        items.clear()
        items.addAll(values)
        return this
    }

    fun clear() {
        items.clear()
    }

    /**
     * Returns null until a row has been tapped.
     */
    fun getSelectedItem(): InternalItem? {
        return items.firstOrNull { it.selected }
    }

    override fun getItemCount() = items.size
}
