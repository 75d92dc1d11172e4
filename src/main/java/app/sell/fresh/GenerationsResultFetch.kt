package app.sell.fresh

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import offer.model.Result2
import offer.model.VehicleGeneration

/**
 * Maps the generations lookup into Result2. The when has no else, so Result.Success and Result.Failure cover every Result.
 */
internal suspend fun generationsResultFetch(
    viewModel: AdCarDetailsViewModel,
    generationsRequest: AdCarDetailsViewModel.GenerationsRequest
): Result2<ArrayList<VehicleGeneration>> =
    when (val result: Result<ArrayList<VehicleGeneration>, FuelError> =
        viewModel.repository.getVehicleGenerations(generationsRequest.modelId)) {
        is Result.Success -> Result2.success(result.get())
        is Result.Failure -> Result2.failure(result.error)
    }
