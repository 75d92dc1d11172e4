/*
 * Reads and writes favourite offers keyed by hashedId, each carrying a synced flag and an observed
 * flag. Queries on synced = 0 find rows still to be pushed, and queries on observed = 1 give the
 * visible list. A row marked unobserved stays in the table until a delete removes it, for example
 * deleteUnobserved.
 */
package app.favourite.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface FavouriteOfferDao {

    @Delete
    fun delete(data: FavouriteOfferData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg offers: FavouriteOfferData)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun replace(data: FavouriteOfferData)

    /**
     * Room expands the vararg into one placeholder per id inside the IN list.
     */
    @Query("DELETE FROM favourites_offers WHERE hashedId IN(:id)")
    fun deleteByIds(vararg id: String)

    @Query("SELECT * FROM favourites_offers WHERE synced = 0")
    fun getUnsynced(): List<FavouriteOfferData>

    @Query("SELECT COUNT(*) FROM favourites_offers WHERE synced = 0")
    fun countUnsynced(): Int

    @Query("DELETE FROM favourites_offers WHERE observed = 0")
    fun deleteUnobserved()

    @Query("SELECT * FROM favourites_offers")
    fun getAll(): List<FavouriteOfferData>

    /**
     * Room runs this query again and emits a fresh list each time the favourites_offers table
     * changes.
     */
    @Query("SELECT * FROM favourites_offers WHERE observed = 1")
    fun observeObserved(): LiveData<List<FavouriteOfferData>>

    @Query("SELECT * FROM favourites_offers WHERE observed = 1")
    fun getObserved(): List<FavouriteOfferData>

    @Query("SELECT COUNT(*) FROM favourites_offers")
    fun size(): Int?
}
