/*
 * Converts a protobuf segment into a StartAppCampaign, mapping its timing to a banner, its ranges
 * to hour intervals and its indexes to days of the week.
 */
package app.network.messages.startappadvert.model

import app.proto.messages2.Messages9

internal fun Messages9.Segment.toBannerConfig() = StartAppCampaign(
    id = start,
    banner = timing.toStartAppBanner(),
    startEmissionTimestamp = offset,
    endEmissionTimestamp = length,
    emissionPriority = flags,
    emissionLimit = mode,
    emissionHours = ranges.map { it.toHourInterval() },
    emissionDays = indexes.map { DayOfWeek.fromValue(it) }
)
