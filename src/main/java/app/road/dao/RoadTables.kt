package app.road.dao

/**
 * Description: Constants for declaring SQLite table names.
 * */
object RoadTables {
    /**
     * RoadLocation samples data
     * */
    const val TABLE_NAME = "RoadLocationSamplesData"
}
