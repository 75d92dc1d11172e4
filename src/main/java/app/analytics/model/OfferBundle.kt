/*
 * Holds one tab's renewal, OC and AC offer lists plus a best offer, and converts them to and from
 * a Section3 message. In that message, nodes, leaves and tags hold the three lists and root holds
 * the best offer.
 */
package app.analytics.model

import app.proto.messages.Messages3.Section3

class OfferBundle(
    private var renewalOffers: List<OfferData> = mutableListOf(),
    private var offersOc: List<OfferData> = mutableListOf(),
    private var offersAc: List<OfferData> = mutableListOf(),
    private var bestOffer: OfferData? = null
) {

    /**
     * A null section or a missing array gives an empty list. bestOffer is always built, even from
     * a null root, so it is never null after this constructor.
     */
    constructor(tabEventData: Section3?) : this(
        tabEventData?.let { tab ->
            tab.nodes?.map { OfferData(it) }
        } ?: mutableListOf(),
        tabEventData?.let { tab ->
            tab.leaves?.map { OfferData(it) }
        } ?: mutableListOf(),
        tabEventData?.let { tab ->
            tab.tags?.map { OfferData(it) }
        } ?: mutableListOf(),
        OfferData(tabEventData?.root)
    )

    fun setBestOffer(bestOffer: OfferData?) = this.apply {
        this.bestOffer = bestOffer
    }

    fun setOffersAc(offersAc: List<OfferData>) = this.apply {
        this.offersAc = offersAc
    }

    fun setOffersOc(offersOc: List<OfferData>) = this.apply {
        this.offersOc = offersOc
    }

    fun setRenewalOffers(renewalOffers: List<OfferData>) = this.apply {
        this.renewalOffers = renewalOffers
    }

    /**
     * Each list becomes an array in the same order.
     */
    fun toEventData(): Section3 = Section3().also { section ->
        section.root = bestOffer?.toEventData()
        section.tags = offersAc.map { it.toEventData() }.toTypedArray()
        section.leaves = offersOc.map { it.toEventData() }.toTypedArray()
        section.nodes = renewalOffers.map { it.toEventData() }.toTypedArray()
    }
}
