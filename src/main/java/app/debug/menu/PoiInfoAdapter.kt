/*
 * Shows a list of key/value string pairs in a RecyclerView, one row per pair, and logs a row's
 * value when it is tapped. Each row gets the shared click listener when it is created, and on a
 * click the adapter asks the recycler for that row's adapter position and reads the matching item.
 */
package app.debug.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.log2.AppLogger
import pl.lorletix.pelnodex.mobi.android.core.R

class PoiInfoAdapter(
    val items: List<Pair<String, String?>>,
    val recycler: RecyclerView
) : RecyclerView.Adapter<PoiInfoAdapter.InfoViewHolder>() {

    /**
     * One listener instance serves every row; the tapped view itself identifies which item was
     * clicked.
     */
    val clickListener = View.OnClickListener { view -> onItemClick(view) }

    private fun onItemClick(view: View) {
        val position = recycler.getChildAdapterPosition(view)
        AppLogger.logDebug("UserInfoDebug ${items[position].second}")
    }

    class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val keyText: TextView = itemView.findViewById(R.id.keyText)
        val valueText: TextView = itemView.findViewById(R.id.valueText)
    }

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        val item = items[position]
        holder.keyText.text = item.first
        // A null value is shown as empty text.
        holder.valueText.text = item.second
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_user_info_debug, parent, false)
        view.setOnClickListener(clickListener)
        return InfoViewHolder(view)
    }

    override fun getItemCount(): Int = items.size
}
