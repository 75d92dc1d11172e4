/*
 * Shows each report variant as a card whose name, order button and inner value list are tinted
 * with the variant's primary color, next to its price and image. One click listener is attached to
 * every order button when a card is inflated. On a click, it maps the button back to an adapter
 * position through the hosting RecyclerView and reports the matching variant to the
 * VariantListener. Each bind gives the card's inner list a new vertical layout manager and a new
 * StringListAdapter built from the variant's values.
 */
package app.order.report.step2

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appraisal.report.ReportVariant
import pl.lorletix.features.raport_order.R

class OptionsAdapter(
    val items: List<ReportVariant>,
    val recyclerView: RecyclerView,
    val listener: VariantListener
) : RecyclerView.Adapter<OptionsAdapter.VariantViewHolder>() {


    /**
     * Created once and shared by all inflated cards, so the handler must work out which card was
     * clicked from the view itself, not from a position captured at bind time.
     */
    val clickListener = View.OnClickListener(this::onOrderButtonClick)

    // The order button sits directly in the item view, so its parent gives the item's position.
    private fun onOrderButtonClick(view: View) {
        // The position is resolved at click time through the RecyclerView given to the
        // constructor, so it follows the card's current place in that list.
        val position = recyclerView.getChildAdapterPosition(view.parent as View)
        listener.onVariantSelected(items[position])
    }

    class VariantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val typeText: TextView = itemView.findViewById(R.id.reportTypeText)
        val orderButton: View = itemView.findViewById(R.id.orderButton)
        val valuesRecycler: RecyclerView = itemView.findViewById(R.id.reportValuesRecycler)
        val priceText: TextView = itemView.findViewById(R.id.priceText)
        val typeImage: ImageView = itemView.findViewById(R.id.reportTypeImage)
    }

    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {
        holder.typeText.text = items[position].displayName
        // primaryColor is a color resource id, resolved here through the item's context; the same
        // id also tints the order button and goes to the inner list's adapter.
        holder.typeText.setTextColor(holder.itemView.context.getColor(items[position].primaryColor))

        holder.valuesRecycler.layoutManager =
            LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL, false)

        holder.valuesRecycler.adapter = StringListAdapter(items[position].values, items[position].primaryColor)
        holder.valuesRecycler.adapter?.notifyDataSetChanged()
        holder.orderButton.backgroundTintList =
            ColorStateList.valueOf(holder.itemView.context.getColor(items[position].primaryColor))
        // The price is shown with plain toString, without any currency or number formatting.
        holder.priceText.text = items[position].price.toString()
        holder.typeImage.setImageResource(items[position].variantSpeedMeter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_report_order_type, parent, false)
        // The listener is set once per inflated view rather than on each bind, since recycled
        // holders keep it.
        view.findViewById<Button>(R.id.orderButton).setOnClickListener(clickListener)
        return VariantViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
