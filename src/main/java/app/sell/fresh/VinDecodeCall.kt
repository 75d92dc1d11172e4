package app.sell.fresh

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import offer.model.Result2
import pl.lorletix.features.jalmevio.model.VinRecognitionDto

/**
 * The VIN is forwarded unchanged. Result.Success maps to success with the DTO, and Result.Failure maps to failure.
 */
internal suspend fun vinDecodeCall(
    viewModel: AdCarDetailsViewModel,
    vin: String
): Result2<VinRecognitionDto> =
    when (val result: Result<VinRecognitionDto, FuelError> =
        viewModel.repository.recognizeVin(vin)) {
        is Result.Success -> Result2.success(result.get())
        is Result.Failure -> Result2.failure(result.error)
    }
