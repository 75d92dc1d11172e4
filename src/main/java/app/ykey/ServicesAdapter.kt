/*
 * Lists YkeyService entries, each showing its icon, name and description. One click listener is
 * stored in the adapter and attached to each row's root view when that row is created.
 * setOnItemClickListener therefore has to be called before the RecyclerView creates rows, because
 * rows made earlier keep the listener that was set at that time, possibly null. The listener gets
 * only the clicked view, so the receiver has to work out the position itself, as CodeFragment does
 * with getChildAdapterPosition.
 */
package app.ykey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import pl.lorletix.features.ykey.R
import pl.lorletix.libraries.network.messages.ykey.model.YkeyService

internal class ServicesAdapter(
    private val services: List<YkeyService>
) : RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder>() {

    inner class ServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val serviceImage: ImageView = itemView.findViewById(R.id.serviceImg)
        val serviceTitle: TextView = itemView.findViewById(R.id.serviceTitle)
        val serviceDesc: TextView = itemView.findViewById(R.id.serviceDesc)
    }

    /**
     * Null until setOnItemClickListener runs; a row created while it is null is not clickable
     * through this adapter.
     */
    private var clickListener: View.OnClickListener? = null

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val ykeyServiceIndyvidual = services[position]
        ImageLoader.with(holder.serviceImage.context)
            .load(ykeyServiceIndyvidual.icon)
            .into(holder.serviceImage)
        holder.serviceTitle.setText(ykeyServiceIndyvidual.name)
        holder.serviceDesc.setText(ykeyServiceIndyvidual.description)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ykey_service, parent, false)
        // The same listener instance is shared by every row; it is not updated again when the row
        // is bound.
        view.setOnClickListener(clickListener)
        return ServiceViewHolder(view)
    }

    fun setOnItemClickListener(listener: View.OnClickListener) {
        clickListener = listener
    }

    override fun getItemCount(): Int = services.size
}
