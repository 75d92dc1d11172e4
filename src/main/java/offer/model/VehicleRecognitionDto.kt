/*
 * Gson-mapped, Serializable set of vehicle attributes. Every property is nullable and defaults to
 * null, so keys missing from the JSON stay null. transmissionType is typed as GearboxType through
 * the TransmissionType2 import alias.
 */
package offer.model

import offer.model.GearboxType as TransmissionType2
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, its equals, hashCode and copy cover all eight properties, including tag.
 */
data class VehicleRecognitionDto(
    @SerializedName("phrase")
    var phrase: String? = null,
    @SerializedName("enginePowerKW")
    var enginePowerKW: Int? = null,
    @SerializedName("engineCapacity")
    var engineCapacity: Int? = null,
    @SerializedName("productionYear")
    var productionYear: Int? = null,
    @SerializedName("fuelType")
    var fuelType: FuelType2? = null,
    @SerializedName("bodyType")
    var bodyType: BodyType? = null,
    @SerializedName("transmissionType")
    var transmissionType: TransmissionType2? = null,
    @SerializedName("tag")
    var tag: Long? = null
) : Serializable {

}
