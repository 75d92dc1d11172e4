/*
 * Lists PoiType items as rows for the undercover choice list. Each row shows the type's string
 * resource, with a separator above every row except the first. One click listener is shared by all
 * rows: it finds the tapped row's position through the RecyclerView it was given and passes that
 * item to the PoiItemListener.
 */
package app.map.poibuttons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.poi.PoiType
import app.poi.hud.getStringResId
import pl.lorletix.pelnodex.mobi.android.core.R

class UndercoverNotifyAdapter(val items: List<PoiType>, val recyclerView: RecyclerView,
                              val listener: PoiItemListener): RecyclerView.Adapter<UndercoverNotifyAdapter.UndercoverViewHolder>() {

    /**
     * Created once and set on every row in onCreateViewHolder, so no per-position listener is
     * needed.
     */
    private val clickListener = View.OnClickListener(this::onRowClicked)

    private fun onRowClicked(view: View) {
        // The position is looked up from the recycler at click time rather than captured during
        // binding, so it follows the row's current place in items.
        val position = recyclerView.getChildAdapterPosition(view)
        listener.onItemClick(items[position])
    }

    override fun onBindViewHolder(holder: UndercoverViewHolder, position: Int) {
        // INVISIBLE rather than GONE keeps the first row's height the same as the other rows.
        if (position == 0) {
            holder.separator.visibility = View.INVISIBLE
        } else {
            holder.separator.visibility = View.VISIBLE
        }

        holder.undercoverName.text = recyclerView.context.getString(items[position].getStringResId())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UndercoverViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_undercover_notify, parent, false)

        view.setOnClickListener(clickListener)

        return UndercoverViewHolder(view)
    }

    override fun getItemCount() = items.size

    class UndercoverViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val separator = itemView.findViewById<View>(R.id.separator)
        val undercoverName = itemView.findViewById<TextView>(R.id.undercoverName)
    }

    interface PoiItemListener {
        fun onItemClick(poiType: PoiType)
    }

}
