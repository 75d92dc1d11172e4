/*
 * Asks the repository to decode an Aztec code string into a VinRecognitionDto, logs the outcome
 * and rewraps the Fuel Result as Result2.
 */
package app.sell.fresh

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import offer.model.Result2
import pl.lorletix.features.jalmevio.model.VinRecognitionDto

suspend fun AdCarDetailsViewModel.aztecParseCoroutine(
    aztecCode: String
): Result2<VinRecognitionDto> {
    // The when covers both cases of the sealed Result, so it needs no else branch.
    return when (val parse = repository.recognizeAztecCode(aztecCode)) {
        is Result.Success<VinRecognitionDto> -> {
            logger.write("parse aztec succes")
            Result2.success(parse.value)
        }
        is Result.Failure<FuelError> -> {
            logger.write("parse aztec fail ${parse.error}")
            Result2.failure(parse.error)
        }
    }
}
