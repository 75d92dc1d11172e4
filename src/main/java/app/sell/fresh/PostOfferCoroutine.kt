package app.sell.fresh

import offer.model.OfferWriteV4

fun AdCarDetailsViewModel.postOfferCoroutine(
    offer: OfferWriteV4,
    offerId: Long?
) {
    // Does not suspend; a null offerId is passed straight through to sendOfferHtml.
    sendOfferHtml(offer, offerId)
}
