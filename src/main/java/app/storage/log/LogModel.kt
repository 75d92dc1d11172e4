/*
 * Room entity for the logs table that pairs a LogType with a text message. Room assigns id on
 * insert, while timestamp and readableDate take the clock when the object is built.
 */
package app.storage.log

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.checksum.DateUtils
import com.google.gson.annotations.SerializedName

@Entity(tableName = "logs")
data class LogModel(
        @ColumnInfo(name = "logType")
        @SerializedName("logType")
        val logType: LogType?,

        @ColumnInfo(name = "log")
        @SerializedName("log")
        val log: String

) {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null


    @ColumnInfo(name = "timestamp")
    @SerializedName("timestamp")
    var timestamp: Long? = System.currentTimeMillis()


    /**
     * Reads the clock separately from timestamp, so the two values can differ by a few
     * milliseconds.
     */
    @ColumnInfo(name = "readableDate")
    @SerializedName("readableDate")
    var readableDate: String? = DateUtils.getDateString(System.currentTimeMillis())
}
