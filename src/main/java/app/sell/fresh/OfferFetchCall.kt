/*
 * Fetches an offer by id from the view model's repository and turns its Fuel Result into Result2.
 */
package app.sell.fresh

import com.github.kittinunf.result.Result
import offer.model.OfferWriteV4
import offer.model.Result2

/**
 * offerId is passed unchanged; failure carries the repository's error.
 */
internal suspend fun offerFetchCall(viewModel: AdCarDetailsViewModel, offerId: Long): Result2<OfferWriteV4> =
    when (val offer = viewModel.repository.getOfferWriteV4(offerId)) {
        is Result.Success -> Result2.success<OfferWriteV4>(offer.get())
        is Result.Failure -> Result2.failure<OfferWriteV4>(offer.error)
    }
