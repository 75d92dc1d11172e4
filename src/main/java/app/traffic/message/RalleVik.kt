package app.traffic.message

import java.io.Serializable
import pl.lorletix.libraries.network.model.Coordinates

/**
 * Coordinates are required; title, description, traffic type and delay may be null.
 */
data class RalleVik(
    val id: Long,
    val title: String?,
    val description: String?,
    val coordinates: Coordinates,
    val trafficType: Int?,
    val delay: Int?,
) : Serializable
