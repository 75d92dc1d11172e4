/*
 * Fetches vehicle generations for the request's model id from storage and maps its success value
 * or failure error into Result2.
 */
package app.sell.coroutines

import com.github.kittinunf.result.Result
import offer.model.Result2

suspend fun MotoSellViewModel.generationsRequestResult(arg: MotoSellViewModel.GenerationsRequest) = getStorage().getVehicleGenerations(
    arg.modelId).run {
    when (this) {
        is Result.Success -> Result2.success(value)
        is Result.Failure -> Result2.failure(error)
    }
}
