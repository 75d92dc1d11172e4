/*
 * Room data-access interface for StartAppAdvert rows. It can read all rows or one by id, insert or
 * replace a row, delete a row by entity or by id, and count rows.
 */
package app.galvelia.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StartAppAdvertDao {

    @Query("SELECT * FROM StartAppAdvert")
    fun getAll(): List<StartAppAdvert>

    /**
     * REPLACE means that inserting an advert whose id already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: StartAppAdvert)

    @Query("DELETE FROM StartAppAdvert WHERE id = :adId")
    fun deleteById(adId: Long)

    @Delete
    fun delete(data: StartAppAdvert)

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM StartAppAdvert WHERE id = :adId")
    fun getById(adId: Long): StartAppAdvert?

    @Query("SELECT COUNT(*) FROM StartAppAdvert")
    fun size(): Int?

}
