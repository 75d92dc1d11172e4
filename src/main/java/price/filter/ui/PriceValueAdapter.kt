/*
 * Displays a list of integers as radio-button rows and keeps at most one selected, tracked in
 * selectedPosition. A row click moves the selection, redraws the old and new rows, and passes the
 * new position to the optional listener.
 */
package price.filter.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.widgets.formatWithSpaces
import pl.lorletix.feature.talralio.R

class PriceValueAdapter(
    val values:List<Int>,
    val recyclerView: RecyclerView,
    val listener: OnValueSelectedListener? = null
) : RecyclerView.Adapter<PriceValueAdapter.ValueViewHolder>() {

    interface OnValueSelectedListener{
        fun onValueSelected(choice: Int)
    }

    /**
     * -1 means nothing is selected. Owners may set this directly but must notify the changed rows
     * themselves.
     */
    var selectedPosition = -1

    class ValueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val radioButton = itemView.findViewById<RadioButton>(R.id.carRadioButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_car_moto, parent, false)
        val holder = ValueViewHolder(view)
        holder.radioButton.setOnClickListener(clickListener)
        return holder
    }

    override fun onBindViewHolder(holder: ValueViewHolder, position: Int) {
        val valueTxt = values[position]
        holder.radioButton.apply {
            // Checked state comes only from selectedPosition, so a recycled row never keeps a
            // stale check. A value of 0 is shown as blank text.
            isChecked = position == selectedPosition
            text = valueTxt.toString().formatWithSpaces()
            if(valueTxt==0)
                text = ""
        }
    }

    override fun getItemCount() = values.size

    private val clickListener =
        View.OnClickListener {
            onBrandClicked(it)
        }

    private fun onBrandClicked(view: View) {
        // Relies on the radio button being a direct child of the row view that recyclerView holds.
        val parent = view.parent as View
        val pos = recyclerView.getChildAdapterPosition(parent)

        val previousPosition = selectedPosition
        if (previousPosition >= 0) {
            notifyItemChanged(previousPosition)
        }

        selectedPosition = pos

        // The listener receives the position, not the value at that position.
        listener?.onValueSelected(selectedPosition)

        notifyItemChanged(selectedPosition)
    }
}
