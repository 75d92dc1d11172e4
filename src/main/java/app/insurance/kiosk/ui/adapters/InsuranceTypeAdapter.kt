/*
 * Lists offer types, each paired with its ranked offers, and shows the type label, a tinted icon
 * and the cheapest price among that type's offers. A single click listener is set on every
 * inflated row. On a tap it reads the row's adapter position through the RecyclerView passed in,
 * so that reference must be the view this adapter is attached to. It then hands the matching type
 * and rankings to OnTypeClickListener.
 */
package app.insurance.kiosk.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.insurance.ocac.offers.InsuranceOfferUtils
import app.dashboard.insurance.ocac.offers.OfferItemType
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOffer
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.utils.kotlin.colorStateList
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class InsuranceTypeAdapter(
    val items: List<Pair<OfferItemType, List<InsuranceOfferRanking>>>,
    val recyclerView: RecyclerView,
    val listener: OnTypeClickListener
) : RecyclerView.Adapter<InsuranceTypeAdapter.TypeViewHolder>() {

    private val clickListener = View.OnClickListener(this::onTypeClicked)

    private fun onTypeClicked(view: View) {
        // The position comes from the view because the one shared listener holds no per-row state.
        val position = recyclerView.getChildAdapterPosition(view)
        listener.onTypeSelected(items[position].first, items[position].second)
    }

    /**
     * Takes the smallest InsuranceOfferUtils.getMinimumValue across the offers. minOf throws
     * NoSuchElementException on an empty list, so each type needs at least one ranking.
     */
    private fun List<InsuranceOffer>.findLowestPrice() = minOf { InsuranceOfferUtils.getMinimumValue(it) }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        val type = items[position].first
        val values = items[position].second

        holder.typeText.setText(type.labelRes)
        holder.typeImage.imageTintList = type.colorRes.colorStateList()
        holder.typeImage.backgroundTintList = type.lightColorRes.colorStateList()
        // Each ranking is unwrapped to its offer first. For offers whose minimum values are 250
        // and 180, from_with_pln receives the string form of 180.
        holder.lowestPriceText.text =
            holder.itemView.context.getString(R.string.from_with_pln, values.map { it.offer }.findLowestPrice().toString())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_insurance_type2, parent, false)
        view.setOnClickListener(clickListener)

        return TypeViewHolder(view)
    }

    override fun getItemCount() = items.size

    class TypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val typeImage: ImageView = view.findViewById(R.id.typeImage)
        val typeText: TextView = view.findViewById(R.id.typeText)
        val lowestPriceText: TextView = view.findViewById(R.id.typeLowestPrice)
    }

    fun interface OnTypeClickListener {
        fun onTypeSelected(type: OfferItemType, value: List<InsuranceOfferRanking>)
    }
}
