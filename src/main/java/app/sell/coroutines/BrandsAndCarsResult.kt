/*
 * Loads brands from storage for an optional vehicle type filter and converts the Result into
 * Result2.
 */
package app.sell.coroutines

import com.github.kittinunf.result.Result
import offer.model.Result2
import app.filter.criteria.VehicleTypeFilter

/**
 * A null filter sends a null tag to getBrands.
 */
suspend fun MotoSellViewModel.brandsAndCarsResult(arg: VehicleTypeFilter?) = getStorage().getBrands(
    arg?.tag)
    .run {
        when (this) {
            is Result.Success -> Result2.success(value)
            is Result.Failure -> Result2.failure(error)
        }
    }
