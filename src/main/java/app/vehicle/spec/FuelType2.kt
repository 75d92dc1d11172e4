/*
 * Maps fuel-type codes to label resources. NONE at 0 is the choose placeholder and DIFFERENT at 7
 * is the catch-all choice.
 */
package app.vehicle.spec

import pl.lorletix.libraries.network.R

enum class FuelType2( val value: Int,  val text: Int) {
    NONE(0, R.string.choose),
    PETROL(1, R.string.petrol),
    PETROL_AND_CNG(2, R.string.petrol_and_cng),
    PETROL_AND_LPG(3, R.string.petrol_and_lpg),
    DIESEL(4, R.string.diesel),
    ELECTRIC(5, R.string.electric),
    HYBRID(6, R.string.hybrid),
    DIFFERENT(7, R.string.different);


    companion object {
        /**
         * Codes outside 0..7 throw through the `!!`.
         */
        fun findByValue(value: Int) = values().find { it.value == value }!!
    }
}
