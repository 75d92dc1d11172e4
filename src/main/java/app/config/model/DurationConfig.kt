/*
 * Wraps the JSON object found under "durations" and exposes its four integer values as read-only
 * properties that forward to the nested Durations instance on each access.
 */
package app.config.model

import com.google.gson.annotations.SerializedName

/**
 * Definicja parametrów czasowych
 */
class DurationConfig private constructor(
        @SerializedName("durations") private val durations: Durations
) {
    /**
     * The type is inferred as Int from Durations; the getter reads through each time rather than
     * caching.
     */
    val advertDuration get() = durations.advertDuration

    val undercoverDuration get() = durations.undercoverDuration

    val thanksDuration: Int get() = durations.thanksDuration

    val poiDuration: Int get() = durations.poiDuration

    /**
     * Definicja parametrów czasowych (znajdujących się w JSON pod polem "durations")
     */
    class Durations(
            @SerializedName("advert_duration") val advertDuration: Int,
            @SerializedName("undercover_duration") val undercoverDuration: Int,
            @SerializedName("poi_duration") val poiDuration: Int,
            @SerializedName("thanks_duration") val thanksDuration: Int
    )
}
