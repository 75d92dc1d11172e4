package app.sell.fresh

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import offer.model.Result2
import pl.lorletix.features.jalmevio.model.Brand

/**
 * Forwards brandId unchanged, possibly null. Success maps to success, and failure to failure.
 */
internal suspend fun brandsFetchCall(
    viewModel: AdCarDetailsViewModel,
    brandId: Int?
): Result2<ArrayList<Brand>> =
    when (val brandsResult: Result<ArrayList<Brand>, FuelError> =
        viewModel.repository.getBrands(brandId)) {
        is Result.Success -> Result2.success(brandsResult.get())
        is Result.Failure -> Result2.failure(brandsResult.error)
    }
