/*
 * VAT status that also acts as a filter criterion under FilterKey.FV. Each constant serializes
 * under its own name and sends that name as the filter parameter value.
 */
package offer.model

import android.content.Context
import app.filter.FilterCriterion
import app.filter.FilterKey
import com.google.gson.annotations.SerializedName

enum class VatRate : FilterCriterion {

    @SerializedName("UNKNOWN")
    UNKNOWN,
    @SerializedName("NONE")
    NONE,
    @SerializedName("FV23")
    FV23,
    @SerializedName("MARZA")
    MARZA;

    override val key: FilterKey = FilterKey.FV

    /**
     * UNKNOWN and NONE produce an empty label. The context argument is not used.
     */
    override fun getHumanReadableString(context: Context?): String{
        return when(this) {
            FV23 -> "Fv 23%"
            MARZA -> "Fv Marża"
            UNKNOWN -> ""
            NONE -> ""
        }
    }

    /**
     * Always returns exactly one pair. For example, FV23 yields (FilterKey.FV.paramName, "FV23").
     */
    override fun getParams(): MutableList<Pair<String, String>> = mutableListOf(Pair(key.paramName, getStringParamValue()))
    override fun getStringParamValue(): String = name

}
