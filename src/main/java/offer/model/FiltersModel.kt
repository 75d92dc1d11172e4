/*
 * Holds one set of vehicle-offer search filters as a model annotated for Gson that also implements
 * java.io.Serializable, and builds it from a list of filter criteria. fromFilters splits the
 * criteria into single-choice and multi-choice ones. Single-choice criteria are written into
 * scalar range, boolean or location fields. Multi-choice criteria are grouped by key and cast into
 * typed lists. The init block and moveSingleSelections fold the single brand/model and offerType
 * fields into brandsModelsId and offerTypes, so after construction the list fields carry those
 * selections. equals and hashCode compare only a fixed subset of the filter fields.
 */
package offer.model

import offer.model.GearboxType as TransmissionType
import offer.model.VatRate as InvoiceType
import app.filter.FilterCriterion
import app.filter.FilterKey
import app.filter.criteria.BooleanFilterCriterion
import app.filter.criteria.DistrictFilterCriterion
import app.filter.criteria.EngineCapacityFilterCriterion
import app.filter.criteria.EnginePowerFilterCriterion
import app.filter.criteria.LocationRangeFilterCriterion
import app.filter.criteria.MileageFilterCriterion
import app.filter.criteria.PriceFilterCriterion
import app.filter.criteria.VehicleTypeFilter
import app.filter.criteria.YearRangeFilter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.math.roundToInt

/**
 * Several JSON names differ from the property names: damaged is written as damage,
 * enginePowerKWFrom/To as enginePowerFrom/To, productionYearFrom/To as yearFrom/yearTo, fv as
 * invoiceType and jsonVersion as version, which defaults to 2. Because equals and hashCode are
 * overridden below, the data class versions of those two are not generated, while copy, toString
 * and componentN still use every constructor parameter.
 */
@Suppress("MemberVisibilityCanBePrivate")
data class FiltersModel(
    @SerializedName("bodyType")
    var bodyTypes: List<BodyType>? = null,
    @SerializedName("brandsModelsIds")
    var brandsModelsId: List<BrandsModelFilter>? = null,
    @SerializedName("damage")
    var damaged: Boolean? = null,
    @SerializedName("domestic")
    var domestic: Boolean? = null,
    @SerializedName("engineCapacityFrom")
    var engineCapacityFrom: Int? = null,
    @SerializedName("engineCapacityTo")
    var engineCapacityTo: Int? = null,
    @SerializedName("enginePowerFrom")
    var enginePowerKWFrom: Int? = null,
    @SerializedName("enginePowerTo")
    var enginePowerKWTo: Int? = null,
    @SerializedName("firstOwner")
    var firstOwner: Boolean? = null,
    @SerializedName("fuelType")
    var fuelTypes: List<FuelType2>? = null,
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("insuranceActive")
    var insuranceActive: Boolean? = null,
    @SerializedName("noAccident")
    var noAccident: Boolean? = null,
    @SerializedName("priceFrom")
    var priceFrom: Int? = null,
    @SerializedName("priceTo")
    var priceTo: Int? = null,
    @SerializedName("yearFrom")
    var productionYearFrom: Int? = null,
    @SerializedName("yearTo")
    var productionYearTo: Int? = null,
    @SerializedName("transmissionType")
    var transmissionTypes: List<TransmissionType>? = null,
    @SerializedName("airConditioningType")
    var airConditionings: List<AirConditioning>? = null,
    @SerializedName("mileageFrom")
    var mileageFrom: Int? = null,
    @SerializedName("mileageTo")
    var mileageTo: Int? = null,
    @SerializedName("brandNew")
    var brandNew: Boolean? = null,
    @SerializedName("invoiceType")
    var fv: List<InvoiceType>? = null,
    @SerializedName("hasHistory")
    var hasHistory: Boolean? = null,
    @SerializedName("offerTypes")
    var offerTypes: List<OfferType>? = null,
    @SerializedName("version")
    var jsonVersion: Int = 2,
    @SerializedName("longitude")
    var longitude: Double? = null,
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("range")
    var range: Double? = null,
    @SerializedName("displayedLocation")
    var displayedLocation: String? = null,
    @SerializedName("voivodeshipName")
    var voivodeshipName: String? = null,
    @SerializedName("districtName")
    var districtName: String? = null,
    @SerializedName("voivodeshipId")
    var voivodeshipId: Int? = null,
    @SerializedName("districtId")
    var districtId: Int? = null,
    @SerializedName("brand")
    var brand: String? = null,
    @SerializedName("brandId")
    var brandId: Int? = null,
    @SerializedName("model")
    var model: String? = null,
    @SerializedName("modelId")
    var modelId: Int? = null,
    @SerializedName("offerType")
    var offerType: OfferType? = null,
    @SerializedName("tags")
    var tags: List<Int>? = null
) : Serializable {

    // Declared in the class body rather than the constructor, so it has no SerializedName, is not
    // carried over by copy(), and is left out of toString as well as the custom equals and
    // hashCode.
    var photosOnly = false

    init {
        // Sees only the constructor arguments; a brand or offerType assigned later stays in its
        // single field until moveSingleSelections is called again.
        moveSingleSelections()
    }

    // Moves the single brand/model and offer type fields into their list counterparts.
    fun moveSingleSelections() {
        // The brand name alone gates the move: brandId, modelId and model are copied even when
        // null, and a brandId set without a brand is left where it is. The new one-element list
        // replaces any brandsModelsId already present, so a model with two entries there and a
        // brand set ends up with just one entry.
        if (brand != null) {
            val brandsModel = BrandsModelFilter()
            with (brandsModel) {
                brandId = this@FiltersModel.brandId
                brandName = this@FiltersModel.brand
                modelId = this@FiltersModel.modelId
                modelName = this@FiltersModel.model
            }
            // Clearing the single fields makes a second call a no-op, so init followed by an
            // explicit call does not add the entry twice.
            brand = null
            brandId = null
            modelId = null
            model = null
            brandsModelsId = mutableListOf(brandsModel)
        }

        // Same pattern: an existing offerTypes list is replaced by a one-element list, and the !!
        // relies on the null check just above.
        if (offerType != null) {
            offerTypes = mutableListOf(offerType!!)
            offerType = null
        }
    }

    // Leaves out id, jsonVersion, photosOnly, latitude, longitude, range, displayedLocation, the
    // voivodeship and district ids, and the single brand/model and offerType fields, so models
    // differing only there are equal. List fields compare in order, so [A, B] differs from [B, A];
    // a null or non-FiltersModel argument returns false.
    override fun equals(other: Any?): Boolean {
        if (other !is FiltersModel) return false
        if (bodyTypes != other.bodyTypes) return false
        if (brandsModelsId != other.brandsModelsId) return false
        if (damaged != other.damaged) return false
        if (domestic != other.domestic) return false
        if (engineCapacityFrom != other.engineCapacityFrom) return false
        if (engineCapacityTo != other.engineCapacityTo) return false
        if (enginePowerKWFrom != other.enginePowerKWFrom) return false
        if (enginePowerKWTo != other.enginePowerKWTo) return false
        if (firstOwner != other.firstOwner) return false
        if (fuelTypes != other.fuelTypes) return false
        if (insuranceActive != other.insuranceActive) return false
        if (noAccident != other.noAccident) return false
        if (priceFrom != other.priceFrom) return false
        if (priceTo != other.priceTo) return false
        if (mileageFrom != other.mileageFrom) return false
        if (mileageTo != other.mileageTo) return false
        if (productionYearFrom != other.productionYearFrom) return false
        if (productionYearTo != other.productionYearTo) return false
        if (transmissionTypes != other.transmissionTypes) return false
        if (airConditionings != other.airConditionings) return false
        if (brandNew != other.brandNew) return false
        if (fv != other.fv) return false
        if (hasHistory != other.hasHistory) return false
        if (voivodeshipName != other.voivodeshipName) return false
        if (districtName != other.districtName) return false
        if (offerTypes != other.offerTypes) return false
        if (tags != other.tags) return false
        return true
    }

    // Folds in exactly the fields equals checks, each as 31 * result + hash with null counted as
    // 0, so models equal under equals get equal hashes. For two fields a and b the result would be
    // 31 * hash(a) + hash(b).
    override fun hashCode(): Int {
        var result = bodyTypes?.hashCode() ?: 0
        result = 31 * result + (brandsModelsId?.hashCode() ?: 0)
        result = 31 * result + (damaged?.hashCode() ?: 0)
        result = 31 * result + (domestic?.hashCode() ?: 0)
        result = 31 * result + (engineCapacityFrom?.hashCode() ?: 0)
        result = 31 * result + (engineCapacityTo?.hashCode() ?: 0)
        result = 31 * result + (enginePowerKWFrom?.hashCode() ?: 0)
        result = 31 * result + (enginePowerKWTo?.hashCode() ?: 0)
        result = 31 * result + (firstOwner?.hashCode() ?: 0)
        result = 31 * result + (fuelTypes?.hashCode() ?: 0)
        result = 31 * result + (insuranceActive?.hashCode() ?: 0)
        result = 31 * result + (noAccident?.hashCode() ?: 0)
        result = 31 * result + (priceFrom?.hashCode() ?: 0)
        result = 31 * result + (priceTo?.hashCode() ?: 0)
        result = 31 * result + (productionYearFrom?.hashCode() ?: 0)
        result = 31 * result + (productionYearTo?.hashCode() ?: 0)
        result = 31 * result + (transmissionTypes?.hashCode() ?: 0)
        result = 31 * result + (airConditionings?.hashCode() ?: 0)
        result = 31 * result + (mileageFrom?.hashCode() ?: 0)
        result = 31 * result + (mileageTo?.hashCode() ?: 0)
        result = 31 * result + (brandNew?.hashCode() ?: 0)
        result = 31 * result + (fv?.hashCode() ?: 0)
        result = 31 * result + (hasHistory?.hashCode() ?: 0)
        result = 31 * result + (offerTypes?.hashCode() ?: 0)
        result = 31 * result + (voivodeshipName?.hashCode() ?: 0)
        result = 31 * result + (districtName?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Starts from an empty model, so any field with no matching criterion stays null and
         * jsonVersion stays 2; an empty list returns such a model unchanged.
         */
        fun fromFilters(filters: List<FilterCriterion>): FiltersModel {
            val filtersModel = FiltersModel()
            val singleChoiceFilters = filters.filter { it.isSingleChoice() }
            val multiChoiceFilters = filters.filter { !it.isSingleChoice() }
            // groupBy keeps keys in first-appearance order and each group's criteria in input
            // order, which fixes the order of the resulting lists.
            val groupedMulti = multiChoiceFilters.groupBy { it.key }

            // Single-choice criteria are applied in input order, so when two share a key, or a
            // FROM and a TO criterion both appear, the later one overwrites what the earlier one
            // wrote.
            singleChoiceFilters.forEach { filter ->
                when (filter.key) {
                    // Either bound key leads to the same criterion type, which sets both bounds at
                    // once, and a null bound clears the field. A criterion of another type under
                    // this key is skipped and leaves the fields as they were. The mileage,
                    // capacity and year branches below follow the same rule.
                    FilterKey.PRICE_FROM,
                    FilterKey.PRICE_TO -> {
                        if (filter is PriceFilterCriterion) {
                            filtersModel.apply {
                                priceFrom = filter.priceFrom
                                priceTo = filter.priceTo
                            }
                        }
                    }
                    FilterKey.MILEAGE_FROM,
                    FilterKey.MILEAGE_TO -> {
                        if (filter is MileageFilterCriterion) {
                            filtersModel.apply {
                                mileageFrom = filter.mileageFrom
                                mileageTo = filter.mileageTo
                            }
                        }
                    }
                    FilterKey.CAPACITY_FROM,
                    FilterKey.CAPACITY_TO -> {
                        if (filter is EngineCapacityFilterCriterion) {
                            filtersModel.apply {
                                engineCapacityFrom = filter.capacityFrom
                                engineCapacityTo = filter.capacityTo
                            }
                        }
                    }
                    FilterKey.YEAR_FROM,
                    FilterKey.YEAR_TO -> {
                        if (filter is YearRangeFilter) {
                            filtersModel.apply {
                                productionYearFrom = filter.yearFrom
                                productionYearTo = filter.yearTo
                            }
                        }
                    }
                    FilterKey.POWER_FROM,
                    FilterKey.POWER_TO -> {
                        if (filter is EnginePowerFilterCriterion) {
                            filtersModel.apply {
                                // Horsepower to kW
                                val enginePowerFrom = filter.powerFrom?.let {
                                    // Each bound is divided by 1.3596 and rounded to the nearest
                                    // int. For example, 150 gives 110.33 and so 110, while 100
                                    // gives 73.55 and so 74; a null bound stays null.
                                    it.toDouble() / 1.3596
                                }
                                val enginePowerTo = filter.powerTo?.let {
                                    it.toDouble() / 1.3596
                                }
                                this.enginePowerKWFrom = enginePowerFrom?.roundToInt()
                                this.enginePowerKWTo = enginePowerTo?.roundToInt()
                            }
                        }
                    }
                    // Boolean keys use a safe cast, so a criterion of another type under the key
                    // sets the field to null instead of throwing.
                    FilterKey.NO_ACCIDENT -> {
                        filtersModel.apply {
                            noAccident = (filter as? BooleanFilterCriterion)?.value
                        }
                    }
                    FilterKey.FIRST_OWNER -> {
                        filtersModel.apply {
                            firstOwner = (filter as? BooleanFilterCriterion)?.value
                        }
                    }
                    // The key and field names differ here: OC_VALID sets insuranceActive.
                    FilterKey.OC_VALID -> {
                        filtersModel.apply {
                            insuranceActive = (filter as? BooleanFilterCriterion)?.value
                        }
                    }
                    FilterKey.DAMAGED -> {
                        filtersModel.apply {
                            damaged = (filter as? BooleanFilterCriterion)?.value
                        }
                    }
                    FilterKey.DOMESTIC -> {
                        filtersModel.apply {
                            domestic = (filter as? BooleanFilterCriterion)?.value
                        }
                    }
                    FilterKey.BRAND_NEW -> {
                        filtersModel.apply {
                            brandNew = (filter as? BooleanFilterCriterion)?.value
                        }
                    }
                    FilterKey.HAS_HISTORY -> {
                        filtersModel.apply {
                            hasHistory = (filter as? BooleanFilterCriterion)?.value
                        }
                    }
                    FilterKey.VOIVODESHIP_NAME,
                    FilterKey.DISTRICT_NAME -> {
                        // Names and ids of both the voivodeship and the district are copied
                        // together. Only the names take part in equals, so two models differing
                        // only in these ids compare equal.
                        if (filter is DistrictFilterCriterion) {
                            filtersModel.apply {
                                districtName = filter.districtName
                                voivodeshipName = filter.voivodeshipName
                                districtId = filter.districtId
                                voivodeshipId = filter.voivodeshipId
                            }
                        }
                    }
                    FilterKey.RANGE -> {
                        // A hard cast: a RANGE criterion of any other type throws
                        // ClassCastException. After it, filter is smart-cast, so the lines below
                        // can read its location fields.
                        filter as LocationRangeFilterCriterion

                        filtersModel.apply {
                            displayedLocation = filter.displayedLocation
                            latitude = filter.latitude
                            longitude = filter.longitude
                            range = filter.range?.toDouble()
                        }
                    }
                    else -> {}
                }
            }
            // Each multi-choice criterion must itself be an instance of its list's element type,
            // since the hard casts throw ClassCastException otherwise. Keys not listed are
            // ignored. groupedMulti[key] is never null here, as the key comes from the map's own
            // key set.
            groupedMulti.keys.forEach { key ->
                when (key) {
                    // TransmissionType is the alias under which GearboxType is imported, and
                    // InvoiceType two lines down is the alias for VatRate.
                    FilterKey.GEARBOX_TYPE -> filtersModel.transmissionTypes = groupedMulti[key]?.map { it as TransmissionType }
                    FilterKey.AIR_CONDITIONING -> filtersModel.airConditionings = groupedMulti[key]?.map { it as AirConditioning }
                    FilterKey.FV -> filtersModel.fv = groupedMulti[key]?.map { it as InvoiceType }
                    FilterKey.OFFER_TYPES -> filtersModel.offerTypes = groupedMulti[key]?.map{ it as OfferType }
                    // A fresh list replaces each field, and duplicates in the input are kept.
                    FilterKey.BRAND_MODEL_ID -> filtersModel.brandsModelsId = groupedMulti[key]?.map{ it as BrandsModelFilter }
                    FilterKey.FUEL_TYPE -> filtersModel.fuelTypes = groupedMulti[key]?.map{ it as FuelType2 }
                    FilterKey.BODY_TYPE -> filtersModel.bodyTypes = groupedMulti[key]?.map{ it as BodyType }
                    // Tags keep only each VehicleTypeFilter's tag, in input order. Duplicates
                    // are not removed.
                    FilterKey.TAGS -> filtersModel.tags = groupedMulti[key]?.map{ (it as VehicleTypeFilter).tag }
                    else -> {}
                }
            }
            // Returned without calling moveSingleSelections; the single brand and offerType fields
            // are never set here and stay null.
            return filtersModel
        }
    }
}
