/*
 * Room access for debug route snapshots, which inserts or replaces a row and reads back the latest
 * one.
 */
package app.data.debug

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DebugRouteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: DebugRouteData)

    /**
     * Sorting by rowid in descending order and taking one row yields the most recently inserted
     * entry.
     */
    @Query("SELECT * FROM DebugRouteData ORDER BY rowid DESC LIMIT 1")
    fun getLatest(): DebugRouteData
}
