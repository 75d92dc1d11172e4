/*
 * Shows named invoices in a RecyclerView, one row per item with its name and its price in whole
 * PLN. A tapped row is reported to the listener given at construction. The chaining methods
 * setItems and addItem change the list without notifying the adapter, so callers must trigger a
 * refresh themselves after changing it.
 */
package solroren.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.torbevio.InvoiceData
import pl.lorletix.features.solroren.R

class BillsAdapter(private val listener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemClickListener {
        fun onItemSelected(item: InternalItem)
    }

    /**
     * One row: name fills the date view and invoiceData supplies the price.
     */
    data class InternalItem(
        var name: String,
        var invoiceData: InvoiceData
    )

    private val items: MutableList<InternalItem> = mutableListOf()

    /**
     * Clears the list and then copies the given items in, so later changes to the caller's list do
     * not reach the adapter; returns this so calls can be chained.
     */
    fun setItems(items: List<InternalItem>): BillsAdapter {
        clearItems()
        this.items.addAll(items)
        return this
    }

    fun addItem(item: InternalItem): BillsAdapter {
        items.add(item)
        return this
    }

    fun clearItems() {
        items.clear()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder creates a BillViewHolder for every view type.
        holder as BillViewHolder
        holder.dateView.text = item.name
        // The price is divided by 100 and then truncated, so 12999 gives 129.99 and shows as 129
        // PLN; the fraction is dropped, not rounded.
        holder.priceView.text = String.format("%d PLN",(item.invoiceData.price / 100.0f).toInt())
        // The click listener is set again on every bind so that a recycled row reports the item it
        // currently shows.
        holder.container.setOnClickListener {
            onRowClick(item, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bills_item, parent, false)
        return BillViewHolder(view)
    }

    override fun getItemCount() = items.size

    private fun onRowClick(item: InternalItem, view: View) {
        listener.onItemSelected(item)
    }

    class BillViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.container)
        val dateView: TextView = view.findViewById(R.id.date)
        val priceView: TextView = view.findViewById(R.id.price)
    }
}
