/*
 * Turns a ServiceStation's feature flags into one comma-separated, capitalized line of localized
 * labels. Two extension functions collect resource ids, or value and resource pairs, for the
 * enabled features. They resolve each through the given Context, join the labels and capitalize
 * the first character. The FeatureFormatter object only forwards to them, and label order follows
 * the listOfNotNull arguments.
 */
package app.charging.model

import android.content.Context
import pl.lorletix.libraries.network.R

/**
 * Formats amenities (toilet, parking, etc.) into a readable string
 */
fun ServiceStation.formatAmenities(context: Context): String {
    // Each flag uses !!, so a null flag throws NullPointerException instead of being skipped. A
    // false flag yields null, which listOfNotNull drops, so with no flag set the result is an
    // empty string.
    return listOfNotNull(
        if (toilet!!) R.string.toilet else null,
        if (parking!!) R.string.parking else null,
        if (parkingTirBus!!) R.string.parking_tir_bus else null,
        if (beerGarden!!) R.string.beer_garden else null,
        if (waitingService!!) R.string.waiting_service else null,
        if (kidsArea!!) R.string.kids_area else null,
        if (animals!!) R.string.animals else null
    ).map {
        // joinToString uses its default ", " separator, and capitalize uppercases only the first
        // character of the whole line; labels "toilet" and "parking" give "Toilet, parking".
        context.getString(it)
    }.joinToString().capitalize()
}

/**
 * Formats service features (air conditioning, body, engine repair, etc.) into a readable string.
 * Each label resource is formatted with the feature's value.
 */
fun ServiceStation.formatServices(context: Context): String {
    // Pairs each enabled feature's value with its label so getString can substitute the value as a
    // format argument. Entries up to trucks use !! and throw on null, while those from waitingRoom
    // on compare with == true, so null counts as absent. maxCarHeight is included only above 0 and
    // is then the number passed into max_car_height; for every boolean entry the argument is true.
    return listOfNotNull(
        if (airConditioning!!) airConditioning to R.string.airConditioning else null,
        if (body!!) body to R.string.body else null,
        if (bodyPaint!!) bodyPaint to R.string.bodyPaint else null,
        if (brakes!!) brakes to R.string.brakes else null,
        if (chiptuning!!) chiptuning to R.string.chiptuning else null,
        if (diagnostics!!) diagnostics to R.string.diagnostics else null,
        if (dpf!!) dpf to R.string.dpf else null,
        if (electronics!!) electronics to R.string.electronics else null,
        if (engineRepair!!) engineRepair to R.string.engineRepair else null,
        if (glass!!) glass to R.string.glass else null,
        if (hybrid!!) hybrid to R.string.hybrid_workshop else null,
        if (inspection!!) inspection to R.string.inspection else null,
        if (lpg!!) lpg to R.string.lpg_workshop else null,
        if (oilChange!!) oilChange to R.string.oilChange else null,
        if (parts!!) parts to R.string.parts else null,
        if (roadsideAssistance!!) roadsideAssistance to R.string.roadsideAssistance else null,
        if (usedCarSales!!) usedCarSales to R.string.usedCarSales else null,
        if (vulcanizer!!) vulcanizer to R.string.vulcanizer else null,
        if (allDayAllWeekAssistance!!) allDayAllWeekAssistance to R.string.allDayAllWeekAssistance else null,
        if (replacementCar!!) replacementCar to R.string.replacementCar else null,
        if (motorcycles!!) motorcycles to R.string.motorcycles else null,
        if (trucks!!) trucks to R.string.trucks else null,
        if (waitingRoom == true) waitingRoom to R.string.waiting_room else null,
        if (vans == true) vans to R.string.vans else null,
        if (wifi == true) wifi to R.string.wifi else null,
        if (washerFluid == true) washerFluid to R.string.washer_fluid else null,
        if (shoppingCenter == true) shoppingCenter to R.string.shopping_center else null,
        if (carSpa == true) carSpa to R.string.car_spa else null,
        if (disinfection == true) disinfection to R.string.disinfection else null,
        if (tireService == true) tireService to R.string.tire_service else null,
        if (ozonation == true) ozonation to R.string.ozonation else null,
        if (tunnelCarWash == true) tunnelCarWash to R.string.tunnel_car_wash else null,
        if (maxCarHeight > 0) maxCarHeight to R.string.max_car_height else null,
        if (onlineBooking == true) onlineBooking to R.string.online_booking else null,
        if (informationShow == true) informationShow to R.string.information_show else null,
    ).map { e ->
        context.getString(e.second, e.first)
    }.joinToString().capitalize()
}

/** Callers name these as FeatureFormatter.formatAmenities(station, context) and formatServices. */
object FeatureFormatter {
    /**
     * Gives the same result as the extension functions, including the exception on a null flag.
     */
    fun formatAmenities(station: ServiceStation, context: Context) = station.formatAmenities(context)
    fun formatServices(station: ServiceStation, context: Context) = station.formatServices(context)
}
