package app.sell.fresh

import com.github.kittinunf.fuel.core.FuelError
import i.e.b.b.a_2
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
    when (val brandsResult: a_2<ArrayList<Brand>, FuelError> =
        viewModel.repository.getBrands(brandId.element)) {
        is a_2.c_2 -> Result2.success(brandsResult.e())
        is a_2.b_2 -> Result2.failure(brandsResult.f())
    }
