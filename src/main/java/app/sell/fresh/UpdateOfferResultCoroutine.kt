/*
 * Calls the repository's offer update and converts its Result into Result2. Success carries the
 * updated Offer and failure carries the error.
 */
package app.sell.fresh

import com.github.kittinunf.result.Result
import offer.model.Offer
import offer.model.OfferWriteV4
import offer.model.Result2

// Coroutine convenience function
suspend fun AdCarDetailsViewModel.updateOfferResultCoroutine(
    offerId: Long,
    offer: offer.model.OfferWriteV4
): Result2<Offer> {
    val apiResult = repository.updateOffer(offerId, offer)
    return when (apiResult) {
        is Result.Success -> Result2.success(apiResult.value)
        is Result.Failure -> Result2.failure(apiResult.error)
    }
}
