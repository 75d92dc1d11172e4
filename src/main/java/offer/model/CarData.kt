package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Copies the CarModel's values once, at construction. Later changes to that model do not update
 * these fields.
 */
class CarData (carModel: CarModel) : Serializable {
    /**
     * !! throws NullPointerException when the model has no brand id, so construction fails.
     */
    @SerializedName("brandId")
    var brandId: Int = carModel.getBrandId()!!

    @SerializedName("modelId")
    var modelId: Int = carModel.getModelId()

    @SerializedName("generationId")
    var generationId: Int? = carModel.getGenerationId()

    @SerializedName("versionId")
    var versionId: Int? = carModel.getVersionId()

    @SerializedName("firstRegistration")
    var firstRegistration:Long? = carModel.getFirstRegistration()

    @SerializedName("licensePlateNumber")
    var licensePlateNumber: String = carModel.getLicencePlateNumber()

    @SerializedName("vin")
    var vin: String = carModel.getVin()

    @SerializedName("engineCapacity")
    var engineCapacity: Int? = carModel.getEngineCapacity()

    @SerializedName("enginePowerKW")
    var enginePowerKW: Int? = carModel.getEnginePowerKW()

    @SerializedName("fuelType")
    var fuelType: FuelType2? = carModel.getFuelType()

    @SerializedName("productionYear")
    var productionYear: Int = carModel.getProductionYear()

    @SerializedName("registered")
    var registered: Boolean = carModel.ismRegistered()

    var timestamp: Long = carModel.id
}
