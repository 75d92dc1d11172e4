/*
 * Records, in a Room table and in Gson JSON, when each event type last occurred; type is the
 * primary key, so each type maps to one row. The companion strings are the type values.
 */
package app.events

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.checksum.DateUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "single_events")
data class SingleEvent
(
        @PrimaryKey
        @ColumnInfo(name = "type")
        @Expose
        @SerializedName("type")
        var type: String,

        @ColumnInfo(name = "timestamp")
        @Expose
        @SerializedName("last_occure_timestamp")
        var timestamp: Long)
{
    // Computed once when the object is built, so changing timestamp afterwards leaves it stale;
    // @Ignore keeps it out of the table.
    @Ignore
    @SerializedName("last_occure_date")
    var date: String = DateUtils.getDateString(timestamp)

    companion object
    {
        @JvmStatic
        val noDeviceScannerTime: String = "NO_DEVICE_SCANNER_TIME"

        @JvmStatic
        val newDeviceScannerTime: String = "NEW_DEVICE_SCANNER_TIME"

        @JvmStatic
        val bluetoothOnTime: String = "BLUETOOTH_ON_TIME"

        @JvmStatic
        val bluetoothOffTime: String = "BLUETOOTH_OFF_TIME"
    }
}
