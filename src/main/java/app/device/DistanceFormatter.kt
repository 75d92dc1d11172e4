/*
 * Turns a distance in meters into display text and unit resource ids. It picks kilometers and
 * meters, or miles, by comparing the speed unit name from SpeedUnits with the km/h unit string.
 * Most entry points first round to the nearest 50 m through roundTo, while
 * getPreciseDistanceAndUnit keeps the raw value. formatDistance and its spaced variant build on
 * getDistanceAndUnit. Kilometer and mile values from those paths are formatted with the German
 * locale, so the decimal mark is a comma and a trailing ",0" is dropped.
 */
package app.device

import android.content.Context
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import pl.lorletix.libraries.utils.R
import pl.lorletix.libraries.utils.kotlin.formatDouble

object DistanceFormatter {

    fun formatDistanceValue(
        context: Context?,
        distance: Int,
    ): String {
        // Rounding to the nearest 50: 1234 becomes 1250 and 1224 becomes 1200.
        val roundednDistance = roundTo(distance.toDouble(), 50)
        val isKmh = SpeedUnits.getSpeedUnitName(context!!) == context.getString(R.string.kmh_unit)
        return if (isKmh) {
            if (roundednDistance >= 1000) {
                val km = (roundednDistance * 10.0 / 1000.0).roundToLong().toDouble()
                // km holds tenths of a kilometer. For 1250 m it is 13, which prints "1,3"; for
                // 2000 m it is 20, which prints "2" with no decimal.
                if (km % 10 == 0.0) (km.toInt() / 10).toString() else (km / 10).toString().replace(".", ",")
            } else {
                roundednDistance.toString()
            }
        } else {
            // The miles branch keeps two decimals and turns any comma produced by the default
            // locale into a dot, unlike the comma used for kilometers.
            String.format("%.2f", SpeedUtils.metersToMiles(roundednDistance.toFloat())).replace(",", ".")
        }
    }

    fun getPreciseDistanceAndUnit(
        context: Context,
        distance: Int,
    ): Pair<String, Int> {
        // This keeps the distance unrounded. For example, 150 stays 150. The km branches use the
        // unrounded distance as well.
        val roundednDistance = distance
        return if (!isSpeedUnitKmh(context)) {
            // The miles value gets one decimal, with ",0" removed, so whole miles show no decimal
            // part.
            SpeedUtils.metersToMiles(roundednDistance.toFloat()).toDouble().formatDouble(1, Locale.GERMANY).replace(",0", "") to R.string.mi
        } else if (distance >= 10000) {
            (distance / 1000.0).roundToInt().toString() to R.string.km
        } else if (distance >= 1000) {
            (distance / 1000.0).formatDouble(1, Locale.GERMANY).replace(",0", "") to R.string.km
        } else {
            roundednDistance.toString() to R.string.m
        }
    }

    fun getDistanceAndUnit(
        context: Context,
        distance: Int,
    ): Pair<String, Int> {
        val roundednDistance = roundTo(distance.toDouble(), 50)
        // Thresholds apply to the rounded value, so 980 m (rounded to 1000) already takes a km
        // branch, and 9980 m (rounded to 10000) takes the whole-km branch.
        return if (!isSpeedUnitKmh(context)) {
            SpeedUtils.metersToMiles(roundednDistance.toFloat()).toDouble().formatDouble(1, Locale.GERMANY).replace(",0", "") to R.string.mi
        } else if (roundednDistance >= 10000) {
            (roundednDistance / 1000.0).roundToInt().toString() to R.string.km
        } else if (roundednDistance >= 1000) {
            (roundednDistance / 1000.0).formatDouble(1, Locale.GERMANY).replace(",0", "") to R.string.km
        } else {
            roundednDistance.toString() to R.string.m
        }
    }

    fun getDistanceUnit(
        context: Context?,
        distance: Int,
    ): String =
        if (isSpeedUnitKmh(context!!)) {
            // Uses the same 50 m rounding as getDistanceAndUnit, so the chosen unit matches that
            // method's km or m choice.
            if (roundTo(distance.toDouble(), 50) >= 1000) {
                context.getString(R.string.km)
            } else {
                context.getString(R.string.m)
            }
        } else {
            context.getString(R.string.mi)
        }

    fun formatDistance(
        context: Context?,
        distance: Int,
    ): String {
        val distanceData = getDistanceAndUnit(context!!, distance)
        // The unit text is appended with no space between it and the number.
        return distanceData.first.replace(",0", "") + context.getString(distanceData.second)
    }

    fun formatDistanceWithSpace(
        context: Context?,
        distance: Int,
    ): String {
        val distanceData = getDistanceAndUnit(context!!, distance)
        return distanceData.first.replace(",0", "") + " " + context.getString(distanceData.second)
    }

    /**
     * Rounds to the nearest multiple of to, with halves going up: 25 to 50 gives 50, and -25 to 50
     * gives 0.
     */
    fun roundTo(
        value: Double,
        to: Int,
    ): Int = Math.round(value / to).toInt() * to

    fun isSpeedUnitKmh(context: Context): Boolean =
        SpeedUnits.getSpeedUnitName(context) == context.getString(R.string.kmh_unit)
}
