package offer.model

import app.appraisal.report.ReportStatus
import app.filter.criteria.VehicleTypeFilter

/**
 * Mutable draft filled from a car model and history or from an existing offer, then turned into a
 * request by toRequest.
 */
@Deprecated("use OfferWriteV4 instead")
class OfferDraft {
    var reference: String? = null
    var dealer: ReportStatus? = null
    var contact: OfferContact = OfferContact()
    var car: CarModel = CarModel()
    var images: MutableList<Picture> = arrayListOf()
    var equipment: MutableList<TempPicture> = arrayListOf()
    var status: GearboxType? = GearboxType.UNKNOWN
    var description: String? = ""
    var remarks: String? = ""
    var summary: String? = ""
    var category: String? = ""
    var scores: MutableList<VehicleTypeFilter> = arrayListOf()
    var createdAt: Long? = null
    var enabled: Boolean? = null
    var hasHistory: Boolean = false
    var warranty: Boolean? = null
    var expiresAt: Long? = null
    var seller: BodyType? = null
    var fromOffer: Boolean = false
    var version: Long = 0
    var history: AirConditioning? = null
    var published: Boolean? = null
    var approved: Boolean? = null
    var lpg: Boolean = false
    var amount: Long = 0
    var needsReview: Boolean? = null
    var financing: VatRate? = null
    var year: Int? = null
    var seats: Int? = null
    var latitude: Double? = null
    var longitude: Double? = null

    init {
        contact.phoneNumber = ""
        contact.emailAddress = ""
    }

    constructor()

    constructor(carModel: CarModel, carHistory: VehicleHistory2) : this() {
        contact.phoneNumber = ""
        contact.emailAddress = ""
        car = carModel.copy()
        createdAt = carHistory.lastRegisteredMileage
        // The Elvis operator binds tighter than ==, so a null owner count counts as 0 and enabled
        // is true only for exactly one owner.
        enabled = carHistory.ownersCount?.toInt()?:0 == 1
        // True whenever domestic is known, whether it is true or false.
        hasHistory = carHistory.domestic != null
        warranty = carHistory.domestic
        expiresAt = carHistory.insuranceEndDate
        seller = carHistory.bodyType
        contact.contactName = carModel.postCode ?: ""
    }

    /**
     * Marks the draft as built from an existing offer and copies its details field by field.
     */
    constructor(offer: Offer) : this() {
        fromOffer = true
        version = offer.offerDetailsValue.id
        // 11-character numbers carry a two-character prefix that is dropped
        contact.phoneNumber = if((offer.offerDetailsValue.phoneNumber?:"").length == 11){offer.offerDetailsValue.phoneNumber!!.substring(2)} else offer.offerDetailsValue.phoneNumber ?: ""
        contact.emailAddress = offer.offerDetailsValue.emailAddress ?: ""
        contact.contactName = offer.offerDetailsValue.contactName
        car.id = offer.offerDetailsValue.id
        car.brandId = offer.offerDetailsValue.brandId
        car.brandName = offer.offerDetailsValue.brandName
        car.fuelType = offer.offerDetailsValue.fuelType
        car.engineCapacity = offer.offerDetailsValue.engineCapacity
        car.enginePowerKW = offer.offerDetailsValue.enginePowerKw
        car.seats = offer.offerDetailsValue.seats
        car.modelId = offer.offerDetailsValue.modelId
        car.modelName = offer.offerDetailsValue.modelName
        car.productionYear = offer.offerDetailsValue.productionYear
        car.vin = offer.offerDetailsValue.vin ?: ""
        car.versionName = offer.offerDetailsValue.versionName
        car.generationName = offer.offerDetailsValue.generationName
        car.generationId = offer.offerDetailsValue.generationId
        car.versionId =offer.offerDetailsValue.versionId
        history = offer.offerDetailsValue.history
        seller = offer.offerDetailsValue.seller
        createdAt = offer.offerDetailsValue.createdAt
        enabled = offer.offerDetailsValue.enabled
        warranty = offer.offerDetailsValue.warranty
        expiresAt = offer.offerDetailsValue.expiresAt
        published = offer.offerDetailsValue.published
        // Set from whether vehicle history is present at all, not from what it holds.
        hasHistory = offer.vehicleHistoryValue != null
        // A null or empty photo list leaves images empty.
        if (offer.photosValue?.isNotEmpty() == true) images.addAll(offer.photosValue!!)
        status = offer.offerDetailsValue.status
        approved = offer.offerDetailsValue.approved
        description = offer.offerDetailsValue.description
        // Derived from the fuel type only; no separate LPG flag is read.
        lpg = offer.offerDetailsValue.fuelType == FuelType2.LPG
        amount = offer.offerDetailsValue.amount
        // A missing value is stored as false rather than null.
        needsReview = offer.offerDetailsValue.needsReview ?: false
        financing = offer.offerDetailsValue.financing
        category = offer.offerDetailsValue.type.name
        remarks = offer.offerDetailsValue.remarks
        summary = offer.offerDetailsValue.summary
        year = offer.offerDetailsValue.year
        seats = offer.offerDetailsValue.seatCount
        latitude = offer.offerDetailsValue.position?.latitude
        longitude = offer.offerDetailsValue.position?.longitude
        // Each id is narrowed with toInt; a null list adds no scores.
        scores.addAll((offer.offerDetailsValue.vehicleTypeIds ?: emptyList()).map { VehicleTypeFilter(it.toInt()) })
    }

    fun toRequest() = OfferWriteV3(this)

    /**
     * First entry of scores, in scores order, that equals one of filters 1 to 7, or null if none
     * does. Works on a copy, so scores is unchanged. Example: scores [9, 3, 1] gives 3.
     */
    val firstKnownScore get() = arrayListOf(
        VehicleTypeFilter(1),
        VehicleTypeFilter(2),
        VehicleTypeFilter(3),
        VehicleTypeFilter(4),
        VehicleTypeFilter(5),
        VehicleTypeFilter(6),
        VehicleTypeFilter(7)
    ).let { known ->
        ArrayList(scores).apply { retainAll(known) }.firstOrNull()
    }

    /**
     * Replaces only the car and recomputes hasHistory; a null history makes it false. Other
     * history-derived fields keep their values.
     */
    fun updateCar(carModel: CarModel, carHistory: VehicleHistory2?)
    {
        car = carModel.copy()
        hasHistory = carHistory?.domestic != null
    }
}
