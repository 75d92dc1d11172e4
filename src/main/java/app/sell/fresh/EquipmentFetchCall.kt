package app.sell.fresh

import com.github.kittinunf.result.Result
import offer.model.Result2
import pl.lorletix.features.jalmevio.model.EquipmentElement

/**
 * equipmentGroupId reaches getEquipmentTags unchanged. Result.Success yields the list, and Result.Failure the failure.
 */
internal suspend fun equipmentFetchCall(viewModel: AdCarDetailsViewModel, equipmentGroupId: Int): Result2<ArrayList<EquipmentElement>> =
    when (val equipmentResult = viewModel.repository.getEquipmentTags(equipmentGroupId)) {
        is Result.Success -> Result2.success(equipmentResult.get())
        is Result.Failure -> Result2.failure(equipmentResult.error)
    }
