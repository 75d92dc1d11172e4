/*
 * Room access to the events table: read every row, insert replacing any conflicting row, and
 * delete rows by a timestamp cutoff.
 */
package app.event.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.events.EventModel

@Dao
interface EventDao {

    @Query("SELECT * FROM events")
    fun getAll(): List<EventModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(event: EventModel)

    /**
     * The cutoff is inclusive, so a row stamped exactly expirationTimestamp is deleted.
     */
    @Query("DELETE FROM events WHERE timestamp <=:expirationTimestamp ")
    fun deleteOlderThan(expirationTimestamp: Long)
}
