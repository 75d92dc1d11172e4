/*
 * Lists optional equipment features, each with a numeric code and a label resource, so codes can
 * be turned into display text.
 */
package app.vehicle.spec

import pl.lorletix.libraries.network.R

/**
 * Codes run from 1 to 17 and there is no NONE entry, so 0 is not a valid code here.
 */
enum class EquipmentFeature( val value: Int,  val text: Int) {

    ALLOY_WHEELS(1, R.string.alloy_wheels),
    KEYLESS_ENTRY(2, R.string.keyless_entry),
    CENTRAL_LOCKING(3, R.string.central_locking),
    PANORAMIC_ROOF(4, R.string.panoramic_roof),
    ELECTROCHROMATIC_DOOR_MIRRORS(5, R.string.elektrochromatic_door_mirrors),
    ELECTRO_ROMATIC_REARVIEW_MIRROR(6, R.string.elektrochromatic_rearview_mirror),
    TOW_HITCH(7, R.string.tow_hitch),
    ONBOARD_COMPUTER(8, R.string.onboard_computer),
    LCD_COUNTERS(9, R.string.lcd_counters),
    SHIFTING_PADDLES(10, R.string.shifting_paddles),
    SPEED_LIMITER(11, R.string.speed_limiter),
    REMOTE_CONTROL_OPENING(12, R.string.remote_control_opening),
    ROOF_RAILS(13, R.string.roof_rails),
    START_STOP_SYSTEM(14, R.string.start_stop_system),
    SUNROOF(15, R.string.sunroof),
    CRUISE_CONTROL(16, R.string.cruise_control),
    TEMPOMAT_ACTIVE(17, R.string.tempomat_active);

    companion object {
        /**
         * The lookup is a linear scan over all entries. An unmatched code, such as 0 or 18, throws
         * NullPointerException through the `!!`.
         */
        fun findByValue(value: Int) = values().find { it.value == value }!!
    }

}
