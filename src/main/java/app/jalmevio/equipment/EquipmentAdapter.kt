/*
 * Shows one category's equipment as a checkable list and keeps the set of checked elements.
 * updateItems replaces the rows and the checked set, then reports the whole set through
 * onSelectionChanged. Each later checkbox toggle edits that same set and reports it through
 * onCategorySelectionChanged, with the category taken from the first item.
 */
package app.jalmevio.equipment

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.HashSet
import pl.jalmevio.features.sell.R
import pl.lorletix.features.jalmevio.model.EquipmentElement
import pl.lorletix.libraries.utils.kotlin.resolveColor

class EquipmentAdapter(
        val listener: SelectionListener
) : RecyclerView.Adapter<EquipmentAdapter.EquipmentViewHolder>() {

    private var items: List<EquipmentElement> = emptyList()
    private var categoryId: Int? = null

    /**
     * Assigned only in updateItems. No row is bound before that, because getItemCount is zero
     * while items is empty, so the read in bind always comes after assignment.
     */
    private lateinit var checkedItems: HashSet<EquipmentElement>

    fun updateItems(items: List<EquipmentElement>, entryAddedItems: List<EquipmentElement> = emptyList()) {
        this.items = items
        // The list must not be empty, since first() throws on an empty list. Every row is treated
        // as belonging to this one group id.
        this.categoryId = items.first().groupId
        this.checkedItems = entryAddedItems.toHashSet()
        notifyDataSetChanged()
        listener.onSelectionChanged(checkedItems)
    }

    inner class EquipmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: EquipmentElement, isEven: Boolean) {
            itemView.findViewById<TextView>(R.id.equipmentName).text = item.name

            // Rows at positions 1, 3, 5 and so on get the tint. The else branch clears a tint left
            // over from the row this view showed before.
            if (isEven) {
                itemView.backgroundTintList = ColorStateList.valueOf(resolveColor(R.color.white_three))
            } else {
                itemView.backgroundTintList = null
            }
            // a recycled view still carries the listener of its previous item
            itemView.findViewById<CheckBox>(R.id.equipmentCB).setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.equipmentCB).isChecked = checkedItems.contains(item)
            bindListeners(item)
        }

        private fun bindListeners(item: EquipmentElement) {
            // A tap anywhere on the row flips the checkbox, which fires the checked listener below
            // rather than editing the set here.
            itemView.setOnClickListener { itemView.findViewById<CheckBox>(R.id.equipmentCB).let { it.isChecked = !it.isChecked } }
            itemView.findViewById<CheckBox>(R.id.equipmentCB).setOnCheckedChangeListener { buttonView, isChecked ->
                checkedItems.apply {
                    if (isChecked) add(item)
                    else remove(item)
                }.apply {
                    // The listener receives the adapter's own set, not a copy, so later toggles
                    // change what it already holds.
                    listener.onCategorySelectionChanged(this, categoryId!!)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
        if (!items.isEmpty()) {
            holder.bind(items[position], position % 2 == 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder =
            EquipmentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_equipment_record, parent, false))

    override fun getItemCount(): Int= items.size

    interface SelectionListener {
        fun onCategorySelectionChanged(checkedItems: HashSet<EquipmentElement>, categoryID: Int)

        fun onSelectionChanged(checkedItems: HashSet<EquipmentElement>)
    }
}
