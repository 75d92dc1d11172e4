/*
 * Pairs the offer converted from a range's target with the range index as its ranking position.
 */
package app.kiosk.mapper

import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking

fun Messages.Range.toInsuranceOfferRanking(): InsuranceOfferRanking = InsuranceOfferRanking(
    offer = target.toInsuranceOffer(),
    rankingPosition = index
)
