/*
 * Room access to rawdataUniqueHash rows, selected and deleted by rawDataType or hash, and also by
 * insertTime. insertTime lets callers count recent rows and drop old ones. Inserts skip rows that
 * conflict with an existing key. save replaces every row of a type with one row inside a single
 * transaction.
 */
package app.log.store.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.storage.model.RawDataUniqueHashModel

@Dao
interface RawDataUniqueHashDao {

    @Query("SELECT * FROM rawdataUniqueHash WHERE rawDataType=:type ")
    fun getByType(type: String): List<RawDataUniqueHashModel>

    @Query("SELECT * FROM rawdataUniqueHash WHERE rawDataType=:type LIMIT :limit ")
    fun getByTypeLimited(type: String, limit: Int): List<RawDataUniqueHashModel>

    /**
     * The argument is a lower bound on insertTime, inclusive: a row inserted exactly at that
     * instant is counted.
     */
    @Query("SELECT COUNT(*) FROM rawdataUniqueHash WHERE insertTime >= :currentTimeMillis")
    fun countSince(currentTimeMillis: Long): Int

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(rawDataModels: RawDataUniqueHashModel)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(rawDataModels: List<RawDataUniqueHashModel>)

    @Query("SELECT * FROM rawdataUniqueHash WHERE rawDataType=:type LIMIT 1")
    fun getFirstByType(type: String): RawDataUniqueHashModel?

    @Query("DELETE FROM rawdataUniqueHash WHERE rawDataType =:rawDataType")
    fun deleteByType(rawDataType: String)

    /**
     * The argument is compared directly to insertTime as a timestamp, strictly: a row stamped
     * exactly at it stays, though countSince would count it.
     */
    @Query("DELETE FROM rawdataUniqueHash WHERE insertTime < :maxDaysBack")
    fun deleteOlderThan(maxDaysBack: Long)

    @Query("delete from rawdataUniqueHash where hash in (:collection)")
    fun deleteByHashes(collection: List<Long>)

    /**
     * The delete and insert commit together, so a failed insert restores the rows deleted for that
     * type.
     */
    @Transaction
    fun save(rawDataModel: RawDataUniqueHashModel) {
        deleteByType(rawDataModel.rawDataType)
        insert(rawDataModel)
    }
}
