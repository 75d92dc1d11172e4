/*
 * Holds one category, CARS, with code 1 and its label resource.
 */
package app.vehicle.spec

import pl.lorletix.libraries.network.R

enum class CarCategory (val value: Int,  val text: Int) {
    CARS(1, R.string.category_cars);

    companion object {
        /**
         * Every code except 1, including 0, throws.
         */
        fun findByValue(value: Int) = values().find { it.value == value }!!
    }
}
