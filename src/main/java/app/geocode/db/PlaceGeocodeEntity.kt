package app.geocode.db

import androidx.room.Entity

/**
 * Row of the YourPlacesGeocodes table. The user's own named places (home, work and the like).
 */
@Entity(tableName = "YourPlacesGeocodes")
class PlaceGeocodeEntity : PlaceRecord()
