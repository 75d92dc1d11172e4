package app.geocode.db

import androidx.room.Dao
import androidx.room.Query
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.navi.WayPoint

/**
 * Same query shapes as the history DAO, but against the your-places table with PlaceGeocodeEntity
 * rows.
 */
@Dao
interface YourPlacesGeocodeDao : GeocodeDao<PlaceGeocodeEntity> {
	/**
	 * Get all saved your places geocodes
	 *
	 * @return All saved your places geocodes sorted by recordTimestamp (newest at top)
	 */
	@Query("SELECT * FROM ${GeocodeDbNames.yourPlacesTable} ORDER BY recordTimestamp DESC")
	override fun getAll(): Array<PlaceGeocodeEntity>

	/**
	 * Returns 0 when no row has both the same coordinates and the same waypoints.
	 */
	@Query("SELECT COUNT(*) FROM ${GeocodeDbNames.yourPlacesTable} WHERE coordinates == :coords AND waypoints == :waypoints")
	override fun countByCoords(coords: Coordinates, waypoints: List<WayPoint>): Int

	@Query("DELETE FROM ${GeocodeDbNames.yourPlacesTable} WHERE coordinates IN (:coords) AND waypoints == :waypoints")
	override fun deleteByCoords(coords: Coordinates, waypoints: List<WayPoint>)
}
