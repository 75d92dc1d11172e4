/*
 * Room data-access interface for GalveLiaSeen rows keyed by an Int id. It can list, insert or
 * replace, look up, delete and count rows.
 */
package app.galvelia.seen

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface GalveLiaSeenDao {

    @Query("SELECT * FROM GalveLiaSeen")
    fun getAll(): List<GalveLiaSeen>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: GalveLiaSeen)

    /**
     * The adId parameter is matched against GalveLiaSeen.id. Returns null when no row has that id.
     */
    @Query("SELECT * FROM GalveLiaSeen WHERE id = :adId")
    fun getById(adId: Int): GalveLiaSeen?

    @Delete
    fun delete(data: GalveLiaSeen)

    /**
     * COUNT(*) always returns one row, so an empty table yields zero rather than null.
     */
    @Query("SELECT COUNT(*) FROM GalveLiaSeen")
    fun size(): Int?

}
