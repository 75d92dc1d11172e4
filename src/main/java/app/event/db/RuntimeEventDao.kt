/*
 * Room access to the runtime_events rows, one per date, holding start counters and accumulated
 * work time. The increment and work-time methods only UPDATE, so they change nothing unless a row
 * for that date already exists. That row must be inserted first, and insert skips a conflicting
 * row rather than resetting its counters.
 */
package app.event.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.events.RuntimeEventModel

@Dao
interface RuntimeEventDao {

    @Query("SELECT * FROM runtime_events")
    fun getAll(): List<RuntimeEventModel>

    /**
     * SQL AVG over an empty table gives NULL, which comes back as null.
     */
    @Query("SELECT AVG(workTime) as average FROM runtime_events")
    fun getAverageWorkTime(): Long?

    @Transaction
    fun addWorkTime(date: Long, workTime: Long) = updateWorkTime(date, workTime)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(runtimeEvent: RuntimeEventModel)

    @Query("UPDATE runtime_events SET autoStartLibCount = autoStartLibCount + 1 WHERE date=:date")
    fun incrementAutoStartLibCount(date: Long)

    @Query("UPDATE runtime_events SET appLibStartCount = appLibStartCount + 1 WHERE date=:date")
    fun incrementAppLibStartCount(date: Long)

    @Query("UPDATE runtime_events SET bluetoothStartLibCount = bluetoothStartLibCount + 1 WHERE date=:date")
    fun incrementBluetoothStartLibCount(date: Long)

    /**
     * Adds to the stored value instead of overwriting it: 100 stored plus 50 gives 150.
     */
    @Query("UPDATE runtime_events SET workTime = workTime + :workTime WHERE date=:date")
    fun updateWorkTime(date: Long, workTime: Long)

    /**
     * Compares against date inclusively, so a row whose date equals the cutoff is deleted.
     */
    @Query("DELETE FROM runtime_events WHERE date <=:expirationTimestamp ")
    fun deleteOlderThan(expirationTimestamp: Long)
}
