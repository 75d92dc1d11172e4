/*
 * Offer-type filter values: each one shows its fixed label as readable text and sends its enum
 * name under the OFFER_TYPES key.
 */
package offer.model

import android.content.Context
import app.filter.FilterCriterion
import app.filter.FilterKey

enum class OfferType(
        val lastFiltersString: String
) : FilterCriterion {
    AUCTION("Aukcje"),
    STANDARD("Standardowe");

    override fun getHumanReadableString(context: Context?): String {
        return lastFiltersString
    }

    override val key: FilterKey
        get() = FilterKey.OFFER_TYPES

    override fun getParams(): List<Pair<String, String>> = listOf(Pair(key.paramName, name))

    override fun getStringParamValue(): String = name

    /**
     * More than one offer type can be chosen together.
     */
    override fun isSingleChoice(): Boolean = false
}
