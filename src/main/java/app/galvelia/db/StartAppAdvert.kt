/*
 * Defines a Room entity storing one scheduled advert: its emission time window, priority, limit,
 * allowed hours and days, image path, and view counters.
 */
package app.galvelia.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.network.messages.startappadvert.model.DayOfWeek
import app.network.messages.startappadvert.model.HourInterval

/**
 * The two list fields are stored as JSON text by StartAppAdvertConverters. Only seenTimes and
 * seenTimestamp are var, so a stored advert's view counters can be changed in place and the row
 * inserted again.
 */
@Entity(tableName = "StartAppAdvert")
@TypeConverters(StartAppAdvertConverters::class)
data class StartAppAdvert(

    @PrimaryKey
    val id: Long,

    val startEmissionTimestamp: Long,
    val endEmissionTimestamp: Long,

    val emissionPriority: Int,
    val emissionLimit: Int,

    val emissionHours: List<HourInterval>,
    val emissionDays: List<DayOfWeek>,

    val squareImagePath: String,

    var seenTimes: Int,
    var seenTimestamp: Long
) {
    /**
     * Puts each property on its own line rather than using the single-line data class format.
     */
    override fun toString(): String {
        return "StartAppAdvert(" +
                "\nid=$id, " +
                "\nstartEmissionTimestamp=$startEmissionTimestamp, " +
                "\nendEmissionTimestamp=$endEmissionTimestamp, " +
                "\nemissionPriority=$emissionPriority, " +
                "\nemissionLimit=$emissionLimit, " +
                "\nemissionHours=$emissionHours, " +
                "\nemissionDays=$emissionDays, " +
                "\nsquareImagePath='$squareImagePath', " +
                "\nseenTimes=$seenTimes, " +
                "\nseenTimestamp=$seenTimestamp\n)"
    }
}
