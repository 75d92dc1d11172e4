/*
 * Lists policies with their offers, choosing a row layout from each item's offer kind and letting
 * PolicyType build the matching holder. Each created row gets a click listener through the
 * overridable bindClickListener. A tap is mapped back to its adapter position and reported as the
 * selected policy with offers. The listener is also handed to every holder on bind.
 */
package app.insurance.detail.adapters

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.insurance.ocac.offers.OfferItemType
import app.kiosk.mapper.OfferKind
import app.kiosk.mapper.RiskType
import insurance.kiosk.policy.ui.PolicyType
import insurance.kiosk.policy.ui.PolicyViewHolder
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicy
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicyWithOffers
import pl.lorletix.libraries.network.model.kiosk.v2.VehicleData

open class PolicyAdapter(
    val recyclerView: RecyclerView,
    val items: List<InsurancePolicyWithOffers>,
    val listener: PolicyActionListener
) : RecyclerView.Adapter<PolicyViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PolicyViewHolder, position: Int) {
        val policyItem = items[position]
        // Assigned on every bind, so a recycled holder always carries this adapter's listener.
        holder.listener = listener
        holder.bind(policyItem)
    }

    open fun bindClickListener(view: View) {
        view.setOnClickListener {
            notifyPolicyClicked(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PolicyViewHolder {
        // The view type from getItemViewType is turned back into a PolicyType here, so both
        // methods must use matching type codes.
        return PolicyType.fromType(viewType).createViewHolder(parent).also {
            bindClickListener(it.itemView)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val offerKind = items[position].view
        // The when is exhaustive over OfferKind, so a new kind must be mapped here and in any
        // subclass that overrides this method.
        return when (offerKind) {
            OfferKind.YU -> PolicyType.YU.type
            OfferKind.BASIC -> PolicyType.NORMAL.type
        }
    }

    private fun notifyPolicyClicked(view: View?) {
        view?.let {
            val position = recyclerView.getChildAdapterPosition(it)
            listener.onPolicyWithOffersSelected(items[position])
        }
    }

    interface PolicyActionListener {
        fun onPolicyWithOffersSelected(policyWithOffers: InsurancePolicyWithOffers)
        fun onOffersSelected(offers: List<InsuranceOfferRanking>, itemType: OfferItemType, vehicle: VehicleData)
        fun onPolicySelected(policy: InsurancePolicy, vehicle: VehicleData)
        fun onOfferRiskVariantsSelected(offer: InsuranceOfferRanking, vehicle: VehicleData, riskVariantTypes: List<RiskType>)
    }

    /**
     * Adds phone-call and PDF requests on top of every action callback.
     */
    interface PolicyContactListener : PolicyActionListener {
        fun onPhoneCallRequested(phoneNumber: String)
        fun onPdfRequested(pdfUrl: String)
    }

}
