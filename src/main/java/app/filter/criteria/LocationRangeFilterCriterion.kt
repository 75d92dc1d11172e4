/*
 * Radius search filter made of a point (latitude and longitude), a range in km and a location
 * label for display. isValid checks that all of these are present. getParams sends the coordinates
 * and range. It is multi-key under RANGE, so getStringParamValue throws IllegalStateException.
 */
package app.filter.criteria

import android.content.Context
import app.filter.FilterCriterion
import app.filter.FilterKey
import com.google.gson.annotations.SerializedName

class LocationRangeFilterCriterion : FilterCriterion {

    @SerializedName("latitude")
    var latitude: Double? = null

    @SerializedName("longitude")
    var longitude: Double? = null

    @SerializedName("displayedLocation")
    var displayedLocation: String? = null

    @SerializedName("range")
    var range: Int? = null

    /**
     * Every field must be non-null and range strictly positive. For example, range 0 or a missing
     * displayedLocation returns false.
     */
    fun isValid(): Boolean {
        latitude ?: return false
        longitude ?: return false
        range ?: return false
        displayedLocation ?: return false

        if (range!! <= 0) return false

        return true
    }

    override fun isMultipleKeys() = true

    override fun isSingleChoice() = true

    override val key: FilterKey
        get() = FilterKey.RANGE

    /**
     * Does not call isValid. For example, displayedLocation "Centrum" with range 30 gives "Centrum
     * - 30km".
     */
    override fun getHumanReadableString(context: Context?): String {
        return "$displayedLocation - ${range}km"
    }


    /**
     * Always returns three pairs, sending an empty string for any missing value. displayedLocation
     * is never sent.
     */
    override fun getParams(): List<Pair<String, String>> {

        return listOf(
            Pair(FilterKey.LATITUDE.paramName, latitude?.toString() ?: ""),
            Pair(FilterKey.LONGITUDE.paramName, longitude?.toString() ?: ""),
            Pair(FilterKey.RANGE.paramName, range?.toString() ?: ""),
        )

    }

    override fun getStringParamValue(): String {
        error("this is SPARTA")
    }
}
