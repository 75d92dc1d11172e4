/*
 * Room access to the per-track location samples, which are tied to a track by uuid. getByUuid
 * returns them in ascending id order, which is the order they were inserted.
 */
package app.road.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RoadLocationSamplesDao {

    @Query("SELECT * FROM RoadLocationSamplesData ORDER BY ID DESC")
    fun getAll(): List<RoadLocationSamplesEntity>

    /**
     * Returns all road samples in ascending order by id
     * */
    @Query("SELECT * FROM RoadLocationSamplesData WHERE uuid like :uuid ORDER BY ID ASC")
    fun getByUuid(uuid: String): List<RoadLocationSamplesEntity>

    /**
     * Returns the row with the highest id, or null when the table is empty.
     */
    @Query("SELECT * FROM RoadLocationSamplesData ORDER BY ID DESC LIMIT 1 ")
    fun getLatest(): RoadLocationSamplesEntity?

    @Query("Delete FROM RoadLocationSamplesData WHERE uuid like :uuid")
    fun deleteByUuid(uuid: String)

    /**
     * Removes the samples of every track, not just one.
     */
    @Query("Delete FROM RoadLocationSamplesData")
    fun deleteAll()

    @Query("SELECT COUNT(*) FROM RoadLocationSamplesData")
    fun size(): Int

    /**
     * With IGNORE, a row whose id already exists is skipped silently, and rows with a null id get
     * new ids.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(data: List<RoadLocationSamplesEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(data: RoadLocationSamplesEntity)

    @Delete
    fun delete(data: RoadLocationSamplesEntity)
}
