package app.sell.fresh

import com.github.kittinunf.fuel.core.FuelError
import i.e.b.b.a_2
import offer.model.Result2

/**
 * The c_2 string becomes the success value, and b_2's FuelError becomes the failure.
 */
internal suspend fun phoneNumberAddCall(viewModel: AdCarDetailsViewModel, phoneNumber: String): Result2<String> =
    when (val result: a_2<String, FuelError> =
        viewModel.repository.addPhoneNumber(phoneNumber)) {
        is a_2.c_2 -> Result2.success(result.e())
        is a_2.b_2 -> Result2.failure(result.f())
    }
