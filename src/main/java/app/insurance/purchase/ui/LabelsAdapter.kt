/*
 * Displays a fixed list of strings as rows inflated from item_detail_label, each label passed as
 * the argument to the R.string.bullet_text template.
 */
package app.insurance.purchase.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.device.AppEnvironment

import pl.lorletix.pelnodex.mobi.android.dashboard.R

internal class LabelsAdapter(private val labels: List<String>) : RecyclerView.Adapter<LabelsAdapter.LabelViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_detail_label, parent, false)
        return LabelViewHolder(view)
    }

    override fun getItemCount(): Int = labels.size

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        val text = labels[position]
        // Resolves the template through the app-wide AppEnvironment.context rather than the
        // holder's view context.
        holder.labelView.text = AppEnvironment.context.getString(R.string.bullet_text, text)
    }

    class LabelViewHolder(labelView: View) : RecyclerView.ViewHolder(labelView) {
        val rootView: View = itemView
        val labelView: TextView = itemView.findViewById(R.id.label)
    }
}
