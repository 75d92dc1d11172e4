/*
 * Builds the JSON body for writing an offer by copying values from an OfferDraft, its car and its
 * contact when the object is constructed. Every property has a SerializedName equal to its own
 * name, so Gson emits those exact keys. Renaming a property is harmless only while its annotation
 * stays the same. TransmissionType and InvoiceType are import aliases for GearboxType and VatRate.
 * Values are read once in init, so later edits to the draft do not reach an existing instance.
 */
package offer.model

import offer.model.GearboxType as TransmissionType
import offer.model.VatRate as InvoiceType
import app.appraisal.report.ReportStatus
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Marked deprecated in favour of OfferWriteV4, so each use of this class draws a compiler warning.
 */
@Deprecated("use OfferWriteV4 instead")
class OfferWriteV3(editableOffer: OfferDraft) : Serializable {
    @SerializedName("bodyType")
    val bodyType: BodyType?
    @SerializedName("brandId")
    val brandId: Int
    @SerializedName("modelId")
    val modelId: Int
    @SerializedName("postCode")
    val postCode: String?
    @SerializedName("damaged")
    val damaged: Boolean?
    @SerializedName("engineCapacity")
    val engineCapacity: Int?
    @SerializedName("description")
    val description: String?
    @SerializedName("domestic")
    val domestic: Boolean?
    @SerializedName("email")
    val email: String
    @SerializedName("enginePowerKW")
    val enginePowerKW: Int?
    @SerializedName("firstOwner")
    val firstOwner: Boolean?
    @SerializedName("insuranceEndDate")
    val insuranceEndDate: Long?
    @SerializedName("fuelType")
    val fuelType: FuelType2?
    @SerializedName("lpg")
    val lpg: Boolean
    @SerializedName("mileage")
    val mileage: Long?
    @SerializedName("phoneNumber")
    val phoneNumber: String
    @SerializedName("price")
    val price: Long
    @SerializedName("noAccidents")
    val noAccidents: Boolean?
    @SerializedName("productionYear")
    val productionYear: Int
    @SerializedName("seats")
    val seats: Int?
    @SerializedName("photoIds")
    val photoIds: ArrayList<Long>
    @SerializedName("photosTempIds")
    val photosTempIds: ArrayList<String>
    @SerializedName("transmissionType")
    val transmissionType: TransmissionType?
    @SerializedName("vehicleId")
    val vehicleId: Long
    @SerializedName("vin")
    val vin: String
    /**
     * firstRegistration, latitude, longitude, dealerId, tags, the version and generation fields
     * and appraiserReportStatus are var. Callers may overwrite them after construction and before
     * serialization, while every other field is fixed once init has run.
     */
    @SerializedName("firstRegistration")
    var firstRegistration: Long?
    @SerializedName("invoiceType")
    val invoiceType: InvoiceType?
    @SerializedName("brandNew")
    val brandNew: Boolean?
    @SerializedName("airConditioningType")
    val airConditioningType: AirConditioning?
    @SerializedName("voivodeshipId")
    val voivodeshipId: Int?
    @SerializedName("districtId")
    val districtId: Int?
    @SerializedName("source")
    val source: String
    @SerializedName("latitude")
    var latitude: Double?
    @SerializedName("longitude")
    var longitude: Double?
    @SerializedName("dealerId")
    var dealerId: String?
    @SerializedName("tags")
    var tags: List<Int>
    @SerializedName("versionId")
    var versionId: Int?
    @SerializedName("generationId")
    var generationId: Int?
    @SerializedName("versionName")
    var versionName: String?
    @SerializedName("generationName")
    var generationName: String?
    @SerializedName("appraiserReportStatus")
    var appraiserReportStatus: ReportStatus?

    init {
        // No property has an initializer, so each must be assigned exactly once in this block.
        // Adding a field without an assignment here fails to compile.
        bodyType = editableOffer.seller
        // brandId and modelId are non-null Ints, so the draft's car must provide both.
        brandId = editableOffer.car.brandId
        modelId = editableOffer.car.modelId
        postCode = editableOffer.contact.contactName
        damaged = editableOffer.published
        engineCapacity = editableOffer.car.engineCapacity
        description = editableOffer.description
        domestic = editableOffer.warranty
        email = editableOffer.contact.emailAddress
        enginePowerKW = editableOffer.car.enginePowerKW
        firstOwner = editableOffer.enabled
        insuranceEndDate = editableOffer.expiresAt
        fuelType = editableOffer.car.fuelType
        lpg = editableOffer.lpg
        mileage = editableOffer.createdAt
        phoneNumber = editableOffer.contact.phoneNumber
        price = editableOffer.amount
        noAccidents = editableOffer.approved
        productionYear = editableOffer.car.year
        seats = editableOffer.car.seats
        // Wraps the draft's image ids in a new ArrayList, keeping image order. A draft with no
        // images gives an empty list, not null.
        photoIds = ArrayList(editableOffer.images.map { it.id })
        photosTempIds = ArrayList(editableOffer.equipment.map { it.id })
        transmissionType = editableOffer.status
        vehicleId = editableOffer.car.id
        vin = editableOffer.car.vin
        firstRegistration = editableOffer.car.firstRegistration
        invoiceType = editableOffer.financing
        brandNew = editableOffer.needsReview
        airConditioningType = editableOffer.history
        voivodeshipId = editableOffer.seats
        districtId = editableOffer.year
        // A fixed constant that is the same on every request, whatever the draft holds.
        source = "PELNODEX_ANDROID"
        latitude = editableOffer.latitude
        longitude = editableOffer.longitude
        dealerId = editableOffer.reference
        // Collects each score's tag in order into a new list, so the request does not share the
        // draft's score collection.
        tags = editableOffer.scores.map { it.tag }
        // Version and generation ids and names come from the draft's car, next to the brand and
        // model ids.
        versionId = editableOffer.car.versionId
        generationId = editableOffer.car.generationId
        versionName = editableOffer.car.versionName
        generationName = editableOffer.car.generationName
        appraiserReportStatus = editableOffer.dealer
    }
}
