/*
 * Turns a FiltersModel's set fields into either a joined text summary or a list of FilterCriterion
 * objects. buildDescription adds one label per filled filter group in a fixed order, removes
 * duplicate labels, cuts the result to the limit and joins it, and hasDescription checks that
 * summary with default arguments. toFilterItems returns criterion objects instead: list-valued
 * filters are added element by element, paired bounds are wrapped in one range criterion only when
 * a bound is set, and each set boolean becomes a keyed BooleanFilterCriterion. Both paths convert
 * engine power from kW to KM with the same factor.
 */
package offer.model

import android.content.Context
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
import app.ui.widgets.formatWithSpaces
import kotlin.math.roundToInt

/**
 * Builds the full summary with brand included, no context and a limit of 5, so it is false when no
 * items are collected or every collected item is blank.
 */
fun FiltersModel.hasDescription(): Boolean = buildDescription().isNotBlank()

/**
 * The context goes to each criterion's getHumanReadableString, and a null limit keeps every
 * distinct item.
 */
fun FiltersModel.buildDescription(
        separator: String = ", ",
        includeBrand: Boolean = true,
        context: Context? = null,
        limit: Int? = 5
): String {
    // Items are appended in a fixed order, and that order decides which items survive the limit.
    val list = mutableListOf<String>()

    if (includeBrand) {
        // Each brand or model becomes its own item, so with the default limit of 5, five brands
        // leave room for no other filter.
        brandsModelsId?.forEach { list.add(it.getHumanReadableString()) }
    }

    when {
        // Only the first matching branch runs: both bounds give a "from - to" range, and a single
        // bound gets the "od" or "do" prefix.
        priceFrom != null && priceTo != null -> list.add(
                "${priceFrom.toString().formatWithSpaces()} - ${priceTo.toString().formatWithSpaces()} zł"
        )
        priceFrom != null -> list.add("${"od ${priceFrom.toString().formatWithSpaces()} zł"}")
        priceTo != null -> list.add("${"do ${priceTo.toString().formatWithSpaces()} zł"}")
    }

    when {
        mileageFrom != null && mileageTo != null -> list.add(
                "${mileageFrom.toString().formatWithSpaces()} - ${mileageTo.toString().formatWithSpaces()} km"
        )
        mileageFrom != null -> list.add("od ${mileageFrom.toString().formatWithSpaces()} km")
        mileageTo != null -> list.add("do ${mileageTo.toString().formatWithSpaces()} km")
    }

    when {
        productionYearFrom != null && productionYearTo != null -> list.add("$productionYearFrom - $productionYearTo r.")
        productionYearFrom != null -> list.add("od $productionYearFrom r.")
        productionYearTo != null -> list.add("do $productionYearTo r.")
    }

    // engine power is stored in kW and shown in KM
    when {
        // Worked example: 100 kW times 1.3596 is 135.96, which rounds to 136 KM.
        enginePowerKWFrom != null && enginePowerKWTo != null -> list.add(
                "${(enginePowerKWFrom!! * 1.3596).roundToInt()} - ${(enginePowerKWTo!! * 1.3596).roundToInt()} KM"
        )
        enginePowerKWFrom != null -> list.add(
                "od ${(enginePowerKWFrom!! * 1.3596).roundToInt()} KM"
        )
        enginePowerKWTo != null -> list.add("do ${(enginePowerKWTo!! * 1.3596).roundToInt()} KM")
    }

    // An empty list still adds an item, because joinToString on it returns an empty string.
    fuelTypes?.joinToString(", ") { it.getHumanReadableString(context) }?.let { list.add(it) }
    bodyTypes?.map { it.getHumanReadableString(context) }?.joinToString(", ")?.let { list.add(it) }

    // Only latitude is checked here, while longitude, name and range are copied as they are;
    // toFilterItems also requires displayedLocation.
    if (latitude != null) {
        list.add(LocationRangeFilterCriterion().apply {
            latitude = this@buildDescription.latitude
            longitude = this@buildDescription.longitude
            displayedLocation = this@buildDescription.displayedLocation
            range = this@buildDescription.range?.toInt()
        }.getHumanReadableString(context))
    }

    offerTypes?.joinToString(", ") { it.getHumanReadableString(context) }?.let { list.add(it) }

    // Each boolean filter is skipped when null, and true or false picks one of two opposite
    // labels.
    hasHistory?.let {
        list.add(if (it) "Z historią pojazdu" else "Bez historii pojazdu")
    }
    damaged?.let { list.add(if (it) "Uszkodzone" else "Nieuszkodzone") }
    brandNew?.let { list.add(if (it) "Tylko nowe" else "Tylko używane") }
    transmissionTypes?.joinToString(", ") { it.getHumanReadableString(context) }?.let { list.add(it) }
    airConditionings?.joinToString(", ") { it.getHumanReadableString(context) }?.let { list.add(it) }
    domestic?.let { list.add(if (it) "Tylko krajowe" else "Tylko zagraniczne") }
    fv?.joinToString(", ") { it.getHumanReadableString(context) }?.let { list.add(it) }
    noAccident?.let { list.add(if (it) "Bezwypadkowe" else "Powypadkowe") }
    firstOwner?.let { list.add(if (it) "Pierwszy właściciel" else "Kolejny właściciel") }
    insuranceActive?.let { list.add(if (it) "Ważne OC" else "Nieważne OC") }

    when {
        engineCapacityFrom != null && engineCapacityTo != null -> list.add("$engineCapacityFrom - $engineCapacityTo cm3")
        engineCapacityFrom != null -> list.add("od $engineCapacityFrom cm3")
        engineCapacityTo != null -> list.add("do $engineCapacityTo cm3")
    }
    // All tags form a single item, mapped through VehicleTypeFilter.getLabel and joined with the
    // default ", ".
    tags?.let { list.add(it.joinToString { VehicleTypeFilter.getLabel(it) }) }
    // distinct keeps the first copy of equal strings before the limit is applied, so duplicates do
    // not use up slots.
    val distinctItems = list.distinct()
    // take returns all items when the limit exceeds the size, returns none for 0 and throws
    // IllegalArgumentException for a negative limit.
    val items = if (limit != null) distinctItems.take(limit) else distinctItems
    return items.joinToString(separator = separator)
}

/**
 * Builds the criterion list that matches the same model, with no deduplication and no limit, in an
 * order different from buildDescription.
 */
fun FiltersModel.toFilterItems(): List<FilterCriterion> {
    val list = mutableListOf<FilterCriterion>()

    brandsModelsId?.let { list.addAll(it) }

    fuelTypes?.let { list.addAll(it) }

    bodyTypes?.let { list.addAll(it) }

    // A location criterion needs both a displayed name and a latitude.
    if (displayedLocation != null && latitude != null) {
        list.add(LocationRangeFilterCriterion().apply {
            latitude = this@toFilterItems.latitude
            longitude = this@toFilterItems.longitude
            range = this@toFilterItems.range?.toInt()
            displayedLocation = this@toFilterItems.displayedLocation
        })
    }

    // A fresh criterion receives only the non-null bounds and is kept only if at least one bound
    // was set.
    PriceFilterCriterion().apply {
        this@toFilterItems.priceFrom?.let { priceFrom = it }
        this@toFilterItems.priceTo?.let { priceTo = it }
    }.takeIf { it.priceFrom != null || it.priceTo != null }?.let { list.add(it) }

    MileageFilterCriterion().apply {
        this@toFilterItems.mileageFrom?.let { mileageFrom = it }
        this@toFilterItems.mileageTo?.let { mileageTo = it }
    }.takeIf { it.mileageFrom != null || it.mileageTo != null }?.let { list.add(it) }

    EngineCapacityFilterCriterion().apply {
        this@toFilterItems.engineCapacityFrom?.let { capacityFrom = it }
        this@toFilterItems.engineCapacityTo?.let { capacityTo = it }
    }.takeIf { it.capacityFrom != null || it.capacityTo != null }?.let { list.add(it) }

    YearRangeFilter().apply {
        this@toFilterItems.productionYearFrom?.let { yearFrom = it }
        this@toFilterItems.productionYearTo?.let { yearTo = it }
    }.takeIf { it.yearFrom != null || it.yearTo != null }?.let { list.add(it) }

    EnginePowerFilterCriterion().apply {
        // The kW value is scaled to KM and rounded. For example, 100 becomes 136.
        this@toFilterItems.enginePowerKWFrom?.let { powerFrom = (it * 1.3596).roundToInt() }
        this@toFilterItems.enginePowerKWTo?.let { powerTo = (it * 1.3596).roundToInt() }
    }.takeIf { it.powerFrom != null || it.powerTo != null }?.let { list.add(it) }

    // Names alone do not keep the district criterion; a voivodeship or district id must be
    // present.
    DistrictFilterCriterion().apply {
        this@toFilterItems.voivodeshipId?.let { voivodeshipId = it }
        this@toFilterItems.voivodeshipName?.let { voivodeshipName = it }
        this@toFilterItems.districtId?.let { districtId = it }
        this@toFilterItems.districtName?.let { districtName = it }
    }.takeIf { it.voivodeshipId != null || it.districtId != null }?.let { list.add(it) }

    // A false value is still added as a criterion, because only null skips it.
    noAccident?.let { list.add(BooleanFilterCriterion(FilterKey.NO_ACCIDENT).apply { value = it }) }

    firstOwner?.let { list.add(BooleanFilterCriterion(FilterKey.FIRST_OWNER).apply { value = it }) }

    insuranceActive?.let { list.add(BooleanFilterCriterion(FilterKey.OC_VALID).apply { value = it }) }

    damaged?.let { list.add(BooleanFilterCriterion(FilterKey.DAMAGED).apply { value = it }) }

    domestic?.let { list.add(BooleanFilterCriterion(FilterKey.DOMESTIC).apply { value = it }) }

    brandNew?.let { list.add(BooleanFilterCriterion(FilterKey.BRAND_NEW).apply { value = it }) }

    hasHistory?.let { list.add(BooleanFilterCriterion(FilterKey.HAS_HISTORY).apply { value = it }) }

    transmissionTypes?.let { list.addAll(it) }

    airConditionings?.let { list.addAll(it) }

    // Each tag becomes its own VehicleTypeFilter, whereas the description puts all tags into a
    // single item.
    tags?.let {
        list.addAll(it.map {
            VehicleTypeFilter(tag = it)
        })
    }

    offerTypes?.let { list.addAll(it) }
    return list
}
