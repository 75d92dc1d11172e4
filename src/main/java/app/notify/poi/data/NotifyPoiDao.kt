/*
 * Room DAO used as a queue of stored notify requests: insert, delete one row, read one row and
 * count rows.
 */
package app.notify.poi.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NotifyPoiDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotifyPoi(data: NotifyPoiData)

    @Delete
    fun deleteNotifyPoi(data: NotifyPoiData)

    /**
     * There is no ORDER BY, so which row comes back is up to the database.
     */
    @Query("SELECT * FROM NotifyPoiData LIMIT 1")
    fun getFirstNotifyPoi(): NotifyPoiData

    @Query("SELECT COUNT(*) FROM NotifyPoiData")
    fun size(): Int?
}
