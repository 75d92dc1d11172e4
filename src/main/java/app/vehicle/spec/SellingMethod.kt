/*
 * Maps selling-method codes to label resources, with NONE at 0 as the placeholder.
 */
package app.vehicle.spec

import pl.lorletix.libraries.network.R

enum class SellingMethod(val value: Int,  val text: Int) {
    NONE(0, R.string.choose),
    SELL(1, R.string.sell),
    LEASING_RENOUNCEMENT(2, R.string.leasing_renouncement);

    companion object {
        /**
         * The `!!` throws for codes outside 0..2.
         */
        fun findByValue(value: Int) = values().find { it.value == value }!!
    }
}
