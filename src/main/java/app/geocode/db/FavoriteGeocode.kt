package app.geocode.db

import androidx.room.Entity

/**
 * Row of the FavoriteGeocodes table. Places the user marked as favourite; one without a title shows its name.
 */
@Entity(tableName = "FavoriteGeocodes")
class FavoriteGeocode : PlaceRecord()
