/*
 * Room queries for the favourites table, which FavoriteGeocodeManager gets from getFavoriteDao.
 * Rows come back newest recordTimestamp first, and delete and count match a row only when both its
 * coordinates and waypoints columns equal the given values.
 */
package app.geocode.db

import androidx.room.Dao
import androidx.room.Query
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.navi.WayPoint

@Dao
interface FavoriteGeocodeDao: GeocodeDao<FavoriteGeocode> {

    @Query("SELECT * FROM FavoriteGeocodes ORDER BY recordTimestamp DESC")
    override fun getAll(): Array<FavoriteGeocode>

    @Query("DELETE FROM FavoriteGeocodes WHERE coordinates IN (:coords) AND waypoints == :waypoints")
    override fun deleteByCoords(coords: Coordinates, waypoints: List<WayPoint>)

    @Query("SELECT COUNT(*) FROM FavoriteGeocodes WHERE coordinates == :coords AND waypoints == :waypoints")
    override fun countByCoords(coords: Coordinates, waypoints: List<WayPoint>) : Int

}
