/*
 * A process-wide singleton holds the selected speed unit, starting as km/h. It converts speeds in
 * m/s to whole numbers in that unit through SpeedUtils and supplies the matching label resource.
 * The selection lives only in this object's field and changes only through setCurrentUnit.
 */
package app.device

import android.content.Context
import androidx.annotation.StringRes
import pl.lorletix.libraries.utils.R

object SpeedUnits {

    const val UNIT_KMH = 0
    const val UNIT_MPH = 1

    private var measureType = UNIT_KMH

    val speedUnitResource: Int
        @StringRes
        get() = getUnitResource(measureType)

    fun getSpeedValue(ms: Float): Int {
        return convertSpeed(ms, measureType)
    }

    /**
     * Any value other than UNIT_MPH, including unknown integers, takes the km/h branch.
     */
    fun convertSpeed(ms: Float, measureType: Int): Int {
        return if (measureType == UNIT_MPH) {
            SpeedUtils.msToMph(ms)
        } else {
            SpeedUtils.msToKmh(ms)
        }
    }

    /**
     * As with convertSpeed, every value except UNIT_MPH yields the km/h label.
     */
    @StringRes
    fun getUnitResource(measureType: Int): Int {
        return if (measureType == UNIT_MPH) {
            R.string.mph_unit
        } else {
            R.string.kmh_unit
        }
    }

    fun getCurrentUnit(): Int {
        return measureType
    }

    /**
     * The value is stored without checking, so an unknown unit behaves as km/h everywhere.
     */
    fun setCurrentUnit(unit: Int) {
        measureType = unit
    }

    fun getSpeedUnitName(context: Context): String {
        return context.resources.getString(speedUnitResource)
    }

    /**
     * Produces the converted number, a space, then the unit label from resources.
     */
    fun formatSpeed(context: Context, ms: Float): String {
        return "${getSpeedValue(ms)} ${getSpeedUnitName(context)}"
    }
}
