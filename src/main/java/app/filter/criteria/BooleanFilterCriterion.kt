/*
 * Yes/no filter for one FilterKey. Its value selects a fixed Polish label by key and becomes a
 * single parameter pair: true, false, or an empty string when unset.
 */
package app.filter.criteria

import android.content.Context
import app.filter.FilterCriterion
import app.filter.FilterKey

class BooleanFilterCriterion(override val key: FilterKey) : FilterCriterion {
    var value: Boolean? = null

    /**
     * A null value takes the false-side label, except for DAMAGED, where it takes the true-side
     * label. FIRST_OWNER and HAS_HISTORY ignore the value, and unlisted keys give an empty label.
     */
    override fun getHumanReadableString(context: Context?) = when (key) {
        FilterKey.NO_ACCIDENT -> if (value == true) "Bezwypadkowe" else "Wypadkowe"
        FilterKey.FIRST_OWNER -> "Pierwszy właściciel"
        FilterKey.OC_VALID -> if (value == true) "Ważne OC" else "Nieważne OC"
        FilterKey.DAMAGED -> if (value == false) "Nieuszkodzone" else "Uszkodzone"
        FilterKey.BRAND_NEW -> if (value == true) "Tylko nowe" else "Tylko używane"
        FilterKey.DOMESTIC -> if (value == true) "Tylko krajowe" else "Tylko zagraniczne"
        FilterKey.HAS_HISTORY -> "CEPiK"
        else -> ""
    }

    override fun isSingleChoice() = true

    override fun getParams() = listOf(Pair(key.paramName, value?.toString() ?: ""))

    override fun getStringParamValue() = value?.toString() ?: ""
}
