/*
 * Room entity holding one route backup: two byte payloads and the distance traveled, keyed by a
 * generated id.
 */
package app.data.backup

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BackupRouteData")
data class BackupRouteData(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val data: ByteArray,
    val requestData: ByteArray,
    val distanceTraveled: Double
)
