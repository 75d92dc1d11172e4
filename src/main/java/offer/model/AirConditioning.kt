/*
 * Lists air-conditioning options used as a filter criterion; each is serialized under its own
 * constant name and sent as one request parameter under the AIR_CONDITIONING key.
 */
package offer.model

import android.content.Context
import app.filter.FilterCriterion
import app.filter.FilterKey
import com.google.gson.annotations.SerializedName

enum class AirConditioning : FilterCriterion {
	@SerializedName("UNKNOWN")
	UNKNOWN,
	@SerializedName("NONE")
	NONE,
	@SerializedName("AUTOMATIC")
	AUTOMATIC,
	@SerializedName("MANUAL")
	MANUAL,
	@SerializedName("ANY")
	ANY;

	override val key: FilterKey
		get() = FilterKey.AIR_CONDITIONING

	override fun getParams(): List<Pair<String, String>> =
		listOf(Pair(key.paramName, getStringParamValue()))

	override fun getStringParamValue(): String {
		return name
	}

	/**
	 * The context is not used, and UNKNOWN and ANY get an empty label.
	 */
	override fun getHumanReadableString(context: Context?): String {
		return when {
			this == MANUAL -> {
				"Klimatyzacja Manualna"
			}
			this == AUTOMATIC -> {
				"Klimatyzacja Automatyczna"
			}
			this == NONE -> {
				"Bez klimatyzacji"
			}
			else -> ""
		}
	}
}
