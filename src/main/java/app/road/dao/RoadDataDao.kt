package app.road.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RoadDataDao {

    /**
     * Strictly earlier start times, newest ID first; a row starting exactly at timeStart is
     * excluded.
     */
    @Query("SELECT * FROM RoadData WHERE timeStart < :timeStart ORDER BY ID DESC")
    fun getBefore(timeStart: Long): List<RoadDataEntity>

    @Query("SELECT * FROM RoadData WHERE uuid like :uuid")
    fun getByUuid(uuid: String): RoadDataEntity

    @Query("Delete FROM RoadData WHERE uuid like :uuid")
    fun deleteByUuid(uuid: String)

    @Query("Delete FROM RoadData")
    fun deleteAll()

    /**
     * The highest ID is the most recently inserted row; this returns null when the table is empty.
     */
    @Query("SELECT * FROM RoadData ORDER BY ID DESC LIMIT 1")
    fun getLatest(): RoadDataEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(data: RoadDataEntity)

    /**
     * Room matches the row by its primary key id.
     */
    @Delete
    fun delete(data: RoadDataEntity)

    @Query("UPDATE RoadData SET poiActionsCount = :poiActionsCount WHERE uuid like :uuid")
    fun updatePoiActionsCount(uuid: String, poiActionsCount: Int)

    @Query("UPDATE RoadData SET thanksAmount = :thanksAmount WHERE uuid like :uuid")
    fun updateThanksAmount(uuid: String, thanksAmount: Int)

    /**
     * Overwrites the end-of-trip fields with the given values rather than adding to them.
     */
    @Query("UPDATE RoadData SET distanceTraveled = :distanceTraveled  , timeStop = :timeStop , destination = :destination , averageSpeedAmount = :averageSpeedAmount , averageSpeedCounter = :averageSpeedCounter , maxSpeed = :maxSpeed WHERE uuid like :uuid")
    fun updateTripStats(uuid: String, timeStop: Long, destination: String, distanceTraveled: Int, averageSpeedAmount: Double, averageSpeedCounter: Int, maxSpeed: Double)

    /**
     * Sets all three counters together, so each caller must pass current values for every one.
     */
    @Query("UPDATE RoadData SET notifyAmount = :notifyAmount , confirmAmount = :confirmAmount , cancelAmount = :cancelAmount WHERE uuid like :uuid")
    fun updateNotifyCounts(uuid: String, notifyAmount: Int, confirmAmount: Int, cancelAmount: Int)

    @Query("UPDATE RoadData SET drivingStyleAmount = :drivingStyleAmount , drivingStyleCounter = :drivingStyleCounter WHERE uuid like :uuid")
    fun updateDrivingStyle(uuid: String, drivingStyleAmount: Int , drivingStyleCounter: Int)

    @Query("SELECT * FROM RoadData ORDER BY ID DESC")
    fun getAll(): List<RoadDataEntity>

    /**
     * Counts every trip row, whatever its uuid.
     */
    @Query("SELECT COUNT(*) FROM RoadData")
    fun size(): Int
}
