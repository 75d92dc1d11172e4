/*
 * Holds one vehicle offer as read from or written to JSON with Gson, where each @SerializedName
 * key maps a wire name onto a Kotlin property, sometimes under a different name, such as userId
 * onto sellerId, id onto offerId or invoiceType onto fv. Properties from galleryInfo onward carry
 * no annotation, so Gson keys them by their own property names under its default naming. The
 * companion's default() builds a filled placeholder instance, and getFinancingLinkUrl reads one
 * nested link through the optional financingLinks. Every property is a mutable var, so an instance
 * can be edited in place after parsing.
 */
package offer.model

import app.vehicle.spec.Voivodeship2 as Voivodeship
import offer.model.FuelType2 as FuelType
import app.appraisal.report.ReportStatus
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property; because
 * all of them are var, changing one after an instance has been put in a hash-based set or map
 * changes its hash. When reading JSON, cityName also accepts the key city. Kotlin default
 * arguments here, such as VERIFYING for status or false for isObserved, take effect only when
 * Kotlin code calls the constructor. This class has no no-arg constructor, so Gson allocates it
 * without running the constructor, and keys missing from the JSON leave fields at null, zero or
 * false, even non-null types like model or hashedId.
 */
data class OfferDetails(
    @SerializedName("userId")
    var sellerId: Long,
    @SerializedName("phoneNumber")
    var phoneNumber: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName(
        value = "cityName",
        alternate = ["city"]
    )
    var cityName: String?,
    @SerializedName("voivodeship")
    var voivodeship: Voivodeship = Voivodeship.DOLNOSLASKIE,
    @SerializedName("postCode")
    var postCode: String?,
    @SerializedName("position")
    var offerPosition: OfferPosition?,
    @SerializedName("bodyType")
    var bodyType: BodyType?,
    @SerializedName("damaged")
    var damaged: Boolean?,
    @SerializedName("engineCapacity")
    var engineCapacity: Int?,
    @SerializedName("enginePowerKW")
    var enginePowerKW: Int?,
    @SerializedName("firstOwner")
    var firstOwner: Boolean?,
    @SerializedName("id")
    var offerId: Long,
    @SerializedName("insuranceEndDate")
    var insuranceEndDate: Long?,
    @SerializedName("mileage")
    var mileage: Long?,
    @SerializedName("model")
    var model: String,
    @SerializedName("noAccidents")
    var noAccidents: Boolean?,
    @SerializedName("fuelType")
    var fuelType: FuelType?,
    @SerializedName("domestic")
    var domestic: Boolean?,
    @SerializedName("airConditioningType")
    var airConditioning: AirConditioning? = null,
    @SerializedName(value = "seats")
    var seats: Int?,
    @SerializedName("transmissionType")
    var transmissionType: GearboxType?,
    @SerializedName("brand")
    var brand: String,
    @SerializedName("productionYear")
    var year: Int,
    @SerializedName("description")
    var additionalDescription: String? = "Super szybki nieklepany",
    @SerializedName("brutto")
    var brutto: Boolean,
    @SerializedName("price")
    var price: Long,
    @SerializedName("priceBrutto")
    var priceBrutto: Int?,
    @SerializedName("foreignCurrencyPrice")
    var foreignCurrencyPrice: Int?,
    @SerializedName("foreignCurrencyPriceBrutto")
    var foreignCurrencyPriceBrutto: Int?,
    @SerializedName("currency")
    var currency: String?,
    @SerializedName("viewsCounter")
    var viewsCounter: Long,
    @SerializedName("vin")
    var vin: String?,
    @SerializedName("status")
    var status: OfferStatus = OfferStatus.VERIFYING,
    @SerializedName("isObserved")
    var isObserved: Boolean = false,
    @SerializedName("brandId")
    var brandId: Int,
    @SerializedName("modelId")
    var modelId: Int,
    @SerializedName("url")
    var url: String,
    @SerializedName("registered")
    var registered: Boolean?,
    @SerializedName("invoiceType")
    var fv: VatRate?,
    @SerializedName("brandNew")
    var brandNew: Boolean?,
    @SerializedName("hasHistory")
    var hasHistory: Boolean?,
    @SerializedName("districtName")
    var districtName: String?,
    @SerializedName("auction")
    var auction: Boolean?,
    @SerializedName("auctionEndTime")
    var auctionEndTime: Long?,
    @SerializedName("auctionNumber")
    var auctionNumber: String?,
    @SerializedName("sourceUrl")
    var sourceUrl: String?,
    @SerializedName("updateTime")
    var updateTime: Long?,
    @SerializedName("voivodeshipId")
    var voivodeshipId: Int?,
    @SerializedName("districtId")
    var districtId: Int?,
    @SerializedName("dealerId")
    var dealerId: String?,
    @SerializedName("externalOfferId")
    var externalOfferId: String?,
    @SerializedName("hashedId")
    var hashedId: String,
    @SerializedName("insertTime")
    var insertTime: String?,
    @SerializedName("policy25")
    var policy25: Long?,
    @SerializedName("policy75")
    var policy75: Long?,
    @SerializedName("avgPrice")
    var avgPrice: Long?,
    @SerializedName("version")
    var versionName: String?,
    @SerializedName("versionId")
    var versionId: Int?,
    @SerializedName("generation")
    var generationName: String?,
    @SerializedName("generationId")
    var generationId: Int?,
    @SerializedName("tags")
    var tags: ArrayList<Int>?,
    @SerializedName("offerPromoted")
    var offerPromoted: Boolean?,
    @SerializedName("rentalInstallment")
    var rentalInstallment: Int?,
    @SerializedName("loanInstallment")
    var loanInstallment: Int?,
    @SerializedName("leasingInstallment")
    var leasingInstallment: Int?,
    @SerializedName("appraiserReportStatus")
    var appraiserReportStatus: ReportStatus? = null,
    @SerializedName("expertReportStatus")
    var expertReportStatus: ReportStatus? = null,
    @SerializedName("financingLinks")
    var financingLinks: FinancingLinks? = null,
    var galleryInfo: String? = null,
    var fuelDescription: String? = null,
    var hasNavigation: Boolean? = null,
    var hasTechnicalDamage: Boolean? = null,
    var hasAirConditioning: Boolean? = null,
    var bidsCount: Int? = null,
    var priceEvaluation: PriceEvaluation? = null,
    var vehicleCardIssue: ReportStatus? = null,
    var address: String? = null,
    var type: OfferType? = null,
    var remarks: String? = null,
    var summary: String? = null
) : Serializable {
    // Holds only the default() factory, so it can be called as OfferDetails.default() without an
    // existing instance.
    companion object {
        /**
         * Passes a value for every parameter up to leasingInstallment, mostly empty strings,
         * zeros, false or null, with a fixed year of 2015. It also overrides two declared
         * defaults: additionalDescription becomes an empty string, and airConditioning becomes ANY
         * instead of null. The parameters after leasingInstallment are not passed, so
         * appraiserReportStatus through summary keep their null defaults. For example,
         * financingLinks stays null, so getFinancingLinkUrl() on this result gives null. Each call
         * builds a new instance with its own OfferPosition(0.0, 0.0), so editing one placeholder
         * leaves the others unchanged.
         */
        fun default() = OfferDetails(
            sellerId = 0,
            phoneNumber = "",
            email = "",
            cityName = "",
            voivodeship = Voivodeship.DOLNOSLASKIE,
            postCode = "",
            offerPosition = OfferPosition(0.0, 0.0),
            bodyType = BodyType.OTHER,
            damaged = false,
            engineCapacity = 0,
            enginePowerKW = 0,
            firstOwner = true,
            offerId = 0,
            insuranceEndDate = null,
            mileage = 0,
            model = "",
            noAccidents = true,
            fuelType = FuelType.GASOLINE,
            domestic = true,
            airConditioning = AirConditioning.ANY,
            seats = 0,
            transmissionType = GearboxType.MANUAL,
            brand = "",
            year = 2015,
            additionalDescription = "",
            brutto = false,
            price = 0,
            priceBrutto = 0,
            foreignCurrencyPrice = 0,
            foreignCurrencyPriceBrutto = 0,
            currency = "",
            viewsCounter = 0,
            vin = "",
            status = OfferStatus.VERIFYING,
            isObserved = false,
            brandId = 0,
            modelId = 0,
            url = "",
            registered = false,
            fv = null,
            brandNew = false,
            hasHistory = false,
            districtName = "m. Poznań",
            auction = null,
            auctionEndTime = null,
            auctionNumber = null,
            sourceUrl = null,
            updateTime = null,
            voivodeshipId = null,
            districtId = null,
            dealerId = null,
            externalOfferId = null,
            hashedId = "",
            insertTime = null,
            policy25 = null,
            policy75 = null,
            avgPrice = null,
            versionName = null,
            versionId = null,
            generationName = null,
            generationId = null,
            tags = null,
            offerPromoted = false,
            rentalInstallment = null,
            loanInstallment = null,
            leasingInstallment = null
        )
    }

    // Returns null when financingLinks or its pelnodexLinks is null, instead of throwing.
    fun getFinancingLinkUrl(): String? = financingLinks?.pelnodexLinks?.urlComperia
}
