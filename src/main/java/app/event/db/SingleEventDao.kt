/*
 * Room access to the single_events table: read every row, or insert one that replaces any row with
 * a conflicting key.
 */
package app.event.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.events.SingleEvent

@Dao
interface SingleEventDao {

    @Query("SELECT * FROM single_events ")
    fun getAll(): List<SingleEvent>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(singleEvent: SingleEvent)
}
