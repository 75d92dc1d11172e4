/*
 * Shows TorvotixModel plans as rows, each with its name, price, a nested list of its points and an
 * order button, all tinted with the plan's color. One shared click listener serves every row's
 * button. It finds the row position at click time and reports that plan's planId to the
 * ValueListener. updateItems swaps the whole list and redraws every row.
 */
package app.order.report.step2

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import torvotix.v1.TorvotixModel
import kotlinx.android.synthetic.main.item_report_order_torvotix.view.*
import pl.lorletix.features.raport_order.R

class ReportTorvotixAdapter(
    var items: ArrayList<TorvotixModel>,
    val recyclerView: RecyclerView,
    val listener: ValueListener
) :
    RecyclerView.Adapter<ReportTorvotixAdapter.TorvotixViewHolder>() {

    /**
     * The button's parent must be the row view that recyclerView holds, because that row's adapter
     * position picks the item.
     */
    val clickListener = View.OnClickListener { view ->
        val position = recyclerView.getChildAdapterPosition(view.parent as View)
        listener.onValueChanged(items[position].planId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TorvotixViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_report_order_torvotix, parent, false)
            .apply {
                // Attached once per inflated row rather than on each bind, which works because the
                // position is looked up on each click.
                orderTorvotixButton.setOnClickListener(clickListener)
            }.let { TorvotixViewHolder(it) }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TorvotixViewHolder, position: Int) {

        holder.apply {
            typeText.text = items[position].name

            var mainColor = items[position].mainColor

            // Expand short "#RGB" colors to "#RRGGBB"
            if (mainColor.length == 4) {
                // For example, "#a3F" becomes "#aa33FF". Other lengths pass through unchanged, and
                // a string that Color.parseColor cannot read throws.
                mainColor = mainColor.replace(Regex("#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])"), "#$1$1$2$2$3$3")
            }

            typeText.setTextColor(Color.parseColor(mainColor))

            // Each bind gives the nested list a new layout manager and adapter, so a recycled row
            // does not keep the previous plan's points.
            val layoutManagerColor = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            valuesRecycler.layoutManager = layoutManagerColor
            valuesRecycler.adapter = ValueColorAdapter(items[position].points, items[position].mainColor)
            valuesRecycler.adapter?.notifyDataSetChanged()

            orderButton.setStrokeColor(ColorStateList.valueOf(Color.parseColor(mainColor)))
            orderButton.setTextColor(ColorStateList.valueOf(Color.parseColor(mainColor)))

            priceText.text = items[position].price.toString()
        }
    }

    fun updateItems(itemsTorvotix: ArrayList<TorvotixModel>) {
        // The passed list is kept by reference, not copied.
        items = itemsTorvotix
        notifyDataSetChanged()
    }

    /**
     * Finds the row's views once at creation so binding does not search the view tree again.
     */
    class TorvotixViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val typeText: TextView = itemView.findViewById(R.id.reportTorvotixTypeText)
        val orderButton: MaterialButton = itemView.findViewById(R.id.orderTorvotixButton)
        val valuesRecycler: RecyclerView = itemView.findViewById(R.id.reportValuesTorvotixRecycler)
        val priceText: TextView = itemView.findViewById(R.id.priceTorvotixText)
    }
}
