/*
 * Maps one row of the notifications table for Room: the embedded icon adds its three columns to
 * the same row, repeatCount and timeToRepeat stay mutable for later updates, and deleteTime
 * defaults to seven days in milliseconds, 604,800,000.
 */
package app.notification.db

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.concurrent.TimeUnit

@Entity(tableName = NotificationDbModel.TABLE_NAME)
data class NotificationDbModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "notification_id") val notificationId: Long,
    @Embedded val icon: NotificationIconDb,
    val title: String,
    val message: String,
    @ColumnInfo(name = "repeat_count") var repeatCount: Int,
    @ColumnInfo(name = "app_view") val appView: Int,
    @ColumnInfo(name = "action_type") val actionType: Int,
    @ColumnInfo(name = "URL") val url: String,
    val data: String,
    @ColumnInfo(name = "is_from_server") val isFromServer: Boolean,
    @ColumnInfo(name = "time_to_repeat") var timeToRepeat: Long = 0L,
    @ColumnInfo(name = "delete_time") val deleteTime: Long = TimeUnit.DAYS.toMillis(7),
) {
    
    /**
     * The DAO queries spell this table name out as a literal, so renaming it means changing both.
     */
    companion object {
        const val TABLE_NAME = "notifications"
    }
}
