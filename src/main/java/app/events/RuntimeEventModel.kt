/*
 * Room entity for runtime_events keyed by date, holding work time and three start counters that
 * Gson also serializes. The secondary constructor creates a fresh row with all four numbers at
 * zero. formattedDate and workTimeHours are derived in the body at construction, so Room neither
 * stores them nor reads them back; both are recomputed whenever an object is built. Because date
 * is the primary key, two rows cannot share the same date value.
 */
package app.events

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.checksum.DateUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

@Entity(tableName = "runtime_events")
data class RuntimeEventModel(
        @Expose
        @ColumnInfo(name = "libraryVersion")
        @SerializedName("libraryVersion")
        var libraryVersion: String,

        @PrimaryKey
        @Expose
        @ColumnInfo(name = "date")
        @SerializedName("date")
        val date: Long,

        @Expose
        @ColumnInfo(name = "workTime", defaultValue = "0")
        @SerializedName("workTime[ms]")
        val workTime: Long,

        @Expose
        @ColumnInfo(name = "appLibStartCount", defaultValue = "0")
        @SerializedName("appLibStartCount")
        val appLibStartCount: Int,

        @Expose
        @ColumnInfo(name = "autoStartLibCount", defaultValue = "0")
        @SerializedName("autoStartLibCount")
        val autoStartLibCount: Int,

        @Expose
        @ColumnInfo(name = "bluetoothStartLibCount", defaultValue = "0")
        @SerializedName("bluetoothStartLibCount")
        val bluetoothStartLibCount: Int
) {
    /**
     * Derived from date once at construction and not kept in the table.
     */
    @Ignore
    @SerializedName(value = "formatted_date")
    var formattedDate: String = DateUtils.getDateString(date)

    /**
     * Whole hours, truncated: 5,400,000 ms (1.5 h) gives 1, and anything under 3,600,000 ms gives
     * 0.
     */
    @Ignore
    @SerializedName(value = "workTime[h]")
    val workTimeHours: Long = TimeUnit.MILLISECONDS.toHours(workTime)

    /**
     * Room is told to skip this constructor, so it builds objects from the primary one when
     * reading rows.
     */
    @Ignore
    constructor(libraryVersion: String, date: Long) : this(libraryVersion, date, 0, 0, 0, 0)

    override fun toString(): String {
        return "RuntimeEvent(" +
                "libraryVersion=$libraryVersion" +
                ", date=$date" +
                ", workTime=$workTime" +
                ", appLibStartCount=$appLibStartCount" +
                ", autoStartLibCount=$autoStartLibCount" +
                ", bluetoothStartLibCount=$bluetoothStartLibCount" +
                ")"
    }
}
