package app.geocode.db

import androidx.room.Entity

/**
 * Row of the HistoryGeocodes table. Places the user navigated to or searched, newest by recordTimestamp.
 */
@Entity(tableName = "HistoryGeocodes")
class HistoryGeocode : PlaceRecord()
