package app.sell.fresh

import com.github.kittinunf.fuel.core.FuelError
import i.e.b.b.a_2
import offer.model.Result2
import pl.lorletix.features.jalmevio.model.VinRecognitionDto

/**
 * The VIN is forwarded unchanged. c_2 maps to success with the DTO, and b_2 maps to failure.
 */
internal suspend fun vinDecodeCall(
    viewModel: AdCarDetailsViewModel,
    vin: String
): Result2<VinRecognitionDto> =
    when (val result: a_2<VinRecognitionDto, FuelError> =
        viewModel.repository.getVehicleByVin(vin)) {
        is a_2.c_2 -> Result2.success(result.e())
        is a_2.b_2 -> Result2.failure(result.f())
    }
