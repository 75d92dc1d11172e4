/*
 * Room reads and writes of the logs table. Each read returns rows strictly newer than a cutoff, in
 * ascending timestamp order, optionally filtered by one or several log types. Inserts skip rows
 * that conflict with an existing key.
 */
package app.log.store.dao.log

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.storage.log.LogModel
import app.storage.log.LogType
import java.util.concurrent.TimeUnit

@Dao
interface LogDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(log: LogModel)

    /**
     * The default cutoff is computed at call time as now minus one day, so by default only the
     * last 24 hours come back. A null date matches nothing, since a comparison with NULL is never
     * true.
     */
    @Query("SELECT * FROM logs WHERE logType=:type AND timestamp > :date order by timestamp asc")
    fun getLogs(
        type: String,
        date: Long? = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
    ): List<LogModel>

    @Query("SELECT * FROM logs where timestamp > :date  order by timestamp asc")
    fun getAllLogs(
        date: Long? = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
    ): List<LogModel>

    /**
     * An empty logType list matches no rows.
     */
    @Query("SELECT * FROM logs WHERE logType IN (:logType) AND timestamp > :date order by timestamp asc")
    fun getMultipleTypeLogs(
        logType: List<LogType>,
        date: Long? = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
    ): List<LogModel>
}
