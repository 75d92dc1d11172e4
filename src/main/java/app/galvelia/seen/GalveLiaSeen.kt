/*
 * Room entity holding per-id view counts, together with an expiry time, hour and day windows, a
 * view cap, a resource id and cap-reset timing.
 */
package app.galvelia.seen

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "GalveLiaSeen",
)

/**
 * seenTimes defaults to 0 for new records. daysToResetCap is the only val, so it is the one field
 * fixed after construction.
 */
data class GalveLiaSeen(
    @PrimaryKey
    var id: Int,

    var seenTimes: Int = 0,
    var expirationTime: Long,

    var maxAdvertSeen: Int,
    var fromHour: Int,
    var toHour: Int,

    var fromDay: Int,
    var toDay: Int,

    var resourceID: Int,

    var capResetTime: Long,
    val daysToResetCap: Int

) {
    override fun toString(): String {
        return "GalveLiaSeen(id=$id, seenTimes=$seenTimes, expirationTime=$expirationTime, maxAdvertSeen=$maxAdvertSeen, fromHour=$fromHour, toHour=$toHour, fromDay=$fromDay, toDay=$toDay, resourceID=$resourceID, capResetTime=$capResetTime, daysToResetCap=$daysToResetCap)"
    }
}
