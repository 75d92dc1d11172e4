package app.sell.fresh

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import offer.model.Result2
import pl.lorletix.features.jalmevio.model.Brand
import kotlin.jvm.internal.Ref

/**
 * Reads brandId.element once, possibly null, and forwards it unchanged. c_2 maps to success, and
 * b_2 to failure.
 */
internal suspend fun brandsFetchCall(
    viewModel: AdCarDetailsViewModel,
    brandId: Ref.ObjectRef<Int?>
): Result2<ArrayList<Brand>> =
    when (val brandsResult: Result<ArrayList<Brand>, FuelError> =
        viewModel.repository.getBrands(brandId.element)) {
        is Result.Success -> Result2.success(brandsResult.get())
        is Result.Failure -> Result2.failure(brandsResult.error)
    }
