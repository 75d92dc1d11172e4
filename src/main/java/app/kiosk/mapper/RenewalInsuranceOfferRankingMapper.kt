/*
 * Ranks a renewal offer: the offset's child passes through the flag and descriptor mappers, and
 * offset becomes the ranking position.
 */
package app.kiosk.mapper

import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.RenewalInsuranceOfferRanking

fun Messages.Offset.toRenewalInsuranceOfferRanking(): RenewalInsuranceOfferRanking =
    RenewalInsuranceOfferRanking(
        renewalOffer = child.toRenewalInsuranceOffer(),
        rankingPosition = offset
    )
