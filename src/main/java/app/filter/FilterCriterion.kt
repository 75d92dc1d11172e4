/*
 * Contract for one search filter: a display label, single-choice and multi-key flags, a FilterKey,
 * and request parameter pairs.
 */
package app.filter

import android.content.Context

interface FilterCriterion {
    fun getHumanReadableString(context: Context? = null): String
    fun isSingleChoice(): Boolean = false
    fun isMultipleKeys(): Boolean = false
    val key: FilterKey
    fun getParams(): List<Pair<String, String>>
    fun getStringParamValue(): String
}
