package app.notification.db

import androidx.room.ColumnInfo

/**
 * Embedded in NotificationDbModel, so these column names must stay distinct from that entity's
 * columns.
 */
data class NotificationIconDb(
    @ColumnInfo(name = "icon_type") val iconType: Int,
    @ColumnInfo(name = "icon_resource_value") val iconResourceValue: Int? = null,
    @ColumnInfo(name = "icon_url") val iconUrl: String? = null,
)
