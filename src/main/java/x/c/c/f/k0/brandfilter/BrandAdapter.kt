/*
 * Shows each fuel type as a checkbox row in a RecyclerView and keeps the checked rows as a list of
 * adapter positions. A single listener, attached to each holder when it is created, maps a toggled
 * checkbox back to its row position through the RecyclerView and updates that list. Binding sets
 * each checkbox from the same list. Callers read or replace the list to load and save the choice.
 */
package x.c.c.f.k0.brandfilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import offer.model.FuelType2
import pl.lorletix.feature.talralio.R

class BrandAdapter(
    private val items : List<FuelType2>,
    private val recyclerView: RecyclerView,
) : RecyclerView.Adapter<BrandAdapter.CheckBoxViewHolder>() {

    /**
     * Holds row positions, not items. Callers may clear, fill or replace this list, and binding
     * reads it directly, so a change only shows after a rebind.
     */
    private var selected = mutableListOf<Int>()

    class CheckBoxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox = itemView.findViewById<CheckBox>(R.id.checkboxChoice)
    }

    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        onItemChecked(buttonView, isChecked)
    }

    fun getItems() : List<FuelType2> = items

    fun getRecyclerView() : RecyclerView = recyclerView

    fun getSelected() : MutableList<Int> {
        return selected
    }

    fun setSelected(itemIndices: MutableList<Int>) {
        selected = itemIndices
    }

    private fun onItemChecked(button: View, isChecked: Boolean) {
        // The checkbox must be a direct child of the row root, because getChildAdapterPosition
        // only accepts direct children of the RecyclerView.
        val view = button.parent as View
        val selectedPosition = recyclerView.getChildAdapterPosition(view)
        if (isChecked && selectedPosition != RecyclerView.NO_POSITION) {
            selected.add(selectedPosition)
        } else {
            // Unchecking, or a row without a position, removes by value: unchecking row 3 drops
            // the entry 3 wherever it sits in the list.
            selected.remove(selectedPosition)
        }
    }

    override fun onBindViewHolder(holder: CheckBoxViewHolder, position: Int) {
        val item = items.get(position)
        // The checked state comes only from the selection list, so a recycled holder does not keep
        // the previous row's tick.
        holder.checkBox.isChecked = selected.contains(position)
        holder.checkBox.text = holder.itemView.context.getText(item.stringRes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckBoxViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.item_checkbox_choice, parent, false)
        val holder = CheckBoxViewHolder(itemView)
        holder.checkBox.setOnCheckedChangeListener(checkedChangeListener)
        return holder
    }

    override fun getItemCount(): Int = items.size
}
