package app.sell.coroutines

import com.github.kittinunf.result.Result
import offer.model.OfferWriteV3
import offer.model.Result2

/**
 * Posts the draft's request with false, then converts the outcome into Result2.
 */
suspend fun MotoSellViewModel.postOfferResult(offer: OfferWriteV3) = getStorage().postOffer(offer, false)
    .run {
        when (this) {
            is Result.Success -> Result2.success(value)
            is Result.Failure -> Result2.failure(error)
        }
    }
