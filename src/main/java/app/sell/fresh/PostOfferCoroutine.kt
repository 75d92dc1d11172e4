package app.sell.fresh

import offer.model.OfferWriteV4

fun AdCarDetailsViewModel.postOfferCoroutine(
    offer: OfferWriteV4,
    offerId: Long
) {
    // Does not suspend; the offer's history page is requested for offerId.
    requestOfferHtml(offer, offerId)
}
