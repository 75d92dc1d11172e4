/*
 * Generic Room DAO contract for PlaceRecord subtypes: each table's subinterface supplies the
 * queries, while Room generates the list writes from these annotations.
 */
package app.geocode.db

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.navi.WayPoint

interface GeocodeDao<T : PlaceRecord> {
    fun getAll(): Array<T>

    fun countByCoords(coords: Coordinates, waypoints: List<WayPoint>): Int

    fun deleteByCoords(coords: Coordinates, waypoints: List<WayPoint>)

    @Update
    fun insert(data: List<T>)

    /**
     * REPLACE means a row with a clashing key is removed before the new row is written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replace(data: List<T>)

    @Delete
    fun delete(data: List<T>)
}
