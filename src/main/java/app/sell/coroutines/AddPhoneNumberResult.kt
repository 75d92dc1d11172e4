/*
 * Adds a phone number through the view model's storage and turns the Result it returns into a
 * Result2.
 */
package app.sell.coroutines

import com.github.kittinunf.result.Result
import offer.model.Result2

suspend fun MotoSellViewModel.addPhoneNumberResult(arg: String) = getStorage().addPhoneNumber(arg).run {
    when (this) {
        is Result.Success -> Result2.success(value)
        is Result.Failure -> Result2.failure(error)
    }
}
