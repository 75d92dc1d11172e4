/*
 * Shows TorvotixPointsModel entries as rows with a tinted icon and colored text, using one hex
 * color string for the whole adapter. Each bind tints the icon with that color, expanding it from
 * "#rgb" to "#rrggbb" when it has four characters. The text gets the same color only for entries
 * flagged mainColorText, while other entries use DefaultColors.defaultColor.
 */
package app.order.report.step2

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import torvotix.v1.TorvotixPointsModel
import java.util.ArrayList
import pl.lorletix.features.raport_order.R

/**
 * After expansion, color must be accepted by Color.parseColor, otherwise binding throws
 * IllegalArgumentException.
 */
class ValueColorAdapter(
    val items: ArrayList<TorvotixPointsModel>,
    val color: String
) : RecyclerView.Adapter<ValueColorAdapter.ValueViewHolder>() {
    class ValueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = itemView.findViewById(R.id.torvotixImageView)
        val valueText: TextView = itemView.findViewById(R.id.valueText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_report_torvotix_value, parent, false)
        return ValueViewHolder(view)
    }

    /** Expands a short "#rgb" color to "#rrggbb"; non-main colors fall back to the default. */
    fun resolveColor(isMainColor: Boolean): String {
        return if (isMainColor) {
            // For example, "#3af" has length 4 and becomes "#33aaff", while "#33aaff" is returned
            // unchanged.
            if (color.length == 4)
                color.replace("#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])".toRegex(), "#$1$1$2$2$3$3")
            else color
        } else DefaultColors.defaultColor
    }

    override fun onBindViewHolder(holder: ValueViewHolder, position: Int) {
        holder.valueText.setText(items[position].content)
        holder.valueText.setTextColor(Color.parseColor(resolveColor(items[position].mainColorText)))
        // The icon tint ignores mainColorText: every row's icon uses the adapter color, expanded
        // the same way as in resolveColor.
        val color = if (this.color.length == 4)
            this.color.replace("#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])".toRegex(), "#$1$1$2$2$3$3")
        else this.color
        holder.icon.imageTintList =
            ColorStateList.valueOf(Color.parseColor(color))
        holder.valueText.setTextColor(Color.parseColor(resolveColor(items[position].mainColorText)))

    }

    override fun getItemCount(): Int {
        // The row count follows items, so an empty list shows no rows.
        return items.size
    }
}
