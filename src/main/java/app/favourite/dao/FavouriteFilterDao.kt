/*
 * Declares Room access to the favourites_filters table: reads filtered by the observed or synced
 * flag, counts of all or unsynced rows, inserts, updates, and deletions by id, by row or of every
 * unobserved row.
 */
package app.favourite.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import offer.model.FiltersModel

@Dao
interface FavouriteFilterDao {

        @Query("SELECT * FROM favourites_filters")
        fun getAllFilters() : List<FavouriteFilterData>

        @Query("SELECT * FROM favourites_filters WHERE observed = 1")
        fun getObservedFilters() : List<FavouriteFilterData>

        @Query("SELECT * FROM favourites_filters WHERE synced = 0")
        fun getUnsyncedFilters() : List<FavouriteFilterData>

        @Query("SELECT COUNT(*) FROM favourites_filters WHERE synced = 0")
        fun countUnsynced() : Int

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insertAll(vararg hashedIds: FavouriteFilterData)

        /**
         * Updates the row stored under the same id, or inserts it when there is none.
         */
        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun upsert(data: FavouriteFilterData)

        /**
         * Each vararg id goes into the IN list; ids with no row are ignored.
         */
        @Query("DELETE FROM favourites_filters WHERE id IN(:id)")
        fun deleteByIds(vararg id: Int)

        @Delete
        fun delete(data: FavouriteFilterData)

        /**
         * Matches on the stored column form of FiltersModel produced by its Room type converter,
         * so models count as equal here only if they convert to the same value.
         */
        @Query("SELECT * FROM favourites_filters WHERE filtersModel = :filtersModel AND observed = 1 LIMIT 1")
        fun findObservedByModel(filtersModel: FiltersModel) : FavouriteFilterData?

        @Query("SELECT * FROM favourites_filters WHERE filterServerID = :filterId LIMIT 1")
        fun getByFilterServerId(filterId: Long) : FavouriteFilterData?

        @Query("SELECT COUNT(*) FROM favourites_filters")
        fun size() : Int?

        @Query("DELETE FROM favourites_filters WHERE observed = 0")
        fun deleteUnobserved()
}
