/*
 * Shows cars as one radio button per row, with at most one position marked by selectedPosition. A
 * click on any radio button goes through one shared listener, which finds the row's adapter
 * position through the recycler view and rebinds the old and new rows. Binding checks a row only
 * when its position equals selectedPosition.
 */
package app.carlist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import offer.model.CarModel
import pl.lorletix.feature.talralio.R

class CarsAdapter(
    val items: List<CarModel>,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<CarsAdapter.CarViewHolder>() {

    class CarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val radioButton = itemView.findViewById<RadioButton>(R.id.carRadioButton)
    }

    private val clickListener: View.OnClickListener = View.OnClickListener { onItemClicked(it) }
    /**
     * Starts at 0, so the first row is checked. Callers may also set it directly and then refresh
     * the rows.
     */
    var selectedPosition = 0

    private fun onItemClicked(view: View) {
        // The clicked view is the radio button, so its parent is treated as the row view that the
        // recycler view can map to a position.
        val position = recyclerView.getChildAdapterPosition(view.parent as View)
        // Notifying before and after the reassignment rebinds both rows. For example, moving from
        // 2 to 5 unchecks row 2 and checks row 5.
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(selectedPosition)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        val item = items[position]

        holder.radioButton.isChecked = position == selectedPosition
        holder.radioButton.text = "${item.brandName} ${item.modelName} ${item.licencePlateNumber}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_car_moto, parent, false)
        val viewHolder = CarViewHolder(view)
        // The listener is shared and reads the position at click time, so recycled holders need no
        // new listener.
        viewHolder.radioButton.setOnClickListener(clickListener)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
