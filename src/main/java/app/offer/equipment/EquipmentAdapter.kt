/*
 * Shows a list of equipment labels in a RecyclerView, one row per tag. Each tag is used as the key
 * into the labels held by EquipmentNames.
 */
package app.offer.equipment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.feature.talralio.R

class EquipmentAdapter(val equipmentTags : List<Int>) :
    RecyclerView.Adapter<EquipmentAdapter.EquipmentViewHolder>() {

    /**
     * A single instance is kept for the adapter's lifetime and shared by every bind.
     */
    private val equipmentNames = EquipmentNames()

    override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
        // The tag at this position selects the label. For example, tags [3, 7] put labels[3] in
        // row 0 and labels[7] in row 1.
        holder.text.text = equipmentNames.labels[equipmentTags[position]]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_equipment, parent, false)
        return EquipmentViewHolder(itemView)
    }

    /**
     * The row count always matches the number of tags.
     */
    override fun getItemCount(): Int {
       return equipmentTags.size
    }

    inner class EquipmentViewHolder (itemView : View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.equipmentText)
        val container: View = itemView.findViewById(R.id.container)
    }
}
