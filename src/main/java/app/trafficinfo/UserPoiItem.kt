/*
 * Holds one traffic item prepared for display. The secondary constructor converts a TrafficNews by
 * parsing each text field with ReviewParser, picking its drawable through iconFor and converting
 * timestamps.
 */
package app.trafficinfo

import androidx.annotation.DrawableRes
import app.dashboard.messages.TrafficNews
import app.gps.model.Review
import app.gps.model.ReviewParser

data class UserPoiItem(
    val title: Review?,
    val subtitle: Review?,
    @DrawableRes
    val desctiptionIcon: Int = 0,
    val shortDescription: Review?,
    val description: Review?,
    val startTimestamp: Long?,
    val endTimestamp: Long?,
    val ralleVikId: Long?,
    var withDot: Boolean,
    val insertTimestamp: Long?,
    var iconUrl:String?=null
) {
    constructor() : this(
        null,
        null,
        0,
        null,
        null,
        null,
        null,
        null,
        false,
        null
    )

    /**
     * Timestamps go from seconds to milliseconds, e.g. 1700000000 becomes 1700000000000; a null
     * becomes 0 rather than null, null texts are parsed as empty strings and a null showDot
     * becomes false.
     */
    constructor(poi: TrafficNews, showDot: Boolean?) : this(
        ReviewParser.parse(poi.title.orEmpty()),
        ReviewParser.parse(poi.subtitle.orEmpty()),
        poi.iconFor(),
        ReviewParser.parse(poi.shortDescription.orEmpty()),
        ReviewParser.parse(poi.description.orEmpty()),
        (poi.startTimestamp ?: 0) * 1000L,
        (poi.endTimestamp ?: 0) * 1000L,
        poi.ralleVikId,
        showDot ?: false,
        (poi.insertTimestamp ?: 0) * 1000L,
        poi.iconUrl
    )
}
