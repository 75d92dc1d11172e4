/*
 * Suspend Room queries over the notifications table; getExpiredNotifications keeps only rows with
 * a negative repeat_count and a delete_time below the passed milliseconds.
 */
package app.notification.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface NotificationDao {

    @Query("SELECT * FROM notifications WHERE notification_id = :id")
    suspend fun getNotificationById(id: Long): NotificationDbModel

    @Delete
    suspend fun insertNotification(notificationDBModel: NotificationDbModel)

    /**
     * On a matching notification_id the old row is dropped and this one inserted; with
     * autoGenerate, an id of 0 gets a fresh key instead.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceNotification(model: NotificationDbModel)

    @Query("SELECT * FROM notifications")
    suspend fun getAllNotifications(): List<NotificationDbModel>

    @Update
    suspend fun updateNotification(model: NotificationDbModel)

    @Query("SELECT * FROM notifications WHERE repeat_count < 0 AND delete_time < :currentTimeMillis")
    suspend fun getExpiredNotifications(currentTimeMillis: Long): List<NotificationDbModel>
}
