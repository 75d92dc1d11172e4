/*
 * Room entity for the events table that Gson also serializes; formattedDate is computed from
 * timestamp when the object is created and is never stored as a column.
 */
package app.events

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.checksum.DateUtils
import com.google.gson.annotations.SerializedName

@Entity(tableName = "events")
data class EventModel(
        @SerializedName("type")
        var type: String,

        @SerializedName("timestamp")
        var timestamp: Long,

        @SerializedName("extra")
        var extra: String? = ""
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /**
     * Computed once at construction, so later changes to timestamp leave this string stale.
     */
    @SerializedName("date")
    @Ignore
    var formattedDate: String = DateUtils.getDateString(timestamp)

    override fun toString(): String {
        return "Event(type=$type, timestamp=$timestamp, extra=$extra)"
    }
}
