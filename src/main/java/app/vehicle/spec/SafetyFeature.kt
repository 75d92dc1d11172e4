/*
 * Lists safety features, each pairing a numeric code with a label resource, so that code sets can
 * be rendered as text.
 */
package app.vehicle.spec

import pl.lorletix.libraries.network.R

/**
 * Codes run from 1 to 22 with no NONE entry. Some constant names differ in spelling from their
 * resource names, so search by both.
 */
enum class SafetyFeature( val value: Int,  val text: Int) {
    ABS(1, R.string.abs),
    ALARM(2, R.string.alarm),
    ASR(3, R.string.asr),
    PARK_ASSIST(4, R.string.park_assist),
    LANE_ASSIST(5, R.string.line_assist),
    RAIN_SENSOR(6, R.string.rain_sensor),
    BLIND_FIELD_SENSOR(7, R.string.blind_field_sensor),
    DUSK_SENSOR(8, R.string.dusk_sensor),
    FRONT_PARKING_SENDSORS(9, R.string.front_parking_sensors),
    REAR_PARKING_SENDSORS(10, R.string.rear_parking_sensors),
    ESP(11, R.string.esp),
    HUD(12, R.string.hud),
    IMMOBILIZER(13, R.string.immobilizer),
    ISOFIX(14, R.string.isofix),
    REAR_VIEW_CAMERA(15, R.string.rear_view_camera),
    AIR_CURTAINS(16, R.string.air_curtains),
    AIRBAG_FOR_KNEES(17, R.string.airbag_for_knees),
    DRIVER_AIRBAG(18, R.string.driver_airbag),
    PASSENGER_AIRBAG(19, R.string.passenger_airbag),
    FRONT_SIDE_AIRBAGS(20, R.string.front_side_airbags),
    REAR_SIDE_AIRBAGS(21, R.string.rear_side_airbags),
    XENON_HEADLIGHTS(22, R.string.xenon_headlights);


    companion object {
        /**
         * Matching is by value, so reordering the entries does not change lookups. A code of 0 or
         * above 22 throws NullPointerException.
         */
        fun findByValue(value: Int) = values().find { it.value == value }!!
    }
}
