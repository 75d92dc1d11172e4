/*
 * Binds the generic geocode DAO contract to the history table through Room queries that match rows
 * on coordinates and waypoint list together.
 */
package app.geocode.db

import androidx.room.Dao
import androidx.room.Query
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.navi.WayPoint

@Dao
interface HistoryGeocodeDao : GeocodeDao<HistoryGeocode> {
	/**
	 * Get all saved history geocodes
	 *
	 * @return All saved history geocodes sorted by recordTimestamp (newest at top)
	 */
	@Query("SELECT * FROM ${GeocodeDbNames.historyTable} ORDER BY recordTimestamp DESC")
	override fun getAll(): Array<HistoryGeocode>

	/**
	 * Both values are compared in their stored column form, and zero means no row has that pair.
	 */
	@Query("SELECT COUNT(*) FROM ${GeocodeDbNames.historyTable} WHERE coordinates == :coords AND waypoints == :waypoints")
	override fun countByCoords(coords: Coordinates, waypoints: List<WayPoint>): Int

	/**
	 * With one bound value, IN (:coords) acts like ==, so only rows equal in both columns go.
	 */
	@Query("DELETE FROM ${GeocodeDbNames.historyTable} WHERE coordinates IN (:coords) AND waypoints == :waypoints")
	override fun deleteByCoords(coords: Coordinates, waypoints: List<WayPoint>)
}
