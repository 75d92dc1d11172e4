/*
 * Shows a list of integers as single-choice radio buttons and tracks which one is checked. Clicks
 * go through one shared listener, which finds the row's adapter position, rebinds the old and new
 * rows, and reports the position. Code that sets selectedPosition directly must notify the adapter
 * itself.
 */
package capacity.filter.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.widgets.formatWithSpaces
import kotlinx.android.synthetic.main.item_car_moto.view.*
import price.filter.ui.PriceValueAdapter.OnValueSelectedListener
import pl.lorletix.feature.talralio.R

class CapacityAdapter(val items: List<Int>,
                      val recyclerView: RecyclerView,
                      val listener: OnValueSelectedListener? = null) : RecyclerView.Adapter<CapacityAdapter.RadioViewHolder>() {

    /**
     * Index into items of the checked row; -1 means none is checked.
     */
    var selectedPosition: Int = -1

    override fun onBindViewHolder(holder: CapacityAdapter.RadioViewHolder, position: Int) {
        val item = items[position]

        with(holder) {
            // Checked state is set again on every bind, so a recycled view does not keep an old
            // check.
            radioButton.isChecked = position == selectedPosition
            radioButton.text = item.toString().formatWithSpaces()
            // A zero item shows an empty label instead of its formatted text.
            if(item == 0){
                radioButton.text = ""
            }


        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CapacityAdapter.RadioViewHolder {
        return RadioViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_car_moto, parent, false))
                .also {
                    // Every row shares this listener; the row is resolved from the clicked view
                    // when the click happens.
                    it.radioButton.setOnClickListener(itemClickListener)
                }
    }

    private val itemClickListener = View.OnClickListener { view ->
        onItemClick(view)
    }

    private fun onItemClick(view: View) {
        // The click comes from the radio button; its parent is the list item.
        val position = recyclerView.getChildAdapterPosition(view.parent as View)

        // The previous row is rebound first so its button is unchecked; this is skipped when
        // nothing was selected (-1).
        if(selectedPosition >= 0)
            notifyItemChanged(selectedPosition)

        selectedPosition = position
        notifyItemChanged(selectedPosition)

        // The listener gets the position, not the value.
        listener?.onValueSelected(selectedPosition)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class RadioViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val radioButton = itemView.carRadioButton
    }

}
