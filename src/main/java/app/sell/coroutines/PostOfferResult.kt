package app.sell.coroutines

import com.github.kittinunf.result.Result
import offer.model.OfferWriteV4
import offer.model.Result2

/**
 * Each call posts a newly constructed OfferWriteV4 with false, then converts the outcome into
 * Result2.
 */
suspend fun MotoSellViewModel.postOfferResult() = getStorage().postOffer(OfferWriteV4(), false)
    .run {
        when (this) {
            is Result.Success -> Result2.success(value)
            is Result.Failure -> Result2.failure(error)
        }
    }
