package app.kiosk.mapper

import app.kiosk.mapper.OfferKind.Companion.toOfferKind
import app.kiosk.mapper.SalesChannel.Companion.toSalesChannel
import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicyWithOffers

/**
 * Same-insurer offers go through the renewal mapping with its instalment flag, best offers through
 * the plain ranking; view decodes to offerKind, defaulting to BASIC.
 */
fun Messages.Attribute.toInsurancePolicyWithOffers(): InsurancePolicyWithOffers =
    InsurancePolicyWithOffers(
        policy = policy.toInsurancePolicy(),
        sameInsurerOffers = sameInsurerOffers.map { it.toRenewalInsuranceOfferRanking() },
        bestOffers = bestOffers.map { it.toInsuranceOfferRanking() },
        vehicleData = vehicleData.toVehicleData(),
        offerKind = view.toOfferKind(),
        isRenewTime = isRenewTime,
        offlineOnline = offlineOnline.toSalesChannel()
    )
