package app.traffic.message

import app.gps.model.Polygon2
import java.io.Serializable

/**
 * Only id is required; title, description, polygon and traffic type may be null.
 */
data class TrafficArea(
    val id: Long,
    val title: String?,
    val description: String?,
    val polygon: Polygon2?,
    val trafficType: Int?,
) : Serializable
