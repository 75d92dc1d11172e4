/*
 * Builds a recognition request from the offer's brand and model names, sends it through the
 * repository and maps the Fuel Result to Result2.
 */
package app.sell.fresh

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import offer.model.OfferWriteV4
import offer.model.Result2
import offer.model.VehicleApiResponse
import offer.model.VehicleRecognitionDto

suspend fun AdCarDetailsViewModel.recognizeVehicleCoroutine(
    offer: OfferWriteV4
): Result2<VehicleApiResponse> {
    // The two names are joined by one space: brandName "B" and modelName "M" give "B M".
    val vehicleName = "${offer.brandName} ${offer.modelName}"
    val vRecognitionDto: VehicleRecognitionDto = VehicleRecognitionDto(
        vehicleName
    )
    // Success carries the VehicleApiResponse unchanged; failure carries the FuelError.
    return when (val value = repository.recognizeVehicle(vRecognitionDto)) {
        is Result.Success<VehicleApiResponse> -> {
            Result2.success(value.value)
        }
        is Result.Failure<FuelError> -> {
            Result2.failure(value.error)
        }
    }
}
