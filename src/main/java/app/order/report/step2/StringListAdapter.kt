/*
 * Shows a list of plain strings in a RecyclerView. Each row is inflated from item_report_value,
 * and its icon is tinted with the single color resource shared by all rows.
 */
package app.order.report.step2

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.features.raport_order.R

class StringListAdapter(
    val items: List<String>,
    @ColorRes val colorRes: Int
) : RecyclerView.Adapter<StringListAdapter.ItemViewHolder>() {

    /**
     * Views are looked up once per holder, so binding only updates them.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = itemView.findViewById(R.id.imageView)
        val valueText: TextView = itemView.findViewById(R.id.valueText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_report_value, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.valueText.setText(items[position])
        // colorRes is resolved on every bind through the row's context. An id that is not a color
        // resource makes getColor throw Resources.NotFoundException.
        holder.icon.imageTintList = ColorStateList.valueOf(holder.itemView.context.getColor(colorRes))
    }

    override fun getItemCount(): Int {
        // The row count equals the size of items, so an empty list shows no rows.
        return items.size
    }
}
