/*
 * Shows a list of WashCodeData in a RecyclerView, each row with the car wash name and formatted
 * wash date, and forwards row taps to the OnItemClickListener given at construction. The list is
 * filled through addItems or addItem, and neither notifies the RecyclerView, so callers must call
 * a notify method after changing it.
 */
package solroren.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.torbevio.WashCodeData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import pl.lorletix.features.solroren.R

class HistoryAdapter(
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: MutableList<WashCodeData> = mutableListOf()
    /**
     * One Calendar and one formatter are reused for every bind; each bind overwrites the
     * calendar's time before formatting, so nothing carries over between rows.
     */
    private val calendar = Calendar.getInstance()

    private val dateFormat =
        SimpleDateFormat("dd.MM.yy' r.' HH:mm", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.history_item, parent, false)
        return HistoryViewHolder(view)
    }

    private fun notifyItemClick(
        position: Int,
        item: WashCodeData,
        view: View
    ) {
        listener.onItemClicked(position, item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only creates HistoryViewHolder.
        val historyViewHolder = holder as HistoryViewHolder

        calendar.timeInMillis = item.washDate
        historyViewHolder.nameText.text = item.carWashName
        historyViewHolder.dateText.text = dateFormat.format(calendar.time)
        // The position is captured at bind time and passed to the listener with the item; the
        // clicked view is not forwarded.
        historyViewHolder.container.setOnClickListener { view ->
            notifyItemClick(
                position,
                item,
                view
            )
        }
    }

    /**
     * Replaces the current contents rather than appending, and returns the adapter for chaining.
     */
    fun addItems(items: List<WashCodeData>): HistoryAdapter {
        clearItems()
        this.items.addAll(items)
        return this
    }

    fun addItem(item: WashCodeData): HistoryAdapter {
        items.add(item)
        return this
    }

    fun clearItems() {
        items.clear()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnItemClickListener {
        fun onItemClicked(position: Int, item: WashCodeData)
    }

    class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container = itemView.findViewById<ConstraintLayout>(R.id.container)
        val nameText = itemView.findViewById<TextView>(R.id.name)
        val dateText = itemView.findViewById<TextView>(R.id.date)
    }
}
