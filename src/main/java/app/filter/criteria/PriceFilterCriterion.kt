/*
 * Price range filter in zł with optional lower and upper bounds, shown as a Polish label and sent
 * as priceFrom and priceTo parameters. It is multi-key under PRICE_FROM, so getStringParamValue
 * throws IllegalStateException.
 */
package app.filter.criteria

import android.content.Context
import app.filter.FilterCriterion
import app.filter.FilterKey

class PriceFilterCriterion : FilterCriterion {
    var priceFrom: Int? = null
    var priceTo: Int? = null

    override fun getHumanReadableString(context: Context?): String {
        return when {
            // For example, 10000 and 50000 give "10000 - 50000 zł". With neither bound set, the
            // label is empty.
            priceFrom != null && priceTo != null -> "$priceFrom - $priceTo zł"
            priceFrom != null -> "od $priceFrom zł"
            priceTo != null -> "do $priceTo zł"
            else -> ""
        }
    }

    override fun isMultipleKeys() = true

    override fun isSingleChoice() = true

    override val key: FilterKey
        get() = FilterKey.PRICE_FROM

    /**
     * Set bounds are sent unchanged as integers, and a missing bound adds no pair. For example,
     * only priceTo 50000 gives [(priceTo, 50000)].
     */
    override fun getParams(): List<Pair<String, String>> {

        val list = mutableListOf<Pair<String, String>>()

        if (priceFrom != null)
            list.add(Pair(FilterKey.PRICE_FROM.paramName, priceFrom.toString()))
        if (priceTo != null)
            list.add(Pair(FilterKey.PRICE_TO.paramName, priceTo.toString()))

        return list

    }

    override fun getStringParamValue(): String {
        error("u cannot use this for doubleKeys")
    }
}
