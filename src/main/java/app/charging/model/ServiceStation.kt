/*
 * Describes one place (identity, address, opening hours, contacts, prices, photos, comments and
 * many yes/no amenity flags) that Gson decodes from JSON and that travels around as a Java
 * Serializable value. Gson writes the backing fields directly, so most Boolean? and List fields
 * keep a raw null when a key is missing or null. Their Kotlin getters turn that null into false or
 * an empty list for every reader. Derived views such as fuelTypeList, fuelPriceList,
 * evConnectorList, hasFlotexFuel and hasElectroLogo are recomputed from the raw data on each call
 * and are never cached. fromJson and toJsonString are the only conversion points. equals and
 * hashCode read through the same getters, so a missing flag and an explicit false describe the
 * same station.
 */
package app.charging.model

import app.log2.AppLogger
import app.log2.CrashReporter
import app.poi.model.PromotionType
import app.roadservice.model.FuelType2
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ServiceStation : Serializable {
    /**
     * Nullable with no normalizing getter, so readers can get null. equals tells null apart from
     * 0, while hashCode folds both in as 0.
     */
    @Expose
    @SerializedName("prices")
    val prices: Int? = null

    /**
     * This is the pattern of every Boolean? field with this getter: the backing field holds
     * whatever Gson wrote, possibly null, but the getter never returns null. For example,
     * {"kidsArea": null} and a payload without the key both read as false, for callers and for
     * equals alike.
     */
    @Expose
    @SerializedName("kidsArea")
    val kidsArea: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("disinfection")
    val disinfection: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("tireService")
    val tireService: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("ozonation")
    val ozonation: Boolean? = null
        get() = field ?: false

    /**
     * The same normalization for lists: a missing or null array reads as an empty list, so callers
     * can iterate without a null check.
     */
    @Expose
    @SerializedName("services")
    val services: List<String>? = null
        get() = field ?: emptyList()

    @Expose
    @SerializedName("poiComments")
    val poiComments: List<CommentDto>? = null
        get() = field ?: emptyList()

    @Expose
    @SerializedName("animals")
    val animals: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("tunnelCarWash")
    val tunnelCarWash: Boolean? = null
        get() = field ?: false

    /**
     * Bound to the key "carSpa". The separate carSPA property further down is bound to "carSPA",
     * and only that one takes part in equals and hashCode.
     */
    @Expose
    @SerializedName("carSpa")
    val carSpa: Boolean? = null
        get() = field ?: false

    /**
     * A plain Long, so a missing key leaves 0, and 0 cannot be told apart from an absent value.
     */
    @Expose
    @SerializedName("maxCarHeight")
    val maxCarHeight: Long = 0

    @Expose
    @SerializedName("onlineBooking")
    val onlineBooking: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("informationShow")
    val informationShow: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("city")
    val city: String? = null

    @Expose
    @SerializedName("amenities")
    val amenities: List<String>? = null
        get() = field ?: emptyList()

    @Expose
    @SerializedName("phone")
    val phone: String? = null

    /**
     * A non-null Boolean read from "fakeOpeningHours" that stays false when the key is absent.
     */
    @Expose
    @SerializedName("fakeOpeningHours")
    val isFakeOpeningHours = false

    /**
     * Left at 0 when the key is absent. It is compared in equals, so two otherwise identical
     * stations with different lastUpdate values are not equal.
     */
    @Expose
    @SerializedName("lastUpdate")
    val lastUpdate: Long = 0

    @Expose
    @SerializedName("paymentCard")
    val paymentCard: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("parkingTirBus")
    val parkingTirBus: Boolean? = null
        get() = field ?: false

    /**
     * A non-null Float that stays 0f when the key is absent, so "no rating" and a rating of 0 look
     * the same.
     */
    @Expose
    @SerializedName("rating")
    val rating = 0f

    @Expose
    @SerializedName("airConditioning")
    val airConditioning: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("body")
    val body: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("description")
    val description: String? = null

    @Expose
    @SerializedName("bodyPaint")
    val bodyPaint: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("brakes")
    val brakes: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("parking")
    val parking: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("chiptuning")
    val chiptuning: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("diagnostics")
    val diagnostics: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("dpf")
    val dpf: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("electronics")
    val electronics: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("engineRepair")
    val engineRepair: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("glass")
    val glass: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("hybrid")
    val hybrid: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("inspection")
    val inspection: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("lpg")
    val lpg: Boolean? = null
        get() = field ?: false

    /**
     * Read from the JSON key "id". It is the first value compared in equals and the first term of
     * hashCode.
     */
    @Expose
    @SerializedName("id")
    val stationId: Long = 0

    @Expose
    @SerializedName("oilChange")
    val oilChange: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("title")
    val title: String? = null

    @Expose
    @SerializedName("parts")
    val parts: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("address")
    val address: Address2? = null

    @Expose
    @SerializedName("roadsideAssistance")
    val roadsideAssistance: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("openingHours")
    val openingHours: List<DayOpeningHours>? = null
        get() = field ?: emptyList()

    @Expose
    @SerializedName("usedCarSales")
    val usedCarSales: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("vulcanizer")
    val vulcanizer: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("allDayAllWeekAssistance")
    val allDayAllWeekAssistance: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("shoppingSundayOpenType")
    val shoppingSundayOpenType: String? = null

    @Expose
    @SerializedName("replacementCar")
    val replacementCar: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("poiPhotos")
    val poiPhotos: List<Photo>? = null
        get() = field ?: emptyList()

    @Expose
    @SerializedName("toilet")
    val toilet: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("motorcycles")
    val motorcycles: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("trucks")
    val trucks: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("logoUrl")
    val logoUrl: String? = null

    @Expose
    @SerializedName("doorToDoor")
    val doorToDoor: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("discount")
    val discount: Int? = null

    @Expose
    @SerializedName("contactNumber")
    val contactNumber: String? = null

    /**
     * A single value here, while recommendationTypeList below holds a list read from its own key.
     * Both are compared independently in equals.
     */
    @Expose
    @SerializedName("recommendationType")
    val recommendationType: PromotionType? = null

    @Expose
    @SerializedName("beerGarden")
    val beerGarden: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("position")
    val position: Position? = null

    @Expose
    @SerializedName("email")
    val email: String? = null

    /**
     * Kept private and nullable with no getter default. isProvenQualityUokik below is the public
     * view, and there null reads as false. equals compares both the raw value and the view, so a
     * null and a false make two stations unequal even though the view matches.
     */
    @Expose
    @SerializedName("provenQualityUokik")
    private val provenQualityUokik: Boolean? = null
    val isProvenQualityUokik: Boolean
        get() = provenQualityUokik ?: false

    /**
     * Stays null when the key is absent. It is not compared in equals or hashCode.
     */
    @Expose
    @SerializedName("uokikInspectionDate")
    val uokikInspectionDate: Long? = null

    @Expose
    @SerializedName("homepageUrl")
    val homepageUrl: String? = null

    /**
     * Unlike most lists here, this one has no empty-list getter, so callers must handle null.
     * emails behaves the same way. Neither list is compared in equals or hashCode.
     */
    @Expose
    @SerializedName("phoneNumbers")
    val phoneNumbers: List<String>? = null

    @Expose
    @SerializedName("shoppingSundays")
    val shoppingSundays: List<Long>? = null
        get() = field ?: emptyList()

    @Expose
    @SerializedName("emails")
    val emails: List<String>? = null

    @Expose
    @SerializedName("buttonType")
    val buttonType: String? = null

    @Expose
    @SerializedName("recommendationTypeList")
    val recommendationTypeList: List<PromotionType>? = null
        get() = field ?: emptyList()

    @Expose
    @SerializedName("buttonAppView")
    val buttonAppView = 0

    /**
     * A Long that stays 0 when the key is absent. It is compared in equals and folded into
     * hashCode.
     */
    @Expose
    @SerializedName("solroRenId")
    val solroRenId: Long = 0

    @Expose
    @SerializedName("buttonAppViewData")
    val buttonAppViewData: String? = null

    @Expose
    @SerializedName("name")
    val name: String? = null

    @Expose
    @SerializedName("waitingRoom")
    val waitingRoom: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("navigationEnabled")
    val isNavigationEnabled = false

    /**
     * Reads the singular key "dishType" into a list, normalized to an empty list when missing.
     */
    @Expose
    @SerializedName("dishType")
    val dishTypes: List<CuisineType>? = null
        get() = field ?: emptyList()

    @Expose
    @SerializedName("waitingService")
    val waitingService: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("vans")
    val vans: Boolean? = null
        get() = field ?: false

    @Expose
    @SerializedName("wifi")
    val wifi: Boolean? = null
        get() = field ?: false

    /**
     * The raw price entries behind fuelPriceList and hasFlotexFuel. Both of those read them in
     * stored order.
     */
    @Expose
    @SerializedName("petrolPrices")
    val petrolPrices: List<FuelPrice>? = null
        get() = field ?: emptyList()

    @Expose
    @SerializedName("washerFluid")
    val washerFluid: Boolean? = null
        get() = field ?: false

    /**
     * Raw names are exposed only through fuelTypeList. The list is left out of equals and
     * hashCode.
     */
    @Expose
    @SerializedName("fuelTypes")
    private val fuelTypes: List<String>? = null
        get() = field ?: emptyList()

    @Expose
    @SerializedName("restaurantType")
    val restaurantType: List<PlaceType>? = null
        get() = field ?: emptyList()

    @Expose
    @SerializedName("shoppingCenter")
    val shoppingCenter: Boolean? = null
        get() = field ?: false

    /**
     * Private. The getter already maps null to an empty list, and evConnectorList below is the
     * public way to read it.
     */
    @Expose
    @SerializedName("evConnectors")
    private val evConnectors: List<ConnectorType>? = null
        get() = field ?: emptyList()

    /**
     * Bound to "carSPA". This is the car-spa flag that equals and hashCode use.
     */
    @Expose
    @SerializedName("carSPA")
    val carSPA: Boolean? = null
        get() = field ?: false

    /**
     * The evConnectors getter already returns an empty list for null, so this yields the stored
     * list or an empty one.
     */
    val evConnectorList: List<ConnectorType>
        get() = evConnectors ?: emptyList()

    /**
     * Built fresh on every read: one FuelType2 per raw name in fuelTypes, in the same order, each
     * produced by FuelType2.findByName. An empty or missing list gives an empty result.
     */
    val fuelTypeList: List<FuelType2>
        get() = (fuelTypes ?: emptyList()).map { FuelType2.findByName(it) }

    /**
     * Also rebuilt on every access by calling toGasTypeItem on each petrolPrices entry, keeping
     * the order. equals and hashCode call it, so each comparison repeats this mapping.
     */
    val fuelPriceList get() = (petrolPrices ?: emptyList()).map { it.toGasTypeItem() }

    // With a fuel type, checks that type's price source; without one, any price from FLOTEX counts.
    fun hasFlotexFuel(fuelType: FuelType2? = null): Boolean {
        // When fuelType is given, let yields a non-null Boolean, so the elvis branch runs only for
        // a null fuelType. Only the first price entry with that type is checked. With entries [(A,
        // FLOTEX), (A, other)], a query for A gives true; with the order swapped it gives false. A
        // type with no entry gives false.
        return fuelType?.let {
            (petrolPrices ?: emptyList()).firstOrNull { item -> item.getFuelType() == it }?.getSource() == DataSource.FLOTEX
        } ?: (petrolPrices ?: emptyList()).any { it.getSource() == DataSource.FLOTEX }
    }

    /**
     * A case-sensitive substring test on logoUrl. A null URL gives false, and so does a
     * capitalized "Electro".
     */
    fun hasElectroLogo() = logoUrl?.contains("electro") == true

    /**
     * Serializes the raw fields, not the getters. Null Boolean? and List fields are therefore left
     * out under Gson's default settings instead of being written as false or [], and a round trip
     * through fromJson keeps them null.
     */
    fun toJsonString(): String? {
        val gson = Gson()

        // Only JsonSyntaxException is caught here. It goes to CrashReporter and turns into a null
        // result, and any other exception propagates to the caller.
        return try {
            gson.toJson(this)
        } catch (e: JsonSyntaxException) {
            CrashReporter.logException(e)
            null
        }
    }

    /**
     * A named companion, so the parser is callable as ServiceStation.fromJson or
     * ServiceStation.PARSER.fromJson.
     */
    companion object PARSER {
        /**
         * A null data string makes Gson return null without throwing. Malformed JSON, or a value
         * of the wrong JSON type such as an object where an array is expected, raises
         * JsonSyntaxException, which is reported to both CrashReporter and AppLogger before null
         * is returned. Callers therefore get null both for no input and for bad input.
         */
        fun fromJson(data: String?): ServiceStation? {
            // A new default Gson per call, so no parser state is shared between calls.
            val gson = Gson()

            return try {
                gson.fromJson(data, ServiceStation::class.java)
            } catch (e: JsonSyntaxException) {
                CrashReporter.logException(e)
                AppLogger.logException(e)
                null
            }
        }
    }

    /**
     * Compares field by field through the public getters, so null and false, or null and an empty
     * list, count as equal in the normalized fields. For example, a station decoded without "wifi"
     * equals one decoded with "wifi": false. The fields phoneNumbers, emails, fuelTypes,
     * uokikInspectionDate and carSpa are not compared and never affect the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact class match is required, so an instance of a subclass is never equal to a plain
        // ServiceStation.
        if (other == null || ServiceStation::class.java != other.javaClass) {
            return false
        }
        // The cast cannot fail once the class check above has passed.
        val station: ServiceStation = other as ServiceStation
        if (stationId != station.stationId) {
            return false
        }
        if (title != station.title) {
            return false
        }
        if (address != station.address) {
            return false
        }
        if (openingHours != station.openingHours) {
            return false
        }
        if (shoppingSundayOpenType != station.shoppingSundayOpenType) {
            return false
        }
        if (logoUrl != station.logoUrl) {
            return false
        }
        if (contactNumber != station.contactNumber) {
            return false
        }
        if (email != station.email) {
            return false
        }
        if (homepageUrl != station.homepageUrl) {
            return false
        }
        if (shoppingSundays != station.shoppingSundays) {
            return false
        }
        if (buttonType != station.buttonType) {
            return false
        }
        if (buttonAppView != station.buttonAppView) {
            return false
        }
        if (buttonAppViewData != station.buttonAppViewData) {
            return false
        }
        if (isNavigationEnabled != station.isNavigationEnabled) {
            return false
        }
        if (petrolPrices != station.petrolPrices) {
            return false
        }
        if (evConnectors != station.evConnectors) {
            return false
        }
        if (services != station.services) {
            return false
        }
        if (amenities != station.amenities) {
            return false
        }
        if (isFakeOpeningHours != station.isFakeOpeningHours) {
            return false
        }
        if (lastUpdate != station.lastUpdate) {
            return false
        }
        if (rating != station.rating) {
            return false
        }
        if (description != station.description) {
            return false
        }
        if (poiComments != station.poiComments) {
            return false
        }
        if (poiPhotos != station.poiPhotos) {
            return false
        }
        if (recommendationType != station.recommendationType) {
            return false
        }
        if (dishTypes != station.dishTypes) {
            return false
        }
        if (restaurantType != station.restaurantType) {
            return false
        }
        if (prices != station.prices) {
            return false
        }
        if (paymentCard != station.paymentCard) {
            return false
        }
        if (parking != station.parking) {
            return false
        }
        if (toilet != station.toilet) {
            return false
        }
        if (beerGarden != station.beerGarden) {
            return false
        }
        if (waitingService != station.waitingService) {
            return false
        }
        if (kidsArea != station.kidsArea) {
            return false
        }
        if (animals != station.animals) {
            return false
        }
        if (parkingTirBus != station.parkingTirBus) {
            return false
        }
        if (airConditioning != station.airConditioning) {
            return false
        }
        if (body != station.body) {
            return false
        }
        if (bodyPaint != station.bodyPaint) {
            return false
        }
        if (brakes != station.brakes) {
            return false
        }
        if (chiptuning != station.chiptuning) {
            return false
        }
        if (diagnostics != station.diagnostics) {
            return false
        }
        if (dpf != station.dpf) {
            return false
        }
        if (electronics != station.electronics) {
            return false
        }
        if (engineRepair != station.engineRepair) {
            return false
        }
        if (glass != station.glass) {
            return false
        }
        if (hybrid != station.hybrid) {
            return false
        }
        if (inspection != station.inspection) {
            return false
        }
        if (lpg != station.lpg) {
            return false
        }
        if (oilChange != station.oilChange) {
            return false
        }
        if (parts != station.parts) {
            return false
        }
        if (roadsideAssistance != station.roadsideAssistance) {
            return false
        }
        if (usedCarSales != station.usedCarSales) {
            return false
        }
        if (vulcanizer != station.vulcanizer) {
            return false
        }
        if (allDayAllWeekAssistance != station.allDayAllWeekAssistance) {
            return false
        }
        if (replacementCar != station.replacementCar) {
            return false
        }
        if (motorcycles != station.motorcycles) {
            return false
        }
        if (trucks != station.trucks) {
            return false
        }
        if (doorToDoor != station.doorToDoor) {
            return false
        }
        if (position != station.position) {
            return false
        }
        if (provenQualityUokik != station.provenQualityUokik) {
            return false
        }
        if (discount != station.discount) {
            return false
        }
        // The derived public view is compared after its raw field. The raw null-versus-false
        // difference has already returned false by this point.
        if (isProvenQualityUokik != station.isProvenQualityUokik) {
            return false
        }
        // hasElectroLogo is computed from logoUrl, which already matched above, so this check
        // cannot change the outcome.
        if (hasElectroLogo() != station.hasElectroLogo()) {
            return false
        }
        // Both lists are rebuilt here through toGasTypeItem, so this step relies on the mapped
        // items' own equals.
        if (fuelPriceList != station.fuelPriceList) {
            return false
        }
        if (recommendationTypeList != station.recommendationTypeList) {
            return false
        }
        if (solroRenId != station.solroRenId) {
            return false
        }
        if (name != station.name) {
            return false
        }
        if (waitingRoom != station.waitingRoom) {
            return false
        }
        if (wifi != station.wifi) {
            return false
        }
        if (vans != station.vans) {
            return false
        }
        if (washerFluid != station.washerFluid) {
            return false
        }
        if (shoppingCenter != station.shoppingCenter) {
            return false
        }
        if (carSPA != station.carSPA) {
            return false
        }
        if (disinfection != station.disinfection) {
            return false
        }
        if (tireService != station.tireService) {
            return false
        }
        if (ozonation != station.ozonation) {
            return false
        }
        if (tunnelCarWash != station.tunnelCarWash) {
            return false
        }
        if (maxCarHeight != station.maxCarHeight) {
            return false
        }
        if (onlineBooking != station.onlineBooking) {
            return false
        }
        if (informationShow != station.informationShow) {
            return false
        }
        if (city != station.city) {
            return false
        }
        if (phone != station.phone) {
            return false
        }
        // Reached only when every listed field matched. Unlisted fields may still differ.
        return true
    }

    /**
     * Folds the values compared in equals using the multiply-by-31 pattern, letting Int overflow
     * wrap silently. Reading through the same getters keeps it consistent with equals for null
     * versus false or empty. As a worked start, stationId 5 gives 31*0 + 5 = 5, because
     * Long.hashCode of a small non-negative value is the value itself. A null title then gives
     * 31*5 + 0 = 155.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + stationId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (openingHours?.hashCode() ?: 0)
        result = 31 * result + (shoppingSundayOpenType?.hashCode() ?: 0)
        result = 31 * result + (logoUrl?.hashCode() ?: 0)
        result = 31 * result + (contactNumber?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (homepageUrl?.hashCode() ?: 0)
        result = 31 * result + (shoppingSundays?.hashCode() ?: 0)
        result = 31 * result + (buttonType?.hashCode() ?: 0)
        // buttonAppView is already an Int and enters unchanged.
        result = 31 * result + buttonAppView
        result = 31 * result + (buttonAppViewData?.hashCode() ?: 0)
        result = 31 * result + isNavigationEnabled.hashCode()
        result = 31 * result + (petrolPrices?.hashCode() ?: 0)
        result = 31 * result + (evConnectors?.hashCode() ?: 0)
        result = 31 * result + (services?.hashCode() ?: 0)
        result = 31 * result + (amenities?.hashCode() ?: 0)
        result = 31 * result + isFakeOpeningHours.hashCode()
        result = 31 * result + lastUpdate.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (poiComments?.hashCode() ?: 0)
        result = 31 * result + (poiPhotos?.hashCode() ?: 0)
        result = 31 * result + (recommendationType?.hashCode() ?: 0)
        result = 31 * result + (dishTypes?.hashCode() ?: 0)
        result = 31 * result + (restaurantType?.hashCode() ?: 0)
        // prices and discount enter as their raw Int values, with null counted as 0.
        result = 31 * result + (prices ?: 0)
        // Normalized flags never reach the ?: 0 branch, because their getters return false instead
        // of null. A false flag contributes Boolean.hashCode(false), which is 1237 on the JVM.
        result = 31 * result + (paymentCard?.hashCode() ?: 0)
        result = 31 * result + (parking?.hashCode() ?: 0)
        result = 31 * result + (toilet?.hashCode() ?: 0)
        result = 31 * result + (beerGarden?.hashCode() ?: 0)
        result = 31 * result + (waitingService?.hashCode() ?: 0)
        result = 31 * result + (kidsArea?.hashCode() ?: 0)
        result = 31 * result + (animals?.hashCode() ?: 0)
        result = 31 * result + (parkingTirBus?.hashCode() ?: 0)
        result = 31 * result + (airConditioning?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (bodyPaint?.hashCode() ?: 0)
        result = 31 * result + (brakes?.hashCode() ?: 0)
        result = 31 * result + (chiptuning?.hashCode() ?: 0)
        result = 31 * result + (diagnostics?.hashCode() ?: 0)
        result = 31 * result + (dpf?.hashCode() ?: 0)
        result = 31 * result + (electronics?.hashCode() ?: 0)
        result = 31 * result + (engineRepair?.hashCode() ?: 0)
        result = 31 * result + (glass?.hashCode() ?: 0)
        result = 31 * result + (hybrid?.hashCode() ?: 0)
        result = 31 * result + (inspection?.hashCode() ?: 0)
        result = 31 * result + (lpg?.hashCode() ?: 0)
        result = 31 * result + (oilChange?.hashCode() ?: 0)
        result = 31 * result + (parts?.hashCode() ?: 0)
        result = 31 * result + (roadsideAssistance?.hashCode() ?: 0)
        result = 31 * result + (usedCarSales?.hashCode() ?: 0)
        result = 31 * result + (vulcanizer?.hashCode() ?: 0)
        result = 31 * result + (allDayAllWeekAssistance?.hashCode() ?: 0)
        result = 31 * result + (replacementCar?.hashCode() ?: 0)
        result = 31 * result + (motorcycles?.hashCode() ?: 0)
        result = 31 * result + (trucks?.hashCode() ?: 0)
        result = 31 * result + (doorToDoor?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        // The raw private flag can be null and then adds 0, while isProvenQualityUokik two terms
        // later always adds a Boolean hash.
        result = 31 * result + (provenQualityUokik?.hashCode() ?: 0)
        result = 31 * result + (discount ?: 0)
        result = 31 * result + (isProvenQualityUokik.hashCode())
        result = 31 * result + (hasElectroLogo().hashCode())
        // fuelPriceList is mapped again on each hashCode call, so hashing cost grows with the
        // number of price entries.
        result = 31 * result + fuelPriceList.hashCode()
        result = 31 * result + (recommendationTypeList?.hashCode() ?: 0)
        result = 31 * result + solroRenId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        // The order differs from equals for vans, waitingRoom and wifi. That keeps the two
        // consistent but changes the numeric result if the terms are reordered.
        result = 31 * result + (vans?.hashCode() ?: 0)
        result = 31 * result + (waitingRoom?.hashCode() ?: 0)
        result = 31 * result + (wifi?.hashCode() ?: 0)
        result = 31 * result + (washerFluid?.hashCode() ?: 0)
        result = 31 * result + (shoppingCenter?.hashCode() ?: 0)
        result = 31 * result + (carSPA?.hashCode() ?: 0)
        result = 31 * result + (disinfection?.hashCode() ?: 0)
        result = 31 * result + (tireService?.hashCode() ?: 0)
        result = 31 * result + (ozonation?.hashCode() ?: 0)
        result = 31 * result + (tunnelCarWash?.hashCode() ?: 0)
        result = 31 * result + (maxCarHeight.hashCode())
        result = 31 * result + (onlineBooking?.hashCode() ?: 0)
        result = 31 * result + (informationShow?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        return result
    }
}
