/*
 * Shows one row per string, with a single text field and no click handling.
 */
package app.insurance.kiosk.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class SummaryDetailAdapter(
    val items: List<String>
) : RecyclerView.Adapter<SummaryDetailAdapter.SummaryViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        val item = items[position]

        // item is a String, so this uses the CharSequence overload of setText and shows the text
        // as it is, with no resource lookup.
        holder.summaryNameView.setText(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_summary_detail, parent, false)
        return SummaryViewHolder(view)
    }

    override fun getItemCount() = items.size

    class SummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The view is looked up once per holder, so each rebind reuses it.
         */
        val summaryNameView: TextView = view.findViewById(R.id.summaryName)
    }
}
