/*
 * Pairs each body-style code with a string resource id used as its label. Code 0 is NONE, which
 * shows the choose prompt.
 */
package app.vehicle.spec

import pl.lorletix.libraries.network.R

enum class BodyType(val value: Int, val text: Int) {
    NONE(0, R.string.choose),
    COUPE(1, R.string.coupe),
    HATCHBACK(2, R.string.hatchback),
    CABRIOLET(3, R.string.cabriolet),
    COMBI(4, R.string.combi),
    MINIVAN(5, R.string.minivan),
    PICK_UP(6, R.string.pickup),
    SEDAN(7, R.string.sedan),
    SUV(8, R.string.suv),
    OFFROAD(9, R.string.offroad),
    VAN(10, R.string.van);

    companion object {
        /**
         * Matches on the code, not on the ordinal. A code outside 0..10, such as 11, throws
         * NullPointerException.
         */
        fun findByValue(value: Int) = values().find { it.value == value }!!
    }
}
