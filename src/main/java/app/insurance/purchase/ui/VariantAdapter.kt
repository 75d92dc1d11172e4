/*
 * Lists vehicle variants as a single-choice list grouped under body-type headers and tracks the
 * chosen variant in selectedCarId. The constructor builds the rows once from the vehicles and the
 * initial id. Binding shows each row either as a header or as a variant with a radio button.
 * Tapping a variant flips isSelected on the shared row objects, updates selectedCarId and rebinds
 * every row, so callers read the choice from selectedCarId.
 */
package app.insurance.purchase.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fentador.summary.ItemKind
import fentador.summary.ListEntry
import app.insurance.risk.VehicleSpec
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import java.util.Collections

class VariantAdapter(private val vehicles: List<VehicleSpec>, selectedCarId: Long) : RecyclerView.Adapter<VariantAdapter.VariantViewHolder>() {

    /**
     * Starts at the constructor value and afterwards changes only through variant row clicks.
     */
    var selectedCarId: Long = selectedCarId
        private set

    private val rows: List<ListEntry>

    init {
        // Rows grouped by body type under header rows; the selected type's group and the selected variant come first
        val items = mutableListOf<ListEntry>()
        // The !! throws if no vehicle has the given id, so the initial selection must be in the
        // list.
        val selectedVehicleType = vehicles.find { it.id == selectedCarId }!!.bodyType
        val vehicleTypes = vehicles.map { it.bodyType }.distinct().toMutableList()
        // Exchanges the selected type with the first one, so other types can move. For example,
        // [Hatch, Sedan, SUV] with SUV selected becomes [SUV, Sedan, Hatch].
        Collections.swap(vehicleTypes, 0, vehicleTypes.indexOf(selectedVehicleType))
        for (vehicleType in vehicleTypes) {
            items.add(ListEntry(vehicleType))
            items.addAll(vehicles.filter { it.bodyType == vehicleType }
                .map { vehicleSpec -> ListEntry(vehicleSpec).apply { isSelected = vehicleSpec.id == selectedCarId } })
        }
        // Headers have no vehicle, so the first match is the first variant under the selected
        // header, at index 1. Swapping it with the selected variant places the choice right below
        // that header, and the swap does nothing if it is already there.
        Collections.swap(items, items.indexOfFirst { it.vehicle?.bodyType == selectedVehicleType }, items.indexOfFirst { it.vehicle?.id == selectedCarId })

        rows = items
    }

    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {
        val listEntry = rows[position]

        if (listEntry.kind == ItemKind.HEADER) {
            // Clearing the listener stops a recycled header view from keeping a variant's click
            // handler.
            holder.vehicleVariantView.setOnClickListener(null)
            holder.itemContainer.visibility = View.GONE
            holder.headerTextView.visibility = View.VISIBLE
            holder.headerTextView.text = listEntry.headerText
        } else {
            holder.itemContainer.visibility = View.VISIBLE
            holder.headerTextView.visibility = View.GONE
            val vehicle = listEntry.vehicle!!
            holder.modelView.text = vehicle.type
            holder.detailsView.text = "${vehicle.doorsCount} drzwi | ${vehicle.engineCapacity} cm³ | ${vehicle.powerHp}KM"
            holder.radioButton.isChecked = listEntry.isSelected
            holder.vehicleVariantView.setOnClickListener { view ->
                rows.forEach { it.isSelected = it.vehicle?.id == vehicle.id }
                selectedCarId = vehicle.id
                notifyDataSetChanged()
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder {
        val vehicleVariantView = LayoutInflater.from(parent.context).inflate(R.layout.yu_vehicle_variant_item, parent, false)
        return VariantViewHolder(vehicleVariantView)
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    class VariantViewHolder(val vehicleVariantView: View) : RecyclerView.ViewHolder(vehicleVariantView) {
        val radioButton = vehicleVariantView.findViewById<RadioButton>(R.id.radioButton)
        val modelView = vehicleVariantView.findViewById<TextView>(R.id.model)
        val detailsView = vehicleVariantView.findViewById<TextView>(R.id.details)
        val itemContainer = vehicleVariantView.findViewById<RelativeLayout>(R.id.itemContainer)
        val headerTextView = vehicleVariantView.findViewById<TextView>(R.id.headerTextView)
    }
}
