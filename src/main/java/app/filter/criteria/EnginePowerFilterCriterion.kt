/*
 * Engine power range filter holding bounds in KM. Labels show the bounds unchanged, but getParams
 * divides each set bound by 1.3596 and rounds it to the nearest integer before sending. It is
 * multi-key under POWER_FROM, so getStringParamValue throws IllegalStateException.
 */
package app.filter.criteria

import android.content.Context
import app.filter.FilterCriterion
import app.filter.FilterKey
import kotlin.math.roundToInt

class EnginePowerFilterCriterion : FilterCriterion {
    var powerFrom: Int? = null
    var powerTo: Int? = null

    override fun getHumanReadableString(context: Context?): String {
        return when {
            // Labels use the entered KM values, so the label and the sent parameters differ. For
            // example, 150 shows as 150 but is sent as 110.
            powerFrom != null && powerTo != null -> "$powerFrom - $powerTo KM"
            powerFrom != null -> "od $powerFrom KM"
            powerTo != null -> "do $powerTo KM"
            else -> ""
        }
    }

    override fun isMultipleKeys() = true

    override fun isSingleChoice() = true

    override val key: FilterKey
        get() = FilterKey.POWER_FROM

    override fun getParams(): List<Pair<String, String>> {

        val list = mutableListOf<Pair<String, String>>()

        // sent as KM divided by 1.3596
        if (powerFrom != null)
            // E.g. 150 KM / 1.3596 ≈ 110.33 before roundToInt().
            list.add(Pair(FilterKey.POWER_FROM.paramName, (powerFrom!! / 1.3596).roundToInt().toString()))
        if (powerTo != null)
            // For example, powerTo 200 gives about 147.10 and is sent as 147. An unset bound adds
            // no pair.
            list.add(Pair(FilterKey.POWER_TO.paramName, (powerTo!! / 1.3596).roundToInt().toString()))

        return list

    }

    override fun getStringParamValue(): String {
        error("u cannot use this for doubleKeys")
    }
}
