/*
 * Room access for stored route backups: rows are inserted whole, their distance field is patched
 * in place by id, and rows are read back singly or all together.
 */
package app.data.backup

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BackupRouteDao {
    /**
     * A row whose id already exists is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: BackupRouteData)

    /**
     * Changes only distanceTraveled, and an id with no matching row updates nothing.
     */
    @Query("UPDATE BackupRouteData SET distanceTraveled = :distanceTraveled WHERE id = :id")
    fun updateDistanceTraveled(id: Long, distanceTraveled: Double)

    @Query("SELECT * FROM BackupRouteData")
    fun getAll(): Array<BackupRouteData>

    @Query("SELECT * FROM BackupRouteData WHERE id == :id")
    fun findById(id: Long): BackupRouteData?

    @Query("DELETE FROM BackupRouteData")
    fun deleteAll()

}
