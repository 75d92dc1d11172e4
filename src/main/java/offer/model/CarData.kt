/*
 * Holds a Gson- and Java-serializable copy of a car's data, each property read once from the given
 * CarModel at construction. Reassigning a property here afterwards does not touch the CarModel.
 * SerializedName fixes each JSON key.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CarData (carModel: CarModel) : Serializable {
    /**
     * Construction throws NullPointerException when carModel.brandId is null.
     */
    @SerializedName("brandId")
    var brandId: Int = carModel.brandId!!

    @SerializedName("modelId")
    var modelId: Int = carModel.modelId

    @SerializedName("generationId")
    var generationId: Int? = carModel.generationId

    @SerializedName("versionId")
    var versionId: Int? = carModel.versionId

    @SerializedName("firstRegistration")
    var firstRegistration:Long? = carModel.firstRegistration

    @SerializedName("licensePlateNumber")
    var licensePlateNumber: String = carModel.licencePlateNumber

    @SerializedName("vin")
    var vin: String = carModel.vin

    @SerializedName("engineCapacity")
    var engineCapacity: Int? = carModel.engineCapacity

    @SerializedName("enginePowerKW")
    var enginePowerKW: Int? = carModel.enginePowerKW

    @SerializedName("fuelType")
    var fuelType: FuelType2? = carModel.fuelType

    @SerializedName("productionYear")
    var productionYear: Int = carModel.year

    @SerializedName("registered")
    var registered: Boolean = carModel.registered

    /**
     * Without SerializedName, Gson writes this under its property name "timestamp"; its value is
     * carModel.id.
     */
    var timestamp: Long = carModel.id
}
