/*
 * Adapter for a list of day and opening-hours text pairs. onBindViewHolder puts each pair's first
 * value in the day column and its second value in the hours column. The list is read by index and
 * never copied or changed here, so the caller must keep it stable while it is displayed.
 */
package app.poi.card2

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.drive.mode.DriveMode
import pl.lorletix.libraries.poicards.R

class DaysHoursAdapter(val items: List<Pair<CharSequence, CharSequence>>) : RecyclerView.Adapter<DaysHoursAdapter.DaysHoursViewHolder>() {

    /**
     * Changing this forces a full rebind of every row through notifyDataSetChanged, whether or not
     * the value differs.
     */
    var displayMode = DriveMode.DAY
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: DaysHoursViewHolder, position: Int) {
        val item = items[position]
        // Pair.first is the day label and Pair.second is the hours text, as CharSequence so styled
        // text is kept.
        holder.dayText.text = item.first
        holder.hoursText.text = item.second
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DaysHoursViewHolder {
        return DaysHoursViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_days_hours, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class DaysHoursViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container = itemView.findViewById<View>(R.id.container)
        val dayText = itemView.findViewById<TextView>(R.id.dayText)
        val hoursText = itemView.findViewById<TextView>(R.id.hoursText)
    }
}
