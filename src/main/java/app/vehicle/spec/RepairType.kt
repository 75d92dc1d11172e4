/*
 * Repair history codes 0 to 3 paired with label resources, where 0 is the choose prompt.
 */
package app.vehicle.spec

import androidx.annotation.StringRes
import pl.lorletix.libraries.network.R

enum class RepairType(val value: Int, @StringRes val text: Int) {
    NONE(0,R.string.choose),
    FACTORY_LACQUER(1,R.string.factory_lacquer),
    ACCIDENT_REPAIRS(2,R.string.accident_repairs),
    BODY_AND_LACQUER_REPAIRS(3,R.string.body_and_lacquer_repairs);

    companion object {
        fun fromValue(value: Int) : RepairType {
            // fromValue(2) returns ACCIDENT_REPAIRS; a code outside 0 to 3 makes the !! throw
            // NullPointerException.
            return values().firstOrNull { it -> it.value == value }!!
        }
    }
}
