/*
 * Base list adapter for contact strings, where each row shows the text next to one icon that is
 * the same for every row. Subclasses supply that icon and a single click listener. The listener is
 * attached once when a row view is created, not on each bind, so it has to work out for itself
 * which row was clicked from the view it receives. Clicks reach the host screen through
 * ContactCallback.
 */
package app.poi.card2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.drive.mode.DriveMode
import pl.lorletix.libraries.poicards.R

abstract class ContactAdapter(val items: List<String>, val callback: ContactCallback) : RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {

    abstract val iconResource: Int

    /**
     * One instance serves every row, so it gets no position and must map the clicked view back to
     * an index in items.
     */
    abstract val clickListener: View.OnClickListener

    /**
     * Assigning any value, even the current one, rebinds every visible row through
     * notifyDataSetChanged.
     */
    var displayMode = DriveMode.DAY
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item
        // The icon does not depend on the item, so every row shows the same image.
        holder.iconView.setImageResource(iconResource)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_contact, parent, false)
        // Setting the listener here ties it to the view for its whole life, so recycled rows keep
        // it and binding never has to set it again.
        view.setOnClickListener(clickListener)
        return ContactViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    interface ContactCallback {
        fun dialNumber(phoneNumber: String?)

        fun sendEmail(email: String)
    }

    class ContactViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.valueTextView)
        val iconView: ImageView = itemView.findViewById(R.id.icon)
    }
}
