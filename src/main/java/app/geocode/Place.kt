/*
 * Holds one geocoding result read through Gson field names and turns it into display text. The
 * `typ` code picks both the title and the address format. `formatLocation` calls `getTitle` so it
 * can skip a part already shown as the title.
 */
package app.geocode

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

data class Place(
    @SerializedName("cityName") val cityName: String?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("placeId") val placeId: Long?,
    @SerializedName("typ") val typ: Int?,
    @SerializedName("mistakes") private val mistakes: Int? = null,
    @SerializedName("streetName") val streetName: String?,
    @SerializedName("quarter") val quarter: String? = null,
    @SerializedName("regionName") val regionName: String? = null,
    @SerializedName("districtName") val districtName: String? = null,
    @SerializedName("communityName") val communityName: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("country") val country: String?,
    @SerializedName("poiType") val poiType: Int?,
    @SerializedName("rating") private val rating: Int?,
    @SerializedName("iconUrl") private val iconUrl: String?,
    @SerializedName("actionUrl") private val actionUrl: String?,
    @SerializedName("identifier") private val identifier: Long?,
    @SerializedName("advertPoiType") private val advertPoiType: Int?,
    @SerializedName("descriptionColor") private val descriptionColor: Long?
) : Serializable {

    /**
     * True only for `typ` 3, 4 or 5; a null `typ` gives false.
     */
    fun isSpecialType() = typ == 3 || typ == 4 || typ == 5

    /**
     * The first matching branch wins, so special types keep the comma format even when the street
     * is blank. Null fields print as the text "null" here, e.g. a null `regionName` gives "woj.
     * null".
     */
    fun formatAddress(): String = when {
        isSpecialType() -> "" +
            "$cityName, " +
            "$streetName, " +
            "woj. ${regionName?.lowercase(Locale.getDefault())}"

        // Same fields as the special branch, but with no comma between city and street.
        streetName.isNullOrBlank().not() -> "" +
            "$cityName " +
            "$streetName, " +
            "woj. ${regionName?.lowercase(Locale.getDefault())}"

        (poiType != null) && label.isNullOrBlank().not() -> "" +
            "$label, " +
            "${cityName ?: ""} " +
            "pow. ${districtName?.lowercase(Locale.getDefault())}"

        // Example: city "Gdańsk", district "Powiat X" gives "Gdańsk, pow. powiat x".
        cityName.isNullOrBlank().not() -> "" +
            "$cityName, " +
            "pow. ${districtName?.lowercase(Locale.getDefault())}"

        else -> "" +
            "pow. ${districtName?.lowercase(Locale.getDefault())} " +
            "woj. ${regionName?.lowercase(Locale.getDefault())}"
    }

    /**
     * Null and blank parts are dropped, and a district equal to the city is blanked. If nothing is
     * left, a single empty string makes the result "". Example: blank street, city "Gdańsk", no
     * district, region "województwo pomorskie" gives ["Gdańsk","pomorskie"]. The title "Gdańsk" is
     * then dropped, leaving "pomorskie".
     */
    fun formatLocation(
        excludeTitle: Boolean = true,
        separator: String = " \u2022 "
    ): String =
        (listOf(
            if (excludeTitle) "" else streetName,
            label ?: "",
            cityName,
            districtName?.replace("powiat", "pow.").let { if (it == cityName) "" else it },
            regionName?.replace("województwo ", "")
        ).filterNotNull()
            .filter(String::isNotBlank)
            .ifEmpty { null } ?: listOf("")) //blank data
            .dropWhile { part -> excludeTitle && (part == getTitle()) }
            .take(2)
            .joinToString(separator)

    /**
     * Types 6 and 7 use `label`. Others fall back from street to city to "".
     */
    fun getTitle(lenght: Int = 9): String =
        if (listOf(7, 6).contains(typ)) {
            label ?: ""
        } else {
            if ((streetName ?: "").isNotBlank()) {
                streetName ?: ""
            } else if ((cityName ?: "").isNotBlank()) {
                cityName ?: ""
            } else {
                ""
            }
        }

}
