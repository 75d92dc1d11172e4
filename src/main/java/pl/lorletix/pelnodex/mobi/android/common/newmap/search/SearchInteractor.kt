package pl.lorletix.pelnodex.mobi.android.common.newmap.search

/**
 * Place search for the map: local history and favourites first, then the geocode server.
 */
interface SearchInteractor {
    fun initialize()
    fun unitialize()
    fun provideGeocodeHistoryAndFavourite(text: String)
    fun fetchGeocodeFromNet(text: String)
}
