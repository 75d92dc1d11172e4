/*
 * Room data access for queued advert statistics: insert records, read them per type, delete them
 * by id, and prune stale rows.
 */
package app.advert.statistics.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.device.Clock2
import app.time.days

@Dao
interface AdvertStatisticsDao {

    /**
     * Returns at most 25 rows per call, so draining a type takes repeated read-and-delete rounds.
     */
    @Query(value = "SELECT * FROM AdvertStatistics WHERE advertType == :advertType LIMIT 25")
    suspend fun selectByAdvertType(advertType: Int): List<AdvertDatabaseModel>

    @Query(value = "DELETE FROM AdvertStatistics WHERE rowId IN (:ids)")
    suspend fun deleteByRowIds(ids: List<Int>): Int

    /**
     * With the defaults, a row whose timestamp lags server time by more than 30 days is removed,
     * and the count is returned.
     */
    @Query(value = "DELETE FROM AdvertStatistics WHERE (:currentTime - timestamp) > :ttl ")
    suspend fun removeOutdatedModels(
        currentTime: Long = Clock2.getServerTime(),
        ttl: Long = 30.days().milliseconds
    ): Int

    /**
     * A null rowId lets Room generate one, while an existing rowId overwrites that row; the return
     * value is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertModel(model: AdvertDatabaseModel): Long

}
