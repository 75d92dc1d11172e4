/*
 * Passes offer and offerId to requestOfferHtml; nothing suspends or is returned.
 */
package app.sell.fresh

import offer.model.OfferWriteV4

fun AdCarDetailsViewModel.updateOfferCoroutine(
    offer: OfferWriteV4,
    offerId: Long
) {
    requestOfferHtml(offer, offerId)
}
