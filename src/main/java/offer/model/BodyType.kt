/*
 * Defines the vehicle body types that can be used as a search filter, each tied to a string
 * resource for its display text. As a FilterCriterion, every constant reports the BODY_TYPE key
 * and sends its own constant name as the value. As a result, getParams yields one pair built from
 * the key's paramName and that name. Display text has two paths: getHumanReadableString resolves
 * through the Context it is given, while toString resolves through the app-wide context held by
 * AppEnvironment.
 */
package offer.model

import android.content.Context
import app.device.AppEnvironment
import app.filter.FilterCriterion
import app.filter.FilterKey
import pl.lorletix.feature.talralio.R

/**
 * Some pairs of constants share one resource id, such as BOX and BOX_TRUCK or TOW and TOW_TRUCK.
 * They show the same label but stay distinct values for equality and for the parameter they send.
 */
enum class BodyType(val stringRes: Int) : FilterCriterion {
    AGRICULTURAL(R.string.agricultural_body_type),
    ALKOWA(R.string.alkowa_body_type),
    ALKOWA_CAMPER(R.string.alkowa_camper_body_type),
    BOX(R.string.box_body_type),
    BOX_TRUCK(R.string.box_body_type),
    BUS(R.string.bus_body_type),
    CABRIO(R.string.cabrio_body_type),
    CAMPER(R.string.camper_body_type),
    CARAVAN(R.string.caravan_body_type),
    CHOPPER(R.string.chopper_body_type),
    CONSTRUCTION(R.string.construction_body_type),
    CONTAINER(R.string.container_body_type),
    CONTAINER_TRUCK(R.string.container_body_type),
    COUPE(R.string.coupe_body_type),
    CROSSOVER(R.string.crossover_body_type),
    CRUISER(R.string.cruiser_body_type),
    DOKA(R.string.doka_body_type),
    DOKA_TRUCK(R.string.doka_body_type),
    DUMP(R.string.dump_body_type),
    DUMP_TRUCK(R.string.dump_body_type),
    ENDURO(R.string.enduro_body_type),
    FASTBACK(R.string.fastback_body_type),
    FLATBED_TRUCK(R.string.flatbed_body_type),
    GARBAGE_TRUCK(R.string.garbage_body_type),
    HALF_INTEGRAL(R.string.half_integral_body_type),
    HALF_INTEGRAL_CAMPER(R.string.half_integral_body_type),
    HATCHBACK(R.string.hatchback_body_type),
    INTEGRAL_CAMPER(R.string.integral_camper_body_type),
    KOMBI(R.string.kombi_body_type),
    LIFTBACK(R.string.liftback_body_type),
    MINIBUS(R.string.minibus_body_type),
    MINIVAN(R.string.minivan_body_type),
    MOPED(R.string.moped_body_type),
    NAKED(R.string.naked_body_type),
    OFF_ROAD(R.string.off_road_body_type),
    OTHER(R.string.other_body_type),
    PANEL_VAN(R.string.panel_van_body_type),
    PICK_UP(R.string.pickup_body_type),
    PICK_UP_CAMPER(R.string.pickup_camper_body_type),
    PLATFORM_TRUCK(R.string.platform_truck_body_type),
    PUBLIC_UTILITY(R.string.public_utility_body_type),
    QUAD(R.string.quad_body_type),
    REFRIGERATOR(R.string.refrigerator_body_type),
    REFRIGERATOR_TRUCK(R.string.refrigerator_body_type),
    SCOOTER(R.string.scooter_body_type),
    SEDAN(R.string.sedan_body_type),
    SEMI_TRAILER(R.string.semi_trailer_body_type),
    SEMI_TRAILER_TRUCK(R.string.semi_trailer_truck_body_type),
    SPORTS(R.string.sports_body_type),
    SUV(R.string.suv_body_type),
    TANKER(R.string.tanker_body_type),
    TANKER_TRUCK(R.string.tanker_body_type),
    TARPAULIN(R.string.tarpaulin_body_type),
    TOURISTIC(R.string.touristic_body_type),
    TOW(R.string.tow_body_type),
    TOW_TRUCK(R.string.tow_body_type),
    TRAILER(R.string.trailer_body_type),
    TRIKE(R.string.trike_body_type),
    UNKNOWN(R.string.uknown_body_type),
    VAN(R.string.van_body_type),
    VAN_CAMPER(R.string.van_body_type);

    /**
     * A null context returns an empty string instead of failing, so callers without a Context
     * still get a usable value.
     */
    override fun getHumanReadableString(context: Context?): String = context?.getString(stringRes) ?: ""

    /**
     * No Context is passed in here. The label comes from AppEnvironment.context, so string
     * templates and default string conversion show the localized label.
     */
    override fun toString(): String = AppEnvironment.context.getString(stringRes)

    override val key: FilterKey
        get() = FilterKey.BODY_TYPE

    /**
     * The parameter value is the constant name, not the label. For example, PICK_UP sends
     * "PICK_UP", so renaming a constant changes what is sent.
     */
    override fun getStringParamValue(): String {
        return name
    }

    /**
     * Always exactly one pair, keyed by key.paramName. For SUV this gives (BODY_TYPE's paramName,
     * "SUV").
     */
    override fun getParams(): List<Pair<String, String>> {
        return listOf(Pair(key.paramName, getStringParamValue()))
    }
}
