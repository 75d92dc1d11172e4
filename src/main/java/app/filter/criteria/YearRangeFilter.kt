/*
 * Holds an optional lower and upper production year. It exposes them as up to two request
 * parameters, one named after YEAR_FROM and one after YEAR_TO, while reporting YEAR_FROM as its
 * key.
 */
package app.filter.criteria

import android.content.Context
import app.filter.FilterCriterion
import app.filter.FilterKey

class YearRangeFilter : FilterCriterion {
    var yearFrom: Int? = null
    var yearTo: Int? = null

    override fun getHumanReadableString(context: Context?): String {
        // Picks the label by which bounds are set: 2005 and 2010 give "2005 - 2010r", only 2005
        // gives "od 2005r", and neither gives an empty string.
        return if (yearFrom != null && yearTo != null) {
            "$yearFrom - $yearTo" + "r"
        } else if (yearFrom != null) {
            "od ${yearFrom}r"
        } else if (yearTo != null) {
            "do ${yearTo}r"
        } else {
            ""
        }
    }

    override val key: FilterKey
        get() = FilterKey.YEAR_FROM
    /**
     * Each bound is added only when set, so the list holds zero, one or two pairs.
     */
    override fun getParams(): List<Pair<String, String>> {
            val result = ArrayList<Pair<String, String>>()

            if (yearFrom != null) {
                result.add(Pair(FilterKey.YEAR_FROM.paramName, yearFrom.toString()))
            }

            if (yearTo != null) {
                result.add(Pair(FilterKey.YEAR_TO.paramName, yearTo.toString()))
            }

            return result
        }
    /**
     * This criterion spans two keys, so callers must read getParams instead; this method always
     * throws.
     */
    override fun getStringParamValue(): String = throw IllegalStateException("u cannot use this for doubleKeys")
    override fun isSingleChoice(): Boolean = true
    override fun isMultipleKeys(): Boolean = true
}
