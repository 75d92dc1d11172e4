/*
 * Room entity for rawdata rows holding a type, an insert time, a hash and an optional byte payload
 * stored as a BLOB. equals and hashCode are overridden so the byte array is compared by its
 * content, not by reference.
 */
package app.storage.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "rawdata")
data class RawDataModel(
        @ColumnInfo(name = "rawDataType")
        @SerializedName("rawDataType")
        val rawDataType: String,

        @ColumnInfo(name = "insertTime")
        @SerializedName("insertTime")
        val insertTime: Long,

        @ColumnInfo(name = "hash")
        @SerializedName("hash")
        val hash: Long,

        @ColumnInfo(name = "data", typeAffinity = ColumnInfo.BLOB)
        @SerializedName("data")
        val data: ByteArray? = null

) {

    /**
     * Null until Room assigns it on insert; equals and hashCode leave it out, and rawDataType as
     * well.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var rowId: Long? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as RawDataModel

        if (insertTime != other.insertTime) return false
        if (hash != other.hash) return false
        // contentEquals treats two null arrays as equal and a null against a non-null array as
        // different.
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = insertTime.hashCode()
        result = 31 * result + hash.hashCode()
        // contentHashCode gives 0 for null data, which keeps it consistent with equals.
        result = 31 * result + data.contentHashCode()
        return result
    }

}
