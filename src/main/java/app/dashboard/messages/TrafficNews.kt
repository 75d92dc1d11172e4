/*
 * Serializable summary of one traffic news item; every field is nullable, and the timestamps are
 * Ints.
 */
package app.dashboard.messages

import java.io.Serializable

data class TrafficNews(
    val title: String?,
    val subtitle: String?,
    val type: TrafficNewsType?,
    val shortDescription: String?,
    val description: String?,
    val startTimestamp: Int?,
    val endTimestamp: Int?,
    val insertTimestamp: Int?,
    val ralleVikId: Long?,
    val iconUrl: String?
) : Serializable
