/*
 * Maps gearbox codes to label resources, with NONE at 0 as the placeholder.
 */
package app.vehicle.spec

import pl.lorletix.libraries.network.R

enum class GearboxType(val value: Int,  val text: Int) {
    NONE(0, R.string.choose),
    MANUAL_GEARBOX(1, R.string.manual_gearbox),
    AUTOMATIC(2,R.string.automatic_gearbox);

    companion object {
        /**
         * Any code other than 0, 1 or 2 throws.
         */
        fun findByValue(value: Int) = values().find { it.value == value }!!
    }
}
