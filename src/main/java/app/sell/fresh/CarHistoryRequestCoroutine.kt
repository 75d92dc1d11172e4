/*
 * Fetches a vehicle's history by id and VIN through the repository, logs success or the Fuel
 * error, and rewraps the outcome as Result2.
 */
package app.sell.fresh

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import offer.model.Result2
import offer.model.VehicleHistory2

suspend fun AdCarDetailsViewModel.carHistoryRequestCoroutine(
    vehicleId: Long,
    vin: String
): Result2<VehicleHistory2> {
    return when (val parse = repository.parseCarHistory(vehicleId, vin)) {
        is Result.Success<VehicleHistory2> -> {
            logger.write("car history success")
            Result2.success(parse.value)
        }
        is Result.Failure<FuelError> -> {
            // The error is logged before being wrapped, so failures show up in the log even if the
            // caller ignores them.
            logger.write("car history fail: ${parse.error}")
            Result2.failure(parse.error)
        }
    }
}
