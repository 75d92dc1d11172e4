package app.trafficinfo

/**
 * A card page of the user's traffic cards: CardsPagerAdapter hands it its item and tells it when
 * the content is ready to show.
 */
interface TrafficInfoDataContract {
    fun updateTrafficData(trafficInfoCard: UserPoiItem?)
    fun onContentReady()
}
