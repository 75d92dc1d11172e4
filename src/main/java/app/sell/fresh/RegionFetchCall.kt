package app.sell.fresh

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import offer.model.OfferPosition
import offer.model.RegionDto
import offer.model.Result2

/**
 * Geocodes the given position into a RegionDto. Result.Success maps to success, and Result.Failure to failure.
 */
internal suspend fun regionFetchCall(
    viewModel: AdCarDetailsViewModel,
    position: OfferPosition
): Result2<RegionDto> =
    when (val region: Result<RegionDto, FuelError> =
        viewModel.repository.geocodePosition(position)) {
        is Result.Success -> Result2.success(region.get())
        is Result.Failure -> Result2.failure(region.error)
    }
