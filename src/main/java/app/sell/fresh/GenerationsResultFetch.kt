package app.sell.fresh

import com.github.kittinunf.fuel.core.FuelError
import i.e.b.b.a_2
import offer.model.Result2
import offer.model.VehicleGeneration

/**
 * Maps the generations lookup into Result2. The when has no else, so c_2 and b_2 cover every a_2.
 */
internal suspend fun generationsResultFetch(
    viewModel: AdCarDetailsViewModel,
    generationsRequest: AdCarDetailsViewModel.GenerationsRequest
): Result2<ArrayList<VehicleGeneration>> =
    when (val result: a_2<ArrayList<VehicleGeneration>, FuelError> =
        viewModel.repository.getVehicleGenerations(generationsRequest.modelId)) {
        is a_2.c_2 -> Result2.success(result.e())
        is a_2.b_2 -> Result2.failure(result.f())
    }
