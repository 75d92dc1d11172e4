/*
 * Renders labels as text chips and colors each one from the color strings carried in the Label
 * itself.
 */
package app.insurance.kiosk.ui.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.libraries.network.model.kiosk.v2.Label
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class LabelAdapter(
    private val labels: List<Label>,
) : RecyclerView.Adapter<LabelAdapter.LabelViewHolder>() {

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        val label = labels[position]

        holder.labelView.text = label.text
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so
        // textColor and backgroundColor must be valid color strings such as #RRGGBB.
        holder.labelView.setTextColor(Color.parseColor(label.textColor))
        // Tints the view's existing background drawable rather than replacing it, and uses one
        // color for all states.
        holder.labelView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(label.backgroundColor))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_insurance_label, parent, false)
        return LabelViewHolder(view)
    }

    override fun getItemCount() = labels.size

    inner class LabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val labelView = view.findViewById<TextView>(R.id.label)
    }
}
