package app.geocode.db

object GeocodeDbNames {

    /**
     * Name of geocode database
     */
    const val databaseName = "pelnodex_db_geocode"

    /**
     * Name of Room database class
     */
    const val roomDatabaseClass = "GeocodeRoomDatabase"

    /**
     * Name of History db table
     */
    const val historyTable = "HistoryGeocodes"

    /**
     * Name of Favorite db table
     */
    const val favoriteTable = "FavoriteGeocodes"

    /**
     * Name of YourPlaces db table
     */
    const val yourPlacesTable = "YourPlacesGeocodes"
}
