/*
 * Advert campaign decoded from the server, holding its banner, the start and end emission
 * timestamps, priority, limit, and the allowed hours and weekdays.
 */
package app.network.messages.startappadvert.model

data class StartAppCampaign(
    val id: Long,
    val banner: StartAppBanner,
    val startEmissionTimestamp: Long,
    val endEmissionTimestamp: Long,
    val emissionPriority: Int,
    val emissionLimit: Int,
    val emissionHours: List<HourInterval>,
    val emissionDays: List<DayOfWeek>,
)
