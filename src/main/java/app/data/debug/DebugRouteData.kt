/*
 * Room entity storing one debug route as raw bytes, whose id the database assigns when left null.
 */
package app.data.debug

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DebugRouteData")
data class DebugRouteData(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    val data: ByteArray
)
