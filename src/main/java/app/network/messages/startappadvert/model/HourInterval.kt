/*
 * Serializable pair of start and end times that forms one of a campaign's emission hour windows.
 */
package app.network.messages.startappadvert.model

import java.io.Serializable

data class HourInterval(
    val fromHour: Hour,
    val toHour: Hour,
) : Serializable
