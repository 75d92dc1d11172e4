package app.sell.fresh

import i.e.b.b.a_2
import offer.model.OfferWriteV4
import offer.model.Result2

/**
 * Explicit type arguments pin both branches to Result2<OfferWriteV4>.
 */
internal suspend fun offerFetchCall(viewModel: AdCarDetailsViewModel, offerId: Long): Result2<OfferWriteV4> =
    when (val offer = viewModel.repository.getOfferWriteV4(offerId)) {
        is a_2.c_2 -> Result2.success<OfferWriteV4>(offer.e())
        is a_2.b_2 -> Result2.failure<OfferWriteV4>(offer.f())
    }
