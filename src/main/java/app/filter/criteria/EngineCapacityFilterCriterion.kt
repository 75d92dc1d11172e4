/*
 * Engine capacity range filter holding cm3 bounds, either of which may be absent. Labels convert
 * the bounds to dm3 with one decimal, while getParams sends the raw cm3 integers under the FROM
 * and TO parameter names. As a multi-key criterion, it reports CAPACITY_FROM as its key, and
 * getStringParamValue throws IllegalStateException.
 */
package app.filter.criteria

import android.content.Context
import java.util.Locale
import app.filter.FilterCriterion
import app.filter.FilterKey

class EngineCapacityFilterCriterion : FilterCriterion {
    var capacityFrom: Int? = null
    var capacityTo: Int? = null

    /**
     * Locale.US keeps a dot as the decimal separator whatever the device locale. For example, 2000
     * formats as 2.0 and 1400 as 1.4.
     */
    private fun formatDm3(cm3: Int): String = String.format(Locale.US, "%.1f", cm3.div(1000.0))

    override fun getHumanReadableString(context: Context?): String {

        // With both bounds set, the unit follows only the upper one, e.g. 1400 and 2000 give "1.4
        // - 2.0dm3". With no bounds, the label is empty.
        return when {
            // cm3 is divided by 1000 for dm3, e.g. 1598 gives "1.598", which is then rounded
            // to one decimal place.
            capacityFrom != null && capacityTo != null -> "${formatDm3(capacityFrom!!)} - ${formatDm3(capacityTo!!)}dm3"
            capacityFrom != null -> "od ${formatDm3(capacityFrom!!)}dm3"
            capacityTo != null -> "do ${formatDm3(capacityTo!!)}dm3"
            else -> ""
        }

    }

    override fun isMultipleKeys() = true

    override fun isSingleChoice() = true

    override val key: FilterKey
        get() = FilterKey.CAPACITY_FROM

    /**
     * Raw cm3 values are sent, not the dm3 shown in labels. For example, capacityFrom 1598 is sent
     * as 1598.
     */
    override fun getParams(): List<Pair<String, String>>  {
        val list = mutableListOf<Pair<String, String>>()

        if (capacityFrom != null)
            list.add(Pair(FilterKey.CAPACITY_FROM.paramName, capacityFrom.toString()))
        if (capacityTo != null)
            list.add(Pair(FilterKey.CAPACITY_TO.paramName, capacityTo.toString()))

        return list
    }

    override fun getStringParamValue(): String {
        error("u cannot use this for doubleKeys")
    }
}
