/*
 * Describes one vehicle as a mutable, Serializable record whose properties map to JSON keys
 * through Gson's SerializedName. Brand, model, generation and version each carry a numeric id
 * paired with a display name. The generation and version fields may be null. toBuilder hands the
 * instance to CarData.
 */
package offer.model

import offer.model.FuelType2 as FuelType
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and keys absent from the JSON keep these defaults. The licence plate field reads either the
 * "licensePlateNumber" or the "licencePlateNumber" key.
 */
data class CarModel(
        @SerializedName("id")
        var id: Long = 0,

        @SerializedName("userId")
        var userId: Long = 0,

        @SerializedName("brandId")
        var brandId: Int = 0,

        @SerializedName("modelId")
        var modelId: Int = 0,

        @SerializedName("generationId")
        var generationId: Int? = null,

        @SerializedName("versionId")
        var versionId: Int? = null,

        @SerializedName("brand")
        var brandName: String = "",

        @SerializedName("model")
        var modelName: String = "",

        @SerializedName("generation")
        var generationName: String? = null,

        @SerializedName("version")
        var versionName: String? = null,

        @SerializedName(value = "licensePlateNumber", alternate = ["licencePlateNumber"])
        var licencePlateNumber: String = "",

        @SerializedName("vin")
        var vin: String = "",

        @SerializedName("firstRegistration")
        var firstRegistration: Long? = null,

        @SerializedName("enginePowerKW")
        var enginePowerKW: Int? = null,

        @SerializedName("engineCapacity")
        var engineCapacity: Int? = null,

        @SerializedName("seats")
        var seats: Int? = null,

        @SerializedName("fuelType")
        var fuelType: FuelType? = FuelType.UNKNOWN,

        @SerializedName("productionYear")
        var year: Int = 0,

        @SerializedName("postCode")
        var postCode: String? = "",

        @SerializedName("fromAztec")
        var fromAztec: Boolean = false,

        @SerializedName("registered")
        var registered: Boolean = false


) : Serializable {

    // Passes this same instance, not a copy made here, as the carModel argument of a new CarData.
    fun toBuilder(): CarData {
        return CarData(carModel = this)
    }
}
