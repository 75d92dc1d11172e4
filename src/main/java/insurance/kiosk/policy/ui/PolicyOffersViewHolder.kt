/*
 * Extends the common policy header with two parts: a switch between online and offline containers,
 * and three offer buttons. Each button is hidden when its offer list is empty. On click, it passes
 * that list, a type carrying the insurer's company and the vehicle data to the listener.
 * checkOtherOffersBtn and checkRecommendationOffers both use bestOffers with RecommendationType.
 * checkAndExtendBtn uses the same-insurer renewal offers with ChoosePackageType.
 */
package insurance.kiosk.policy.ui

import android.view.View
import android.widget.Button
import app.dashboard.binding.PolicyLayoutBinding
import app.dashboard.insurance.ocac.offers.OfferItemType
import app.kiosk.mapper.SalesChannel
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicyWithOffers
import pl.lorletix.libraries.network.model.kiosk.v2.VehicleData
import pl.lorletix.libraries.utils.kotlin.setVisible

open class PolicyOffersViewHolder(
    private val policyLayoutBinding: PolicyLayoutBinding,
    rootView: View
) : PolicyViewHolder(policyLayoutBinding.policyTimeLayout, rootView) {

    override fun bindOffers(item: InsurancePolicyWithOffers) {
        bindOnlineOffline(item)

        bindOfferButton(
            policyLayoutBinding.checkOtherOffersBtn,
            item.bestOffers,
            OfferItemType.InsurerOfferType.RecommendationType(item.policy.insurer.company),
            item.vehicleData
        )

        // Each renewal offer is rewrapped as an InsuranceOfferRanking that keeps its ranking
        // position, so all three buttons hand the listener the same list type.
        bindOfferButton(policyLayoutBinding.checkAndExtendBtn, item.sameInsurerOffers.map {
            val offer = it.renewalOffer
            InsuranceOfferRanking(offer.offer, it.rankingPosition)
        }, OfferItemType.InsurerOfferType.ChoosePackageType(item.policy.insurer.company), item.vehicleData)

        bindOfferButton(
            policyLayoutBinding.checkRecommendationOffers,
            item.bestOffers,
            OfferItemType.InsurerOfferType.RecommendationType(item.policy.insurer.company),
            item.vehicleData
        )
    }

    private fun bindOnlineOffline(item: InsurancePolicyWithOffers) {
        // Exactly one container is visible, because the online condition is the negation of the
        // offline one. Offline shows only during renewal time with the OFFLINE channel.
        policyLayoutBinding.offlineContainer.setVisible(item.isRenewTime && item.offlineOnline === SalesChannel.OFFLINE)
        policyLayoutBinding.onlineContainer.setVisible((!item.isRenewTime || item.offlineOnline !== SalesChannel.OFFLINE))
    }

    private fun bindOfferButton(button: Button, offerList: List<InsuranceOfferRanking>, offerItemType: OfferItemType, vehicleData: VehicleData) {
        button.setVisible(offerList.isNotEmpty())
        // The listener is read when the button is clicked, not when it is bound, so a listener
        // assigned after bind still receives the event.
        button.setOnClickListener {
            listener?.onOffersSelected(offerList, offerItemType, vehicleData)
        }
    }
}
