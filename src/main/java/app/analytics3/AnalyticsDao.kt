/*
 * Room access to the KioskAnalyticsData table, which holds queued analytics rows that can be
 * counted, added, read one at a time and removed.
 */
package app.analytics3

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AnalyticsDao {
    @Query("SELECT COUNT(*) FROM KioskAnalyticsData")
    fun size(): Int

    /**
     * REPLACE overwrites a row with the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(analyticsEntity: AnalyticsEntity)

    @Query("SELECT * FROM KioskAnalyticsData LIMIT 1")
    fun getFirst(): AnalyticsEntity

    @Delete
    fun delete(analyticsEntity: AnalyticsEntity)
}
