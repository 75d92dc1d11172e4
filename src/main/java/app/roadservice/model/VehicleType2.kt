/*
 * Maps codes to vehicle kinds with display string resources; findByValue yields
 * UNKNOWN_HIGHWAY_VEHICLE for 0 or unmatched codes like 3, and that entry's nameRes is -1 rather
 * than a resource id.
 */
package app.roadservice.model

import androidx.annotation.StringRes
import pl.lorletix.libraries.network.R

enum class VehicleType2(val value: Int, @StringRes val nameRes: Int) {
    UNKNOWN_HIGHWAY_VEHICLE(value = 0, nameRes = -1),
    MOTORBIKE(value = 1, nameRes = R.string.motorbike),
    CAR(value = 2, nameRes = R.string.car);
    companion object {
        fun findByValue(value: Int): VehicleType2 {
            return values().firstOrNull { it.value == value } ?: UNKNOWN_HIGHWAY_VEHICLE
        }
    }
}
