/*
 * Loads voivodeships from storage and converts the Result into the matching Result2 case.
 */
package app.sell.coroutines

import com.github.kittinunf.result.Result
import offer.model.Result2

suspend fun MotoSellViewModel.voivodeshipResult() = getStorage().getVoivodeships().run {
    when (this) {
        is Result.Success -> Result2.success(value)
        is Result.Failure -> Result2.failure(error)
    }
}
