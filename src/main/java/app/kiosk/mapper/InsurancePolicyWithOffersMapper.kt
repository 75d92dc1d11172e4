/*
 * Combines a converted policy with two ranked offer lists: offsets become same-insurer renewal
 * offers and ranges become best offers, each keeping the position supplied in its message.
 */
package app.kiosk.mapper

import app.kiosk.mapper.OfferKind.Companion.toOfferKind
import app.kiosk.mapper.SalesChannel.Companion.toSalesChannel
import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicyWithOffers

fun Messages.Attribute.toInsurancePolicyWithOffers(): InsurancePolicyWithOffers =
    InsurancePolicyWithOffers(
        policy = detail.toInsurancePolicy(),
        sameInsurerOffers = offsets.map { it.toRenewalInsuranceOfferRanking() },
        bestOffers = ranges.map { it.toInsuranceOfferRanking() },
        vehicleData = metadata.toVehicleData(),
        view = mode.toOfferKind(),
        isRenewTime = isEnabled,
        offlineOnline = variant.toSalesChannel()
    )
