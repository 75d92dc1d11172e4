/*
 * Builds intents for the add-car action and the show-owner action. The two add-car builders share
 * one action string and differ only in the CarType put under the car-type key. The owner intent
 * carries an OwnerModel as a Serializable extra. Readers fetch extras through the same getters, so
 * both ends agree on the key strings.
 */
package app.feature.addcar

import android.content.Context
import app.action.model.AlwaysAvailable
import app.action2.BaseStringListHolder
import app.action2.IntentFactory

class AddCarFeature : BaseStringListHolder<AlwaysAvailable>(){
    companion object {
        const val featureName = "AddCar"
    }

    override val key: String
        get() = featureName

    override val label: String
        get() = "dodawanie auta za pomocą skanowania"


    /**
     * The key strings stay private; callers reach them only through the getters below.
     */
    private val carTypeExtraKey = "addCarType"
    private val vehicleIdExtraKey = "kioskVehicleId"
    private val ownerModelExtraKey = "vehicleModelExtraKey"

    fun createAddInsuranceCarIntent(context: Context) =
        IntentFactory
            .actionIntent(context, "action.add.car")
            .apply {
                // A CarType is an enum and so goes in as Serializable: readers get the constant
                // back, not its Int value.
                putExtra(getCarTypeExtraKey(), CarType.INSURANCE_CAR_TYPE)
            }

    fun createAddPelnodexCarIntent(context: Context) =
        IntentFactory
            .actionIntent(context, "action.add.car")
            .apply {
                putExtra(getCarTypeExtraKey(), CarType.PELNODEX_CAR_TYPE)
            }

    fun getCarTypeExtraKey() = carTypeExtraKey
    /**
     * Nothing in this class puts an extra under this key; the getter only shares the string.
     */
    fun getVehicleIdExtraKey() = vehicleIdExtraKey


    fun createShowOwnerIntent(context: Context, ownerModel: OwnerModel) = IntentFactory
        .actionIntent(context, "action.show.owner")
        .apply {
            putExtra(getOwnerModelExtraKey(), ownerModel)
        }

    fun getOwnerModelExtraKey() = ownerModelExtraKey
}
