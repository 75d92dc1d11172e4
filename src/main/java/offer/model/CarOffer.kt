/*
 * Holds one car offer as parsed from JSON with Gson. Each constructor property is bound to the
 * JSON key named in its @SerializedName annotation, and the nested enums list the values the typed
 * fields accept. Gson matches enum values by constant name. The class implements Serializable and
 * enums are serializable by default, so a whole offer can also go through Java serialization. No
 * logic runs here, and every property is a public var that callers can change after parsing.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property except id is nullable because any key may be missing. id is a non-null Long,
 * which compiles to a primitive field. With no no-arg constructor, Gson builds the object without
 * calling this one, so a missing "id" leaves it at 0 instead of failing. Prices come in parallel
 * fields (price and priceBrutto, foreignCurrencyPrice and foreignCurrencyPriceBrutto) next to
 * brutto and currency, and nothing here keeps them consistent. Enum fields have separate text
 * twins (bodyTypeText, colorText, driveTypeText, fuelTypeText, locationCountryName), which are
 * filled independently from their own keys.
 */
class CarOffer(
        @SerializedName("appraiserReportStatus")
        var appraiserReportStatus: String?,

        /**
         * date when offer got archived
         */
        @SerializedName("archivedTime")
        var archivedTime: Long?,

        @SerializedName("auction")
        var auction: Boolean?,

        /**
         * date when auction ends
         */
        @SerializedName("auctionEndTime")
        var auctionEndTime: Long?,

        @SerializedName("avgPrice")
        var avgPrice: Int?,

        /**
         * reason of blocking the offer
         */
        @SerializedName("blockReason")
        var blockReason: String?,

        @SerializedName("bodyType")
        var bodyType: BodyType?,

        @SerializedName("bodyTypeText")
        var bodyTypeText: String?,

        @SerializedName("brand")
        var brand: String?,

        /**
         * name of the brand
         */
        @SerializedName("brandName")
        var brandName: String?,

        @SerializedName("brandNew")
        var brandNew: Boolean?,

        /**
         * type of price, brutto or netto
         */
        @SerializedName("brutto")
        var brutto: Boolean?,

        @SerializedName("city")
        var city: String?,

        @SerializedName("color")
        var color: CarColor2?,

        @SerializedName("colorText")
        var colorText: String?,

        @SerializedName("currency")
        var currency: String?,

        @SerializedName("dealerId")
        var dealerId: String?,

        @SerializedName("districtName")
        var districtName: String?,

        @SerializedName("doors")
        var doors: Int?,

        @SerializedName("driveType")
        var driveType: DriveType?,

        @SerializedName("driveTypeText")
        var driveTypeText: String?,

        @SerializedName("engineCapacity")
        var engineCapacity: Int?,

        @SerializedName("enginePower")
        var enginePower: Int?,

        @SerializedName("externalOfferId")
        var externalOfferId: String?,

        @SerializedName("externalOfferNumber")
        var externalOfferNumber: String?,

        /**
         * price in foreign currency
         */
        @SerializedName("foreignCurrencyPrice")
        var foreignCurrencyPrice: Int?,
        /**
         * price in foreign currency brutto
         */
        @SerializedName("foreignCurrencyPriceBrutto")
        var foreignCurrencyPriceBrutto: Int?,


        @SerializedName("fuelType")
        var fuelType: FuelType2?,

        @SerializedName("fuelTypeText")
        var fuelTypeText: String?,

        @SerializedName("fv")
        var fv: Int?,

        /**
         * name of car generation
         */
        @SerializedName("genName")
        var genName: String?,

        /**
         * id of car generation
         */
        @SerializedName("generation")
        var generation: String?,

        @SerializedName("hasHistory")
        var hasHistory: Boolean?,

        @SerializedName("hashedId")
        var hashedId: String?,

        /**
         * unique offer identifier
         */
        @SerializedName("id")
        var id: Long,

        /**
         * date when offer was inserted(created)
         */
        @SerializedName("insertTime")
        var insertTime: Long?,

        @SerializedName("insuranceEndDate")
        var insuranceEndDate: Long?,

        @SerializedName("invoiceType")
        var invoiceType: InvoiceType?,

        @SerializedName("isUserFavorite")
        var isUserFavorite: Boolean?,

        @SerializedName("leasingInstallment")
        var leasingInstallment: Int?,

        @SerializedName("leasingMonths")
        var leasingMonths: Int?,

        @SerializedName("loanInstallment")
        var loanInstallment: Int?,

        @SerializedName("loanMonths")
        var loanMonths: Int?,

        @SerializedName("loanRRSO")
        var loanRRSO: Double?,

        @SerializedName("loanSource")
        var loanSource: LoanSource?,

        @SerializedName("locationCountry")
        var locationCountry: LocationCountry?,

        @SerializedName("locationCountryName")
        var locationCountryName: String?,

        @SerializedName("mainCategoryTag")
        var mainCategoryTag: Int?,

        /**
         * car mileage
         */
        @SerializedName("mileage")
        var mileage: Long?,

        /**
         * id of car model
         */
        @SerializedName("model")
        var model: String?,

        /**
         * car model name
         */
        @SerializedName("modelName")
        var modelName: String?,

        @SerializedName("phoneNumber")
        var phoneNumber: String?,

        @SerializedName("policy25")
        var policy25: Int?,

        @SerializedName("policy75")
        var policy75: Int?,

        @SerializedName("position")
        var position: Position?,

        @SerializedName("price")
        var price: Int?,

        @SerializedName("priceBrutto")
        var priceBrutto: Int?,

        /**
         * car production year
         */
        @SerializedName("productionYear")
        var productionYear: Int?,

        @SerializedName("promoted")
        var promoted: PromotionFlag?,

        @SerializedName("rentalInstallment")
        var rentalInstallment: Int?,

        @SerializedName("rentalMonths")
        var rentalMonths: Int?,

        /**
         * source of the offer
         */
        @SerializedName("source")
        var source: OfferSource?,

        /**
         * the current status of the offer on the platform
         */
        @SerializedName("status")
        var status: OfferStatus?,

        @SerializedName("thumbnailUrl")
        var thumbnailUrl: String?,

        @SerializedName("updateTime")
        var updateTime: Long?,

        @SerializedName("userId")
        var userId: Long?,

        @SerializedName("vehicleId")
        var vehicleId: Long?,

        @SerializedName("version")
        var version: String?,

        @SerializedName("versionName")
        var versionName: String?,

        @SerializedName("videoUrl")
        var videoUrl: String?,

        /**
         * total number of times users viewed the offer
         */
        @SerializedName("viewsCounter")
        var viewsCounter: Int?,

        /**
         * vin code
         */
        @SerializedName("vin")
        var vin: String?,

        @SerializedName("voivodeship")
        var voivodeship: String?
) : Serializable {

    // Gson matches these names literally against the "bodyType" text. Renaming a constant changes
    // which JSON it accepts, and it also breaks reading offers stored by Java serialization, which
    // records enum constants by name. A value not listed here is read as null, not as UNKNOWN or
    // OTHER.
    enum class BodyType {
        AGRICULTURAL, ALKOWA, ALKOWA_CAMPER, BOX, BOX_TRUCK, BUS, CABRIO, CAMPER, CARAVAN,
        CHOPPER, CONSTRUCTION, CONTAINER, CONTAINER_TRUCK, COUPE, CROSSOVER, CRUISER, DOKA,
        DOKA_TRUCK, DUMP, DUMP_TRUCK, ENDURO, FASTBACK, FLATBED_TRUCK, GARBAGE_TRUCK,
        HALF_INTEGRAL, HALF_INTEGRAL_CAMPER, HATCHBACK, INTEGRAL_CAMPER, KOMBI, LIFTBACK,
        MINIBUS, MINIVAN, MOPED, NAKED, OFF_ROAD, OTHER, PANEL_VAN, PICK_UP, PICK_UP_CAMPER,
        PLATFORM_TRUCK, PUBLIC_UTILITY, QUAD, REFRIGERATOR, REFRIGERATOR_TRUCK, SCOOTER,
        SEDAN, SEMI_TRAILER, SEMI_TRAILER_TRUCK, SPORTS, SUV, TANKER, TANKER_TRUCK,
        TARPAULIN, TARPAULIN_TRUCK, TOURISTIC, TOW, TOW_TRUCK, TRAILER, TRIKE, UNKNOWN,
        VAN, VAN_CAMPER
    }

    // Only the color field uses this enum. The readable form arrives separately in colorText, and
    // this class does not derive one from the other.
    enum class CarColor2 {
        BEIGE, BLACK, BLUE, BROWN, CLARET, GOLDEN, GREEN, GREY,
        ORANGE, RED, SILVER, VIOLET, WHITE, YELLOW, OTHER
    }

    // Declaration order sets ordinal() and compareTo. Gson and Java serialization both go by name,
    // so reordering these constants does not change how JSON or stored offers are read.
    enum class DriveType {
        FOUR_WHEEL, FRONT_WHEEL, REAR_WHEEL, ALL_WHEEL,
        CHAIN_WHEEL, BELT_WHEEL, SHAFT_WHEEL
    }

    // OTHER and UNKNOWN are ordinary constants. Neither is chosen automatically when the
    // "fuelType" text is unrecognized; that case gives null.
    enum class FuelType2 {
        CNG, DIESEL, DIESEL_HYBRID, ETHANOL, EV, GASOLINE,
        HYBRID, HYDROGEN, LPG, OTHER, UNKNOWN
    }

    // The match is exact and case-sensitive, so an "invoiceType" of "none" would give null rather
    // than NONE.
    enum class InvoiceType {
        FV23, MARZA, NONE, UNKNOWN
    }

    // This class keeps no link between loanSource and loanInstallment, loanMonths or loanRRSO, so
    // any combination, including nulls, can occur.
    enum class LoanSource {
        COMPERIA, SCRAPING
    }

    // This is the typed counterpart of locationCountryName. The two come from different keys and
    // may disagree or be null independently.
    enum class LocationCountry {
        CZECH, FRANCE, GERMANY, GREAT_BRITAIN, OTHER, POLAND, USA
    }

    // promoted holds one of these values or null. A check such as promoted == PROMOTED therefore
    // treats a missing flag the same as NONE, while promoted == NONE is false for a missing flag.
    enum class PromotionFlag {
        NONE, PROMOTED
    }

    // Gson accepts a new source name only after a matching constant is added here; until then such
    // offers parse with source set to null.
    enum class OfferSource {
        AKOL, AUTO50_PL, AUTOFUS, AUTOLAND, AUTOPARK_PL, JALMEVIO_ANDROID, JALMEVIO_IOS,
        BMW_SMORAWINSKI, CARARENA_PL, CARMASTER_JAGUAR, CARMASTER_LAND_ROVER, CARROT_PL,
        EMIL_FREY_SELECT, EXTERNAL_API, GEZET_PL, GRUPA_KIERAT, HADM, IGNASZAK,
        INCHCAPE_POZNAN, INCHCAPE_WARSZAWA, INCHCAPE_WROCLAW, JSK, KODERAMA_LEXUS,
        KODERAMA_PSA, KODERAMA_TOYOTA, LELLEK, OPEL_UZYWANE, SZPOT_PL, THREE_CITY_AUTO,
        TWOJE_UZYWANE, UNKNOWN, WEB, WEB_PLUGIN, PELNODEX, PELNODEX_ANDROID, PELNODEX_IOS
    }

    /**
     * status indicating where in offer's life cycle it is
     */
    enum class OfferStatus {
        /**
         * UNKNOWN is read only from the literal text "UNKNOWN". A missing status and an unlisted
         * one both leave status null, so code must check null as well as UNKNOWN.
         */
        ARCHIVED, BLOCKED, ENDED, NO_PHOTOS, PUBLISHED, UNKNOWN,
        VERIFYING, VERIFYING_BY_ADMIN
    }
}
