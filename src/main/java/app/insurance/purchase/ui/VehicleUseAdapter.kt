/*
 * Shows vehicle uses as a single-choice radio list. The chosen use lives in selectedVehicleUse,
 * which binding compares against each row. A tap on a row's radio button replaces it and then
 * rebinds all rows, so the previous choice unchecks.
 */
package app.insurance.purchase.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.AppEnvironment
import app.insurance.risk.VehicleUse
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class VehicleUseAdapter(val vehicleUseList: List<VehicleUse>)
    : RecyclerView.Adapter<VehicleUseAdapter.VehicleUseViewHolder>() {

    /**
     * Defaults to PRIVATE, so if the list lacks that value no row starts checked. Setting it from
     * outside does not notify the adapter, so the caller must refresh the list.
     */
    var selectedVehicleUse: VehicleUse = VehicleUse.PRIVATE

    override fun onBindViewHolder(holder: VehicleUseViewHolder, position: Int) {
        val vehicleUse = vehicleUseList[position]
        holder.nameView.text = AppEnvironment.context.getString(vehicleUse.stringRes)
        holder.radioButton.isChecked = vehicleUse == selectedVehicleUse
        // Only the radio button takes the click, not the whole row.
        holder.radioButton.setOnClickListener {
            selectedVehicleUse = vehicleUse
            notifyDataSetChanged()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleUseViewHolder {
        val vehicleVariantView = LayoutInflater.from(parent.context).inflate(R.layout.item_vehicle_use, parent, false)
        return VehicleUseViewHolder(vehicleVariantView)
    }

    override fun getItemCount() = vehicleUseList.size

    class VehicleUseViewHolder(vehicleVariantView: View) : RecyclerView.ViewHolder(vehicleVariantView) {
        val nameView = vehicleVariantView.findViewById<TextView>(R.id.name)
        val radioButton = vehicleVariantView.findViewById<RadioButton>(R.id.vehicleUseRadioButton)
    }
}
