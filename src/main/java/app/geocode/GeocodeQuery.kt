package app.geocode

import java.io.Serializable

/**
 * A place search sent to the marketplace geocoder: the typed text, the most results wanted and, when
 * known, the point to search around.
 */
data class GeocodeQuery(
    val query: String,
    val limit: Int,
    val longitude: Double? = null,
    val latitude: Double? = null
) : Serializable
