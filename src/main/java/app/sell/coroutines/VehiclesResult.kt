package app.sell.coroutines

import com.github.kittinunf.result.Result
import offer.model.CarModel
import offer.model.Result2

/**
 * The user's vehicles (MotoCommunication.getVehicles) as the sell screen's car list reads them.
 */
suspend fun MotoSellViewModel.vehiclesResult(): Result2<MutableList<CarModel>> = getStorage().getVehicles().run {
    when (this) {
        is Result.Success -> Result2.success(value)
        is Result.Failure -> Result2.failure(error)
    }
}
