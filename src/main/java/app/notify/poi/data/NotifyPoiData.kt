/*
 * Room row holding one notify request; a null id makes Room assign a new one, so each insert adds
 * a row.
 */
package app.notify.poi.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.network.messages.poi.MobileNotifyPoiRequestMessage

@Entity(tableName = "NotifyPoiData")
data class NotifyPoiData(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    @ColumnInfo
    var request: MobileNotifyPoiRequestMessage? = null
)
