/*
 * Calls the repository's phone verification and converts its Result into Result2. Success carries
 * a String value and failure carries the error.
 */
package app.sell.fresh

import com.github.kittinunf.result.Result
import offer.model.PhoneVerification
import offer.model.Result2

// Coroutine convenience function
suspend fun AdCarDetailsViewModel.verifyPhoneResultCoroutine(
    verification: PhoneVerification
): Result2<String> {
    val apiResult = repository.verifyPhoneNumber(verification)
    return when (apiResult) {
        is Result.Success -> Result2.success(apiResult.value)
        is Result.Failure -> Result2.failure(apiResult.error)
    }
}
