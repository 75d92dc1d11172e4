/*
 * A mutable, serializable offer payload whose properties map to JSON keys through Gson
 * SerializedName annotations. Every property is nullable and defaults to null, except tags, which
 * starts as an empty list, and source, which starts as a fixed string. applyVinRecognition
 * overwrites the identity, engine and registration fields in one step from a VIN recognition
 * result. getTagList turns the stored tag ids into VehicleTypeFilter objects. Implementing
 * Serializable lets an instance be passed whole wherever Java serialization is used.
 */
package offer.model

import app.appraisal.report.ReportStatus
import app.filter.criteria.VehicleTypeFilter
import com.google.gson.annotations.SerializedName
import offer.model.CarOffer.CarColor2
import offer.model.CarOffer.DriveType
import pl.lorletix.features.jalmevio.model.VinRecognitionDto
import java.io.Serializable

/**
 * As a data class, equals and hashCode cover every constructor property, and all of them are var.
 * An instance changed after being put in a hash-based collection can therefore no longer be found
 * there. When Gson reads JSON, the plate number is also accepted under the alternate key
 * licencePlateNumber, while writing always uses licensePlateNumber.
 */
data class OfferWriteV4 (
    @SerializedName("brandId")
    var brandId: Int? = null,

    @SerializedName("brandName")
    var brandName: String? = null,

    @SerializedName("modelId")
    var modelId: Int? = null,

    @SerializedName("modelName")
    var modelName: String? = null,

    @SerializedName("generationId")
    var generationId: Int? = null,

    @SerializedName("generationName")
    var generationName: String? = null,

    @SerializedName("versionId")
    var versionId: Int? = null,

    @SerializedName("versionName")
    var versionName: String? = null,

    @SerializedName("vin")
    var vin: String? = null,

    @SerializedName("productionYear")
    var productionYear: Int? = null,

    @SerializedName("enginePowerKW")
    var enginePowerKW: Int? = null,

    @SerializedName("engineCapacity")
    var engineCapacity: Int? = null,

    @SerializedName("transmissionType")
    var transmissionType: GearboxType? = null,

    @SerializedName("driveType")
    var driveType: DriveType? = null,

    @SerializedName("fuelType")
    var fuelType: FuelType2? = null,

    @SerializedName("bodyType")
    var bodyType: BodyType? = null,

    @SerializedName("invoiceType")
    var invoiceType: VatRate? = null,

    @SerializedName("seats")
    var seats: Int? = null,

    @SerializedName("mileage")
    var mileage: Long? = null,

    @SerializedName("damaged")
    var damaged: Boolean? = null,

    @SerializedName("noAccidents")
    var noAccidents: Boolean? = null,

    @SerializedName("firstOwner")
    var firstOwner: Boolean? = null,

    @SerializedName("domestic")
    var domestic: Boolean? = null,

    @SerializedName("brandNew")
    var brandNew: Boolean? = null,

    @SerializedName("insuranceEndDate")
    var insuranceEndDate: Long? = null,

    @SerializedName("firstRegistration")
    var firstRegistration: Long? = null,

    @SerializedName("registered")
    var registered: Boolean? = null,

    @SerializedName(value = "licensePlateNumber", alternate = ["licencePlateNumber"])
    var licensePlateNumber: String? = null,

    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("price")
    var price: Int? = null,

    @SerializedName("brutto")
    var brutto: Boolean? = null,

    @SerializedName("photos")
    var photos: ArrayList<Picture>? = null,

    @SerializedName("photoIds")
    var photoIds: ArrayList<Long>? = null,

    @SerializedName("photosTempIds")
    var photosTempIds: ArrayList<String>? = null,

    @SerializedName("latitude")
    var latitude: Double? = null,

    @SerializedName("longitude")
    var longitude: Double? = null,

    @SerializedName("dealerId")
    var dealerId: String? = null,

    @SerializedName("inBehalfOfDealerId")
    var inBehalfOfDealerId: Int? = null,

    @SerializedName("currency")
    var currency: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("voivodeship")
    var voivodeship: String? = null,

    @SerializedName("tags")
    var tags: ArrayList<Int>? = ArrayList(),

    @SerializedName("expertReportStatus")
    var expertReportStatus: ReportStatus? = null,

    @SerializedName("videoUrl")
    var videoUrl: String? = null,

    @SerializedName("color")
    var color: CarColor2? = null,

    @SerializedName("doors")
    var doors: Int? = null,

    @SerializedName("source")
    var source: String? = "PELNODEX_ANDROID",

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("streetName")
    var streetName: String? = null,

    @SerializedName("houseNumber")
    var houseNumber: String? = null

): Serializable {
    // Declared in the body rather than the constructor, so equals, hashCode, toString and copy
    // ignore it, and a copy always starts at false.
    var modified: Boolean = false


    // Assigns each value from the recognition result as it stands, without looking at what the
    // offer already holds. Transmission, drive, body, color, mileage and the other fields not
    // listed here are left untouched, and modified is not set.
    fun applyVinRecognition(carModel: VinRecognitionDto) {
        brandId = carModel.brandId
        modelId = carModel.modelId
        generationId = carModel.generationId
        versionId = carModel.versionId
        brandName = carModel.brandName
        modelName = carModel.modelName
        generationName = carModel.generationName
        versionName = carModel.versionName
        engineCapacity = carModel.engineCapacity
        enginePowerKW = carModel.enginePowerKW
        fuelType = carModel.fuelType
        vin = carModel.vin
        licensePlateNumber = carModel.licencePlateNumber
        firstRegistration = carModel.firstRegistration
        productionYear = carModel.productionYear
        // Not copied from a field: the DTO's hasCompleteRegistration() result decides it.
        registered = carModel.hasCompleteRegistration()

    }

    // A null tags list yields an empty result. Otherwise each id becomes one VehicleTypeFilter, in
    // the same order with duplicates kept, so tags [3, 7, 3] gives three filters built from 3, 7
    // and 3.
    fun getTagList() = tags.orEmpty().map { VehicleTypeFilter(it) }.toList()
}
