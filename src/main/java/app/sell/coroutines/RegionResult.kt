/*
 * Geocodes an offer position through storage and maps the Result's success value or failure error
 * onto Result2.
 */
package app.sell.coroutines

import com.github.kittinunf.result.Result
import offer.model.OfferPosition
import offer.model.Result2

suspend fun MotoSellViewModel.regionResult(arg: OfferPosition) = getStorage().geocodePosition(
    arg).run {
    when (this) {
        is Result.Success -> Result2.success(value)
        is Result.Failure -> Result2.failure(error)
    }
}
