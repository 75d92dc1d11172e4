/*
 * Lists the gearbox kinds that Gson maps from their upper-case names, and lets each one serve as a
 * filter criterion that sends its own enum name as the gearbox parameter.
 */
package offer.model

import android.content.Context
import app.device.AppEnvironment
import app.filter.FilterCriterion
import app.filter.FilterKey
import com.google.gson.annotations.SerializedName
import pl.lorletix.feature.talralio.R

enum class GearboxType(
        val stringRes: Int
) : FilterCriterion{
    @SerializedName(value = "MANUAL") MANUAL(R.string.manual_gear),
    @SerializedName(value = "AUTOMATIC") AUTOMATIC(R.string.automatic_gear),
    @SerializedName(value = "UNKNOWN") UNKNOWN(R.string.unknow_answer);

    override val key = FilterKey.GEARBOX_TYPE

    /**
     * Yields exactly one pair; for example, MANUAL gives (key.paramName, "MANUAL").
     */
    override fun getParams(): MutableList<Pair<String, String>> =
            mutableListOf(Pair(key.paramName, getStringParamValue()))

    override fun getStringParamValue(): String = this.name

    /**
     * Ignores the context and returns fixed labels, with UNKNOWN taking the last branch.
     */
    override fun getHumanReadableString(context: Context?) =
            if (this == MANUAL)
                "Manualna skrzynia"
            else if (this == AUTOMATIC)
                "Automatyczna skrzynia"
            else
                "Brak wiedzy"
    /**
     * Reads the resource label through AppEnvironment.context rather than through a passed-in
     * context.
     */
    override fun toString() = AppEnvironment.context.getString(stringRes)
}
