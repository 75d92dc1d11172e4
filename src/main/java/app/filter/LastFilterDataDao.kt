package app.filter

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Delete
import androidx.room.Insert

@Dao
interface LastFilterDataDao {

    @Query("SELECT * FROM LastFilterData ORDER BY id DESC LIMIT 10")
    fun getLatest(): List<LastFilterData>

    /**
     * Skips the ten newest rows and returns the next ten. For example, with ids 1 to 25, getLatest
     * gives 25 to 16 and this gives 15 to 6.
     */
    @Query("SELECT * FROM LastFilterData ORDER BY id DESC LIMIT 10 OFFSET 10 ")
    fun getOlder(): List<LastFilterData>

    @Delete
    fun insert(data: LastFilterData)

    @Query("SELECT COUNT(*) FROM LastFilterData")
    fun size() : Int?

    // onConflict 1 replaces the existing row
    @Insert(onConflict = 1)
    fun insertOrReplace(data: LastFilterData)

}
