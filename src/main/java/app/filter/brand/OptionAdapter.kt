/*
 * Renders a list of year values as radio-button rows with at most one row selected.
 * selectedPosition holds that row, or -1 for none, and the owning dialog may read or reset it
 * directly. A tap updates the selection, redraws the old and new rows, and tells the listener the
 * new position.
 */
package app.filter.brand

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.feature.talralio.R
import price.filter.ui.PriceValueAdapter

class OptionAdapter(
        val items: List<Int>,
        val recyclerView: RecyclerView,
        val listener: PriceValueAdapter.OnValueSelectedListener?
) : RecyclerView.Adapter<OptionAdapter.OptionHolder>() {


    var selectedPosition = -1


    private fun onItemClicked(v: View) {
        // The radio button's parent is taken as the row view, and its adapter position becomes the
        // new selection.
        val layoutPosition = recyclerView.getChildAdapterPosition(v.parent as View)
        // The previous row is redrawn first so its radio button gets unchecked.
        notifyItemChanged(selectedPosition)
        selectedPosition = layoutPosition
        notifyItemChanged(selectedPosition)
        // The listener receives the list position, not the year value.
        listener?.onValueSelected(selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val cell = layoutInflater.inflate(R.layout.item_car_moto, parent, false)
        val holder = OptionHolder(cell)
        holder.radioButton.setOnClickListener(clickListener)

        return holder
    }

    private val clickListener: View.OnClickListener

    init {
        // A single listener instance is shared by every holder, and the tapped view it receives
        // identifies the row.
        clickListener = View.OnClickListener {
            onItemClicked(it)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val i = items[position]
        holder.radioButton.isChecked = position == selectedPosition
        holder.radioButton.text = i.toString()
        // An item of 0 is shown with an empty label.
        if(i == 0){
            holder.radioButton.text = ""
        }
    }

    class OptionHolder(carRadioButton: View) : RecyclerView.ViewHolder(carRadioButton) {
        val radioButton: RadioButton = itemView.findViewById(R.id.carRadioButton)
    }

}
