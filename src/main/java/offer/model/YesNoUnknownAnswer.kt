/*
 * Three-valued answer used as a filter criterion. toString shows text from the constant's string
 * resource, while getHumanReadableString returns fixed text. The constant name becomes the request
 * parameter value.
 */
package offer.model

import android.content.Context
import app.device.AppEnvironment
import app.filter.FilterCriterion
import app.filter.FilterKey
import com.google.gson.annotations.SerializedName
import pl.lorletix.feature.talralio.R

enum class YesNoUnknownAnswer(val stringRes: Int) : FilterCriterion {
    @SerializedName("YES")
    YES(R.string.yes_answer),
    @SerializedName("NO")
    NO(R.string.no_answer),
    /**
     * Gson reads and writes this constant as "UKNOWN"; getStringParamValue still returns
     * "UNKNOWN".
     */
    @SerializedName("UKNOWN")
    UNKNOWN(R.string.unknow_answer);

    override val key: FilterKey = FilterKey.GEARBOX_TYPE

    override fun getHumanReadableString(context: Context?): String {
        return when (this) {
            YES     -> "Tak"
            NO      -> "Nie"
            UNKNOWN -> "Brak wiedzy"
        }
    }

    /**
     * For NO this yields a single pair, key.paramName to "NO".
     */
    override fun getParams(): List<Pair<String, String>> = listOf(Pair(key.paramName, getStringParamValue()))

    override fun getStringParamValue(): String = name

    override fun toString(): String {
        return AppEnvironment.context.getString(stringRes)
    }
}
