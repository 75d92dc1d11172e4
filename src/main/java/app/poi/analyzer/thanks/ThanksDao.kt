/*
 * Room access to the Thanks table: a bulk insert that replaces rows with clashing keys, a
 * newest-first listing by timestamp, and a row count.
 */
package app.poi.analyzer.thanks

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ThanksDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: Array<ThanksEntity>)

    @Query(value = "SELECT * FROM ${ThanksDatabaseConstants.TABLE_NAME} ORDER BY timestamp DESC")
    fun getAll(): Array<ThanksEntity>

    @Query(value = "SELECT COUNT(*) FROM ${ThanksDatabaseConstants.TABLE_NAME}")
    fun count(): Int
}
