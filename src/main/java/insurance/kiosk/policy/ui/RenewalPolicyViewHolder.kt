/*
 * Binds the renewal part of a policy card. Same-insurer offers are shown as selectable options,
 * the extend button reports the chosen option to the listener, and a retry-payment block appears
 * only for PAYMENT_FAILED policies. buildOfferItems produces at most two options, an OC-only one
 * followed by the last-year package, and preselects the last one added.
 */
package insurance.kiosk.policy.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.binding.PolicyItemBinding
import app.dashboard.insurance.ocac.offers.InsuranceOfferUtils as KioskUtils
import app.dashboard.insurance.ocac.offers.SpacingItemDecoration
import app.device.intDpToPx
import app.insurance.detail.adapters.OfferOptionAdapter
import app.insurance.detail.adapters.OfferOptionAdapter.OfferOption
import app.kiosk.mapper.PolicyStatus
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicyWithOffers
import pl.lorletix.libraries.network.model.kiosk.v2.RenewalInsuranceOfferRanking
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R

/**
 * Open so that card variants with different layouts can reuse the same renewal binding.
 */
open class RenewalPolicyViewHolder(private val policyYuBinding: PolicyItemBinding, rootView: View) : PolicyViewHolder(policyYuBinding.policyTimeLayout, rootView) {
    override fun bindOffers(item: InsurancePolicyWithOffers) {
        bindRenewals(item)
    }

    private fun bindRenewals(item: InsurancePolicyWithOffers) {
        policyYuBinding.run {
            // The renewal container is hidden when the same insurer has no offers.
            renewContainer.setVisible(item.sameInsurerOffers.isNotEmpty())

            risksRecycler.layoutManager = LinearLayoutManager(context)
            // This guard keeps a recycled holder from adding one more spacing decoration on each
            // bind.
            if (risksRecycler.itemDecorationCount == 0) {
                risksRecycler.addItemDecoration(SpacingItemDecoration(topFirst = 16.intDpToPx(), bottomLast = 12.intDpToPx(), side = 16.intDpToPx(), middle = 8.intDpToPx()))
            }
            val offerItems = buildOfferItems(item.sameInsurerOffers)

            val adapter = OfferOptionAdapter(risksRecycler, offerItems)
            this.risksRecycler.adapter = adapter

            // When no option is selected, the click is ignored.
            this.checkAndExtendBtn.setOnClickListener {
                adapter.getSelectedOption()?.let { option ->
                    listener?.onOfferRiskVariantsSelected(option.offer, item.vehicleData, option.offer.offer.risksVariants)
                }
            }

            retryPaymentContainer.setVisible(item.policy.status == PolicyStatus.PAYMENT_FAILED)
            retryPayment.setOnClickListener {
                listener?.onPolicySelected(item.policy, item.vehicleData)
            }
        }
    }

    private fun buildOfferItems(renewals: List<RenewalInsuranceOfferRanking>): MutableList<OfferOption> {
        // Takes the first ranking flagged as last year's packet. Any later flagged rankings are
        // ignored.
        val lastYearRanking = renewals.find { it.renewalOffer.isLastYearPacket }
        // The OC-only option is offered when there is no last year package or it covers more than OC
        val offerOcOnly = lastYearRanking?.renewalOffer?.offer?.risksVariants?.any { !it.isOC() } ?: true
        val offerItems = mutableListOf<OfferOption>()

        if (offerOcOnly) {
            // Candidates have exactly one risk variant, and that variant is OC. Each is priced at
            // its promo price when that is positive, otherwise at its regular price. For example,
            // promo 0 and price 500 gives 500, while promo 450 and price 500 gives 450. The lowest
            // price wins, and minByOrNull keeps the first on ties.
            val minPriceOcOffer = renewals.filter { it.renewalOffer.offer.risksVariants.any { it.isOC() } && it.renewalOffer.offer.risksVariants.size == 1 }.minByOrNull { it.renewalOffer.offer.let { offer -> if (offer.promoPrice.price > 0) offer.promoPrice.price else offer.price.price } }

            minPriceOcOffer?.let { // OC offer in the same insurer
                // The OC-only option has no coverage subtitle.
                offerItems.add(OfferOption(context.getString(R.string.oc_itself), null, context.getString(R.string.pln_with_value, KioskUtils.getMinimumValue(it.renewalOffer.offer).toString()), InsuranceOfferRanking(it.renewalOffer.offer, it.rankingPosition)))
            }
        }

        lastYearRanking?.let { // Last year offer
            // A last-year packet with only OC variants is labelled the same way as the OC-only
            // option.
            val coverageData = if (it.renewalOffer.offer.risksVariants.any { variant -> !variant.isOC() }) {
                KioskUtils.getCoverageLabels(it.renewalOffer.offer)
            } else {
                context.getString(R.string.oc_itself)
            }
            offerItems.add(OfferOption(context.getString(R.string.last_year_package), coverageData, context.getString(R.string.from_with_pln, KioskUtils.getMinimumValue(it.renewalOffer.offer).toString()), InsuranceOfferRanking(it.renewalOffer.offer, it.rankingPosition)))
        }

        if (offerItems.isNotEmpty()) {
            // The last item added gets preselected. That is the last-year package when it exists,
            // otherwise the OC option. An empty list leaves nothing selected.
            offerItems[offerItems.lastIndex].isSelected = true
        }
        return offerItems
    }
}
