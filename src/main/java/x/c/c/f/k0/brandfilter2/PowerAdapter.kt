/*
 * Lists integer presets as radio buttons with a single selection held in selectedIndex, where -1
 * means none. A click finds its row through the RecyclerView, rebinds the old and new rows so only
 * one stays checked, and reports the index to the optional listener. Owners may also set
 * selectedIndex directly but must then call a notify method themselves.
 */
package x.c.c.f.k0.brandfilter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.widgets.formatWithSpaces
import price.filter.ui.PriceValueAdapter
import pl.lorletix.feature.talralio.R

class PowerAdapter(val items: List<Int>, val recyclerView: RecyclerView, val listener: PriceValueAdapter.OnValueSelectedListener? = null) :
    RecyclerView.Adapter<PowerAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val radioButton: RadioButton = itemView.findViewById<RadioButton>(R.id.carRadioButton)
    }

    var selectedIndex = -1
    private val clickListener = View.OnClickListener { onItemClicked(it) }

    private fun onItemClicked(view: View) {
        // Looks up the row position from the button's parent view, as given by the item layout.
        val itemPostion = recyclerView.getChildAdapterPosition(view.parent as View)
        // Rebinds the previously checked row so its button is unchecked.
        if (selectedIndex >= 0) notifyItemChanged(selectedIndex)
        selectedIndex = itemPostion
        // The listener receives the row index, not the preset value.
        listener?.onValueSelected(selectedIndex)
        notifyItemChanged(selectedIndex)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The checked state comes only from selectedIndex, so recycled rows never keep a stale
        // check.
        holder.radioButton.isChecked = position == selectedIndex
        holder.radioButton.text = item.toString().formatWithSpaces()
        // A value of 0 is shown with an empty label.
        if (item == 0) {
            holder.radioButton.text = ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_car_moto, parent, false)
        return ViewHolder(view).apply {
            radioButton.setOnClickListener(clickListener)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
