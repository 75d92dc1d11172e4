/*
 * Holds the parts of a Messages3.Bundle3 as model objects and converts them back. The secondary
 * constructor unpacks each bundle field into its wrapper. The with-methods swap single parts, and
 * toEventData packs everything into a new bundle. Agreements and both offer lists map item by item
 * and keep their order; a null bundle or list gives an empty list.
 */
package app.analytics.model

import app.proto.messages.Messages3

class InsuranceOffers(
    private var agreements: List<AgreementViewEvent> = ArrayList(),
    private var vehicleOwner: VehicleOwner? = null,
    private var comparer: OfferBundle? = null,
    private var offer: OfferData? = null,
    private var offersOc: List<OfferData> = ArrayList(),
    private var offersAc: List<OfferData> = ArrayList(),
    private var error: ErrorInfo? = null
) {
    /**
     * The owner, comparer, offer and error wrappers are built even for a null bundle; the null
     * sub-message goes straight to their constructors.
     */
    constructor(viewEventData: Messages3.Bundle3?) : this(
        agreements = viewEventData?.items?.map { AgreementViewEvent(it) }.orEmpty(),
        vehicleOwner = VehicleOwner(viewEventData?.info),
        comparer = OfferBundle(viewEventData?.section),
        offer = OfferData(viewEventData?.footer),
        offersOc = viewEventData?.entries?.map { OfferData(it) }.orEmpty(),
        offersAc = viewEventData?.links?.map { OfferData(it) }.orEmpty(),
        error = ErrorInfo(viewEventData?.header)
    )

    /**
     * Each with-method mutates this instance through apply and returns it, so chained calls share
     * one object and nothing is copied.
     */
    fun withAgreements(agreements: List<AgreementViewEvent>): InsuranceOffers = apply {
        this.agreements = agreements
    }

    fun withVehicleOwner(vehicleOwner: VehicleOwner?): InsuranceOffers = apply {
        this.vehicleOwner = vehicleOwner
    }

    fun withComparer(comparer: OfferBundle?): InsuranceOffers = apply {
        this.comparer = comparer
    }

    fun withOffer(offer: OfferData?): InsuranceOffers = apply {
        this.offer = offer
    }

    fun withOffersOc(offersOc: List<OfferData>): InsuranceOffers = apply {
        this.offersOc = offersOc
    }

    fun withOffersAc(offersAc: List<OfferData>): InsuranceOffers = apply {
        this.offersAc = offersAc
    }

    fun withError(error: ErrorInfo?): InsuranceOffers = apply {
        this.error = error
    }

    fun toEventData(): Messages3.Bundle3 {
        val bundle = Messages3.Bundle3()

        // Only a null part leaves its field null; the three list fields are always set, as empty
        // arrays when their lists are empty.
        bundle.header = error?.toProto()
        bundle.items = agreements.map { it.toProto() }.toTypedArray()
        bundle.info = vehicleOwner?.toEventData()
        bundle.section = comparer?.toEventData()
        bundle.footer = offer?.toEventData()
        bundle.entries = offersOc.map { it.toEventData() }.toTypedArray()
        bundle.links = offersAc.map { it.toEventData() }.toTypedArray()

        return bundle
    }
}
