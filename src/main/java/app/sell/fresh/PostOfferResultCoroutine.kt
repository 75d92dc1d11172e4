/*
 * Posts an offer through the repository with the moreImages flag and maps the Fuel Result to
 * Result2 holding the Offer or FuelError, without logging.
 */
package app.sell.fresh

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import offer.model.OfferWriteV4
import offer.model.Offer
import offer.model.Result2

suspend fun AdCarDetailsViewModel.postOfferResultCoroutine(
    offer: OfferWriteV4,
    moreImages: Boolean
): Result2<Offer> {
    return when (val value = repository.postOffer(offer, moreImages)) {
        is Result.Success<Offer> -> {
            Result2.success(value.value)
        }
        is Result.Failure<FuelError> -> {
            Result2.failure(value.error)
        }
    }
}
