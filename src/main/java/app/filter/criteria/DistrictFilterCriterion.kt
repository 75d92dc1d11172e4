/*
 * Location filter at voivodeship or district level. Names are kept only for the label, and the
 * numeric ids are what getParams sends. It is multi-key under DISTRICT_NAME, so
 * getStringParamValue throws IllegalStateException.
 */
package app.filter.criteria

import android.content.Context
import app.filter.FilterCriterion
import app.filter.FilterKey

class DistrictFilterCriterion : FilterCriterion {
    var voivodeshipName: String? = null
    var districtName: String? = null

    var voivodeshipId: Int? = null
    var districtId: Int? = null

    override fun getHumanReadableString(context: Context?) = if (districtName != null) {
        "$voivodeshipName, $districtName"
    } else {
        voivodeshipName ?: ""
    }

    override fun isSingleChoice() = true

    override fun isMultipleKeys() = true

    override val key: FilterKey
        get() = FilterKey.DISTRICT_NAME

    /**
     * Only ids that are set are emitted, voivodeship first. For example, voivodeshipId 7 with no
     * district gives just (voivodeshipId, 7), and no ids give an empty list.
     */
    override fun getParams(): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()

        if (voivodeshipId != null)
            list.add(Pair(FilterKey.VOIVODESHIP_NAME.paramName, voivodeshipId.toString()))
        if (districtId != null)
            list.add(Pair(FilterKey.DISTRICT_NAME.paramName, districtId.toString()))

        return list
    }

    override fun getStringParamValue(): String {
        error("nie można dla double key'a")
    }
}
