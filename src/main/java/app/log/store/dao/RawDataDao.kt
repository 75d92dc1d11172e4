/*
 * Room access to the rawdata table, queried by the rawDataType string and deleted by type or by
 * hash. Both insert methods skip rows that conflict with an existing key. save keeps a single row
 * per type by clearing that type before inserting.
 */
package app.log.store.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.storage.model.RawDataModel

@Dao
interface RawDataDao {

    @Query("SELECT * FROM rawdata WHERE rawDataType=:type ")
    fun getByType(type: String): List<RawDataModel>

    /**
     * With no ORDER BY, the database decides which of the matching rows fill the limit.
     */
    @Query("SELECT * FROM rawdata WHERE rawDataType=:type LIMIT :limit ")
    fun getByTypeLimited(type: String, limit: Int): List<RawDataModel>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(rawDataModels: RawDataModel)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(rawDataModels: List<RawDataModel>)

    @Query("SELECT * FROM rawdata WHERE rawDataType=:type LIMIT 1")
    fun getFirstByType(type: String): RawDataModel?

    @Query("DELETE FROM rawdata WHERE rawDataType =:rawDataType")
    fun deleteByType(rawDataType: String)

    /**
     * An empty list matches no rows, so nothing is deleted.
     */
    @Query("delete from rawdata where hash in (:collection)")
    fun deleteByHashes(collection: List<Long>)


    /**
     * Room runs the delete and insert in one transaction, so a failure rolls both back and no
     * reader sees the type with its old row removed but no new one.
     */
    @Transaction
    fun save(rawDataModel: RawDataModel) {
        deleteByType(rawDataModel.rawDataType)
        insert(rawDataModel)
    }
}
