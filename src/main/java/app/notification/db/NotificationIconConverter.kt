/*
 * Room type converter storing a NotificationIcon as its resourceOrdinal; reading back indexes
 * ShortcutType.values(), so an out-of-range stored int throws.
 */
package app.notification.db

import androidx.room.TypeConverter
import app.dashboard.profile.notification.ShortcutType
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationIcon

class NotificationIconConverter {
    @TypeConverter
    fun toIconType(icon: NotificationIcon): Int = icon.resourceOrdinal

    @TypeConverter
    fun fromOrdinal(ordinal: Int): NotificationIcon = NotificationIcon(ShortcutType.values()[ordinal])
}
