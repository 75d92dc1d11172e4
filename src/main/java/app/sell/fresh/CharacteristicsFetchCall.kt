package app.sell.fresh

import com.github.kittinunf.result.Result
import offer.model.Result2
import pl.lorletix.features.jalmevio.model.CharacteristicsDictionary

/**
 * No key is passed, so the whole dictionary is requested. Result.Success gives success, and Result.Failure failure.
 */
internal suspend fun characteristicsFetchCall(viewModel: AdCarDetailsViewModel): Result2<CharacteristicsDictionary> =
    when (val dictionaryResult = viewModel.repository.getCharacteristicsDictionary()) {
        is Result.Success -> Result2.success(dictionaryResult.get())
        is Result.Failure -> Result2.failure(dictionaryResult.error)
    }
