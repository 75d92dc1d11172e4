/*
 * Fetches all the user's phone numbers from the repository and returns them as Result2, keeping
 * the ArrayList unchanged on success and the FuelError on failure.
 */
package app.sell.fresh

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import offer.model.Result2
import offer.model.UserPhoneNumber

suspend fun AdCarDetailsViewModel.verifiedNumbersCoroutine(): Result2<ArrayList<UserPhoneNumber>> {
    return when (val value = this.repository.getAllPhoneNumbers()) {
        is Result.Success<ArrayList<UserPhoneNumber>> -> {
            Result2.success(value.value)
        }
        is Result.Failure<FuelError> -> {
            Result2.failure(value.error)
        }
    }
}
