package app.sell.fresh

import i.e.b.b.a_2
import offer.model.Result2
import pl.lorletix.features.jalmevio.model.EquipmentElement

/**
 * equipmentGroupId reaches getEquipmentTags unchanged. c_2 yields the list, and b_2 the failure.
 */
internal suspend fun equipmentFetchCall(viewModel: AdCarDetailsViewModel, equipmentGroupId: Int): Result2<ArrayList<EquipmentElement>> =
    when (val equipmentResult = viewModel.repository.getEquipmentTags(equipmentGroupId)) {
        is a_2.c_2 -> Result2.success(equipmentResult.e())
        is a_2.b_2 -> Result2.failure(equipmentResult.f())
    }
