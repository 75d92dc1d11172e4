/*
 * Adapts a list of ints into single-choice radio button rows, with selectedPosition holding the
 * checked index or -1 for none. All row buttons share one click listener, which moves the
 * selection, rebinds the old and new rows and reports the new index to the optional listener. The
 * host may also read and set selectedPosition directly, but must then notify the changed rows
 * itself.
 */
package mileage.filter.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.widgets.formatWithSpaces
import pl.lorletix.feature.talralio.R

class MileageValueAdapter(val items: List<Int>, val recyclerView: RecyclerView,
                          val listener: OnValueSelectedListener? = null)
    : RecyclerView.Adapter<MileageValueAdapter.MileageValueHolder>() {
    var selectedPosition = -1

    private val clickListener = View.OnClickListener { onItemClicked(it) }

    private fun onItemClicked(view: View) {
        // The clicked view is the radio button, so its parent is cast to View and passed to
        // getChildAdapterPosition to resolve the row index.
        val clickedPosition = recyclerView.getChildAdapterPosition(view.parent as View)
        // The previous row is rebound first so it unchecks; clicking the same row rebinds that one
        // row twice.
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = clickedPosition
        listener?.onValueChosen(selectedPosition)
        notifyItemChanged(selectedPosition)
    }

    override fun onBindViewHolder(holder: MileageValueHolder, position: Int) {
        val model = items[position]
        holder.radioButton.isChecked = (position == selectedPosition)
        holder.radioButton.text = model.toString().formatWithSpaces()
        // An item of 0 is shown with an empty label.
        if (model == 0) holder.radioButton.text = ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MileageValueHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_car_moto, parent, false)
        return MileageValueHolder(view).apply { radioButton.setOnClickListener(clickListener) }
    }

    override fun getItemCount(): Int = items.size

    class MileageValueHolder(root: View): RecyclerView.ViewHolder(root) {
        val radioButton: RadioButton = itemView.findViewById(R.id.carRadioButton)
    }

    interface OnValueSelectedListener {
        fun onValueChosen(choice: Int)
    }
}
