/*
 * Serializable clock time holding an hour and a minute, filled from a protobuf pair by toHour.
 */
package app.network.messages.startappadvert.model

import java.io.Serializable

data class Hour(
    val hour: Int,
    val minute: Int,
) : Serializable
