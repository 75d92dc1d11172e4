/*
 * Lists the given vehicles plus one extra trailing row for adding a new car, and checks the radio
 * button only on the selected row. A click is mapped back to its adapter position, reported to the
 * listener and stored as the selection, and then the whole list is rebound.
 */
package pl.lorletix.features.addcar.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import addcar.ui.binding.CarItemBinding
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel

class VehicleListAdapter(
    val items: List<VehicleModel>,
    val listener: CarChoiceListener,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<VehicleListAdapter.VehicleViewHolder>() {
    /**
     * Starts at 0, so before any click the first row is checked, or the add row when the list is
     * empty.
     */
    var selectedPosition = 0
    var previousPosition = 0

    private val onClickListener = View.OnClickListener { view ->
        val position = recyclerView.getChildAdapterPosition(view)
        // The last row stands for adding a new vehicle
        if (position + 1 == itemCount) {
            // Example: with 2 vehicles itemCount is 3, so position 2 reports null with addNew
            // true, while positions 0 and 1 pass items[0] and items[1].
            listener.carChoosed(null, true)
        } else {
            listener.carChoosed(items[position])
        }
        previousPosition = selectedPosition
        selectedPosition = position
        // A full rebind updates the radio state of both the old and the new row.
        notifyDataSetChanged()
    }

    interface CarChoiceListener {
        fun carChoosed(vehicle: VehicleModel?, addNew: Boolean = false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder =
        VehicleViewHolder(CarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            .also { it.itemView.setOnClickListener(onClickListener) }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        // This position is the extra add row, whose new-car badge is always hidden.
        if (position == items.size) {
            holder.carText.text = "Dodaj auto"
            holder.card.visibility = View.GONE
        } else {
            items[position].run {
                holder.carText.text = "$brand $model $registrationNumber"
                if (isRecentlyAdded) holder.card.visibility = View.VISIBLE
                else holder.card.visibility = View.GONE
            }
        }
        holder.radioButton.isChecked = (position == selectedPosition)
    }


    override fun getItemCount() = items.size + 1


    class VehicleViewHolder(itemBinding: CarItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val card: CardView = itemBinding.newCarInfo
        val carText: TextView = itemBinding.carText
        val radioButton: RadioButton = itemBinding.radioButton
    }
}
