/*
 * A Room row holding request bytes in a BLOB column; a null id lets Room generate one on insert.
 */
package app.analytics3

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "KioskAnalyticsData")
class AnalyticsEntity(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    @ColumnInfo(typeAffinity = ColumnInfo.BLOB) var request: ByteArray)
