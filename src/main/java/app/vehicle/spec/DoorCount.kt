/*
 * Maps door-count codes to short label resources, with NONE at 0 as the placeholder.
 */
package app.vehicle.spec

import pl.lorletix.libraries.network.R

enum class DoorCount(val value: Int,  val text: Int) {
    NONE(0, R.string.choose),
    TWO_THREE(1, R.string.doors_two_three_short),
    FOUR_FIVE(2, R.string.doors_four_five_short);

    companion object {

        /**
         * The `!!` throws for codes outside 0..2.
         */
        fun findByValue(value: Int) = values().find { it.value == value }!!

    }
}
