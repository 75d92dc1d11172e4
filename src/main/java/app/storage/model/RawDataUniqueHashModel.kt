/*
 * Room entity shaped like the rawdata row, but the unique index on hash allows at most one row per
 * hash value, so inserting a second row with an existing hash conflicts. Its equals and hashCode
 * compare the byte payload by content.
 */
package app.storage.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(
        tableName = "rawdataUniqueHash",
        indices = [Index(value = ["hash"], unique = true)]
)
data class RawDataUniqueHashModel(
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
     * Checks insertTime, hash and data content only. rawDataType and rowId are ignored, so rows of
     * different types can still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as RawDataUniqueHashModel

        if (insertTime != other.insertTime) return false
        if (hash != other.hash) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = insertTime.hashCode()
        result = 31 * result + hash.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }


    /**
     * Null until Room assigns it on insert; it is the primary key even though it is declared after
     * the overrides.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var rowId: Long? = null
}
