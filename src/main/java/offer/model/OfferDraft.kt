/*
 * Deprecated, mutable offer draft holding contact, car, pictures, scores and detail fields. It is
 * filled either from a car model with its vehicle history or, field by field, from an existing
 * Offer. updateCar later swaps the car, toRequest wraps the draft in an OfferWriteV3, and
 * firstKnownScore picks a score. Each secondary constructor delegates to the no-argument one, so
 * property defaults and the init block run before its body.
 */
package offer.model

import app.appraisal.report.ReportStatus
import app.filter.criteria.VehicleTypeFilter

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

    /**
     * Blanks the phone and email of the contact built above; the constructors with arguments run
     * this first, then set both again.
     */
    init {
        contact.phoneNumber = ""
        contact.emailAddress = ""
    }

    constructor()

    /**
     * Fills the car and history-derived fields; fields not set here keep their defaults, so
     * fromOffer stays false and version stays 0.
     */
    constructor(carModel: CarModel, carHistory: VehicleHistory2) : this() {
        contact.phoneNumber = ""
        contact.emailAddress = ""
        car = carModel.copy()
        createdAt = carHistory.lastRegisteredMileage
        // Elvis binds tighter than ==, so a null owner count becomes 0: a count of 1 gives true,
        // while null or 2 gives false.
        enabled = carHistory.ownersCount?:0 == 1
        hasHistory = carHistory.domestic != null
        warranty = carHistory.domestic
        expiresAt = carHistory.insuranceEndDate
        seller = carHistory.bodyType
        // A null post code is stored as an empty string, whereas the Offer constructor passes the
        // post code through unchanged.
        contact.contactName = carModel.postCode ?: ""
    }

    /**
     * Marks the draft with fromOffer and uses the offer id both as version and as car.id.
     */
    constructor(offer: Offer) : this() {
        fromOffer = true
        version = offer.offerDetailsValue.offerId
        // 11-character numbers carry a two-character prefix that is dropped
        contact.phoneNumber = if((offer.offerDetailsValue.phoneNumber?:"").length == 11){offer.offerDetailsValue.phoneNumber!!.substring(2)} else offer.offerDetailsValue.phoneNumber ?: ""
        contact.emailAddress = offer.offerDetailsValue.email ?: ""
        contact.contactName = offer.offerDetailsValue.postCode
        car.id = offer.offerDetailsValue.offerId
        car.brandId = offer.offerDetailsValue.brandId
        car.brandName = offer.offerDetailsValue.brand
        car.fuelType = offer.offerDetailsValue.fuelType
        car.engineCapacity = offer.offerDetailsValue.engineCapacity
        car.enginePowerKW = offer.offerDetailsValue.enginePowerKW
        car.seats = offer.offerDetailsValue.seats
        car.modelId = offer.offerDetailsValue.modelId
        car.modelName = offer.offerDetailsValue.model
        car.year = offer.offerDetailsValue.year
        car.vin = offer.offerDetailsValue.vin ?: ""
        car.versionName = offer.offerDetailsValue.versionName
        car.generationName = offer.offerDetailsValue.generationName
        car.generationId = offer.offerDetailsValue.generationId
        car.versionId =offer.offerDetailsValue.versionId
        history = offer.offerDetailsValue.airConditioning
        seller = offer.offerDetailsValue.bodyType
        createdAt = offer.offerDetailsValue.mileage
        enabled = offer.offerDetailsValue.firstOwner
        warranty = offer.offerDetailsValue.domestic
        expiresAt = offer.offerDetailsValue.insuranceEndDate
        published = offer.offerDetailsValue.damaged
        // Here history presence means the offer carries a car history, while the other constructor
        // and updateCar check the domestic flag instead.
        hasHistory = offer.carHistory != null
        // Photos are appended only when the list is non-null and non-empty.
        if (offer.photoList?.isNotEmpty() == true) images.addAll(offer.photoList!!)
        status = offer.offerDetailsValue.transmissionType
        approved = offer.offerDetailsValue.noAccidents
        description = offer.offerDetailsValue.additionalDescription
        // True only when the fuel type is exactly LPG.
        lpg = offer.offerDetailsValue.fuelType == FuelType2.LPG
        amount = offer.offerDetailsValue.price
        needsReview = offer.offerDetailsValue.brandNew ?: false
        financing = offer.offerDetailsValue.fv
        category = offer.offerDetailsValue.type?.name
        remarks = offer.offerDetailsValue.remarks
        summary = offer.offerDetailsValue.summary
        year = offer.offerDetailsValue.districtId
        seats = offer.offerDetailsValue.voivodeshipId
        latitude = offer.offerDetailsValue.offerPosition?.latitude
        longitude = offer.offerDetailsValue.offerPosition?.longitude
        // A null list adds no scores.
        scores.addAll((offer.offerDetailsValue.tags ?: emptyList()).map { VehicleTypeFilter(it) })
    }

    /**
     * Builds a new OfferWriteV3 from the current field values on each call.
     */
    fun toRequest() = OfferWriteV3(this)

    /**
     * Recomputed on each access: a copy of scores keeps only entries equal to one of filters 1 to
     * 7, and the first left, in scores' order, is returned, or null if none; scores itself is
     * untouched. If filters compare by value, scores 9, 3, 5 yield the filter for 3.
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
     * Replaces the car and recomputes hasHistory, which is false when carHistory or its domestic
     * flag is null; other history-derived fields keep their values.
     */
    fun updateCar(carModel: CarModel, carHistory: VehicleHistory2?)
    {
        car = carModel.copy()
        hasHistory = carHistory?.domestic != null
    }
}
