/*
 * Lists risks, each an Int string resource paired with its prices, and shows the risk name beside
 * the lowest price formatted through from_with_pln.
 */
package app.insurance.kiosk.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.libraries.network.model.kiosk.v2.Price
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class RiskAdapter(
    val items: List<Pair<Int, List<Price>>>
) : RecyclerView.Adapter<RiskAdapter.RiskViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RiskViewHolder, position: Int) {
        val pair = items[position]

        // pair.first goes to setText(Int), so it must be a string resource id, not a number to
        // display.
        holder.riskNameView.setText(pair.first)
        // minOf throws on an empty price list. For amounts 120 and 99, the row shows from_with_pln
        // filled with the string form of 99.
        holder.riskPriceView.text =
            holder.itemView.context.getString(R.string.from_with_pln, pair.second.minOf { it.priceAmount }.toString())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RiskViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_insurance_yu_risk, parent, false)
        return RiskViewHolder(view)
    }

    override fun getItemCount() = items.size

    class RiskViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val riskNameView: TextView = view.findViewById(R.id.riskName)
        val riskPriceView: TextView = view.findViewById(R.id.riskPrice)
    }
}
