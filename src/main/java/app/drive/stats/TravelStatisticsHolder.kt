package app.drive.stats

/**
 * Holds the travel statistics.
 */
class TravelStatisticsHolder(val travelStatistics: TravelStatistics)
