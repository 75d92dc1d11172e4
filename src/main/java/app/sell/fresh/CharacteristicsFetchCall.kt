package app.sell.fresh

import i.e.b.b.a_2
import offer.model.Result2
import pl.lorletix.features.jalmevio.model.CharacteristicsDictionary

/**
 * No key is passed, so the whole dictionary is requested. c_2 gives success, and b_2 failure.
 */
internal suspend fun characteristicsFetchCall(viewModel: AdCarDetailsViewModel): Result2<CharacteristicsDictionary> =
    when (val dictionaryResult = viewModel.repository.getCharacteristicsDictionary()) {
        is a_2.c_2 -> Result2.success(dictionaryResult.e())
        is a_2.b_2 -> Result2.failure(dictionaryResult.f())
    }
