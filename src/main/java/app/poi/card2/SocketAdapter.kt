/*
 * Adapter listing charging connector types. Each row shows the type's icon drawable and its text
 * label. The items are read by index and never changed, and getItemCount is simply the list size.
 * Row views are inflated from item_socket_recyclerview without being attached to the parent, and
 * the RecyclerView handles attaching them.
 */
package app.poi.card2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.charging.model.ConnectorType
import pl.lorletix.libraries.poicards.R

class SocketAdapter(val items: List<ConnectorType>, val recyclerView: RecyclerView) : RecyclerView.Adapter<SocketAdapter.SocketViewHolder>() {

    override fun onBindViewHolder(holder: SocketViewHolder, position: Int) {
        val item = items[position]
        // item.icon is used as a drawable resource id.
        holder.imageView.setImageResource(item.icon)
        holder.titleView.text = item.text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocketViewHolder {
        return SocketViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_socket_recyclerview, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * As an inner class, each holder keeps a reference to the adapter that created it.
     */
    inner class SocketViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemCard: RelativeLayout = itemView.findViewById(R.id.itemCard)
        val imageView: ImageView = itemView.findViewById(R.id.card_view_image)
        val titleView: TextView = itemView.findViewById(R.id.card_view_image_title)

    }

}
