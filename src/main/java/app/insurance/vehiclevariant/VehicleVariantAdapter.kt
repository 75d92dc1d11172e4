/*
 * Shows vehicles grouped under body-type headers, each vehicle with a radio button. The
 * constructor flattens the vehicles into header and item entries, putting the selected vehicle's
 * group first and the selected vehicle first within it. Binding switches one shared row layout
 * between header and item. Tapping an item updates isChecked on the shared vehicle objects and
 * selectedCarId, which the fragment reads.
 */
package app.insurance.vehiclevariant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.insurance.model.form.VehicleDetails
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import java.util.Collections

class VehicleVariantAdapter(
    private val vehicles: List<VehicleDetails>,
    selectedCarId: Long
) : RecyclerView.Adapter<VehicleVariantAdapter.VariantViewHolder>() {

    class VariantViewHolder(val vehicleVariantView: View) : RecyclerView.ViewHolder(vehicleVariantView) {
        val radioButton: RadioButton = itemView.findViewById(R.id.radioButton)
        val modelText: TextView = itemView.findViewById(R.id.model)
        val detailsText: TextView = itemView.findViewById(R.id.details)
        val itemContainer: RelativeLayout = itemView.findViewById(R.id.itemContainer)
        val headerText: TextView = itemView.findViewById(R.id.headerTextView)
    }

    /**
     * Starts as the constructor id and changes only when an item row is tapped.
     */
    var selectedCarId = selectedCarId
        private set

    private val items = arrayListOf<ListEntry>()

    init {
        // Throws if no vehicle has selectedCarId, so the caller must pass an id present in the
        // list.
        val selectedCar = vehicles.firstOrNull { it.id == selectedCarId }?.bodyType!!
        val allBodyTypes = vehicles.map { it.bodyType }.distinct().toMutableList()

        // The selected vehicle's body type goes first
        Collections.swap(allBodyTypes, 0, allBodyTypes.indexOf(selectedCar))

        allBodyTypes.forEach { bodyType ->
            items.add(ListEntry(bodyType))

            items.addAll(vehicles.filter { it.bodyType == bodyType }.map { ListEntry(it) })
        }

        // The selected vehicle goes first within its body type group
        val selectedCarTypeIndex = items.indexOfFirst { it.vehicle?.bodyType == selectedCar }
        val selectedCarIndex = items.indexOfFirst { it.vehicle?.id == selectedCarId }
        // Example: group C gives [header, c1, c2, c3] with c3 selected, so indices 1 and 3 swap,
        // giving [header, c3, c2, c1].
        Collections.swap(items, selectedCarTypeIndex, selectedCarIndex)
    }

    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {
        val item = items[position]

        if (item.type == EntryType.HEADER) {
            // Rows are recycled, so a click listener left by an earlier item must be cleared here.
            holder.vehicleVariantView.setOnClickListener(null)
            holder.itemContainer.visibility = View.GONE
            holder.headerText.visibility = View.VISIBLE
            holder.headerText.text = item.headerText

            return
        }

        holder.itemContainer.visibility = View.VISIBLE
        holder.headerText.visibility = View.GONE

        val vehicle = item.vehicle!!

        holder.modelText.text = vehicle.type
        holder.detailsText.text = "${vehicle.doorsCount} drzwi | ${vehicle.engineCapacity} cm³ | ${vehicle.powerHp}KM"
        holder.radioButton.isChecked = vehicle.isChecked

        holder.vehicleVariantView.setOnClickListener {
            // Checks only vehicles with the tapped id, and notifyDataSetChanged rebinds every row
            // so the earlier radio button unchecks.
            vehicles.forEach { it.isChecked = it.id == vehicle.id }

            selectedCarId = vehicle.id
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder {
        // One layout serves both entry types, and onBindViewHolder hides the part a row does not
        // use.
        return LayoutInflater
            .from(parent.context)
            .inflate(R.layout.yu_vehicle_variant_item, parent, false)
            .let(::VariantViewHolder)
    }

    override fun getItemCount(): Int = items.count()
}
