package app.sell.fresh

import com.github.kittinunf.fuel.core.FuelError
import i.e.b.b.a_2
import offer.model.OfferPosition
import offer.model.RegionDto
import offer.model.Result2

/**
 * Geocodes the given position into a RegionDto. c_2 maps to success, and b_2 to failure.
 */
internal suspend fun regionFetchCall(
    viewModel: AdCarDetailsViewModel,
    position: OfferPosition
): Result2<RegionDto> =
    when (val region: a_2<RegionDto, FuelError> =
        viewModel.repository.geocodePosition(position)) {
        is a_2.c_2 -> Result2.success(region.e())
        is a_2.b_2 -> Result2.failure(region.f())
    }
