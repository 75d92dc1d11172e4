package app.sell.fresh

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import offer.model.Result2

/**
 * The Result.Success string becomes the success value, and Result.Failure's FuelError becomes the failure.
 */
internal suspend fun phoneNumberAddCall(viewModel: AdCarDetailsViewModel, phoneNumber: String): Result2<String> =
    when (val result: Result<String, FuelError> =
        viewModel.repository.addPhoneNumber(phoneNumber)) {
        is Result.Success -> Result2.success(result.get())
        is Result.Failure -> Result2.failure(result.error)
    }
