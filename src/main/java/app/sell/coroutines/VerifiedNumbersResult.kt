/*
 * Fetches all phone numbers from storage and turns the Result into a Result2 success or failure.
 */
package app.sell.coroutines

import com.github.kittinunf.result.Result
import offer.model.Result2

suspend fun MotoSellViewModel.verifiedNumbersResult() = getStorage().getAllPhoneNumbers().run {
    when (this) {
        is Result.Success -> Result2.success(value)
        is Result.Failure -> Result2.failure(error)
    }
}
