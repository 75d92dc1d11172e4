/*
 * Mileage range filter in km with optional lower and upper bounds, shown as a Polish label and
 * sent as separate from and to parameters. It is multi-key under MILEAGE_FROM, so
 * getStringParamValue throws IllegalStateException.
 */
package app.filter.criteria

import android.content.Context
import app.filter.FilterCriterion
import app.filter.FilterKey

class MileageFilterCriterion : FilterCriterion {
    var mileageFrom: Int? = null
    var mileageTo: Int? = null

    override fun getHumanReadableString(context: Context?): String {
        // For example, only mileageTo 150000 gives "do 150000 km". Numbers are printed without
        // digit grouping.
        return when {
            mileageFrom != null && mileageTo != null -> "$mileageFrom - $mileageTo km"
            mileageFrom != null -> "od $mileageFrom km"
            mileageTo != null -> "do $mileageTo km"
            else -> ""
        }
    }

    override fun isMultipleKeys() = true

    override fun isSingleChoice() = true

    override val key: FilterKey
        get() = FilterKey.MILEAGE_FROM

    /**
     * Only set bounds add a pair, so no bounds give an empty list. The from pair always precedes
     * the to pair.
     */
    override fun getParams(): List<Pair<String, String>> {

        val list = mutableListOf<Pair<String, String>>()

        if (mileageFrom != null)
            list.add(Pair(FilterKey.MILEAGE_FROM.paramName, mileageFrom.toString()))
        if (mileageTo != null)
            list.add(Pair(FilterKey.MILEAGE_TO.paramName, mileageTo.toString()))

        return list

    }

    override fun getStringParamValue(): String {
        error("u cannot use this for doubleKeys")
    }
}
