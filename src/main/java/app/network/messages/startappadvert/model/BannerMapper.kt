package app.network.messages.startappadvert.model

import app.proto.messages2.Messages9

/**
 * Emission hours and days are converted one by one, keeping their order.
 */
internal fun Messages9.Segment.toBannerConfig() = StartAppCampaign(
    start = start,
    timing = banner.toStartAppBanner(),
    offset = offset,
    length = length,
    flags = flags,
    mode = mode,
    hours = emissionHours.map { it.toHourInterval() },
    days = emissionDays.map { DayOfWeek.fromInt(it) }
)
