/*
 * Loads vehicle types from the repository and returns them as Result2 with each name's first
 * letter made upper case.
 */
package app.sell.fresh

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import offer.model.Result2
import pl.lorletix.features.jalmevio.model.VehicleType

suspend fun AdCarDetailsViewModel.vehicleTypesCoroutine(): Result2<List<VehicleType>> {
    return when (val veTypes = repository.getVehicleTypes()) {
        is Result.Success<ArrayList<VehicleType>> -> {
            // Each type is rebuilt with the same id; only the first character changes, so "mini
            // van" becomes "Mini van".
            Result2.success(veTypes.value.map { VehicleType(it.id, it.name.capitalize()) })
        }
        is Result.Failure<FuelError> -> {
            Result2.failure(veTypes.error)
        }
    }
}
