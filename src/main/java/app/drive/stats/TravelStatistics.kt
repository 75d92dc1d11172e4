/*
 * Carries the figures of one trip as a serializable value that converts both ways with
 * TripSummary. The secondary constructor copies every field in, and toTravelStat copies every
 * field back out through the summary's builder. Destination and location samples are mutable, so
 * thinSamples can replace the sample list after construction. getDrivingStyleScoreText renders the
 * score for display and returns a dash when it is zero.
 */
package app.drive.stats

import app.geo.util.PolylineUtil
import app.navigation.point.SimpleGeoPoint
import app.navigation.route.TripSummary
import java.io.Serializable

data class TravelStatistics(
    var destination: String,
    var destLatitude: Double,
    var destLongitude: Double,
    val timeStart: Long,
    val timeStop: Long,
    val distance: Int,
    val averageSpeedAmount: Double,
    val averageSpeedCounter: Int,
    val maxSpeed: Double,
    val drivingStyleScore: Double,
    val drivingStyleScoreCounter: Int,
    val thanksAmount: Int,
    val notifyAmount: Int,
    val cancelAmount: Int,
    val confirmAmount: Int,
    val informVisibleAmount: Int,
    var locationSamples: List<SimpleGeoPoint>,
    val driveStyleValues: List<Int>
) : Serializable {

    /**
     * Creates the statistics from a [TripSummary].
     */
    constructor(travelStat: TripSummary) : this(
        travelStat.destination, travelStat.destLatitude, travelStat.destLongitude, travelStat.timeStart,
        travelStat.timeStop, travelStat.distance, travelStat.averageSpeedAmount, travelStat.averageSpeedCounter,
        travelStat.maxSpeed, travelStat.drivingStyleScore, travelStat.drivingStyleScoreCounter,
        travelStat.thanksAmount, travelStat.notifyAmount, travelStat.cancelAmount, travelStat.confirmAmount,
        travelStat.informVisibleAmount, travelStat.locationSamples, travelStat.driveStyleValues
    )

    /**
     * Gets the driving style score divided by ten, with one decimal and a comma separator.
     * @return the score text, or "-" when the score is zero.
     */
    fun getDrivingStyleScoreText(): String {
        // Dividing by ten turns, for example, 87.46 into 8.746, which the format below rounds to
        // one decimal and shows as 8,7.
        var tempScore = drivingStyleScore / 10
        // Only a score of exactly zero gives the dash; a small nonzero score such as 0.4 still
        // formats, and shows as 0,0.
        if (tempScore == 0.0) {
            return "-"
        }
        return String.format("%.1f", tempScore).replace(".", ",")
    }

    /**
     * Converts these statistics to a [TripSummary].
     * @return the trip summary.
     */
    fun toTravelStat(): TripSummary {
        var builder = TripSummary.TripSummaryBuilder()
        builder.setDestination(destination)
        builder.setDestLatitude(destLatitude)
        builder.setDestLongitude(destLongitude)
        builder.setAverageSpeedAmount(averageSpeedAmount)
        builder.setAverageSpeedCounter(averageSpeedCounter)
        builder.setMaxSpeed(maxSpeed)
        builder.setTimeStart(timeStart)
        builder.setTimeStop(timeStop)
        builder.setDistance(distance)
        builder.setDrivingStyleScore(drivingStyleScore)
        builder.setDrivingStyleScoreCounter(drivingStyleScoreCounter)
        builder.setThanksAmount(thanksAmount)
        builder.setCancelAmount(cancelAmount)
        builder.setConfirmAmount(confirmAmount)
        builder.setNotifyAmount(notifyAmount)
        builder.setInformVisibleAmount(informVisibleAmount)
        // Copies are handed to the builder, so the built summary's lists are separate from the
        // lists held here.
        builder.setLocationSamples(locationSamples.toMutableList())
        builder.setDriveStyleValues(driveStyleValues.toMutableList())

        return builder.build()
    }

    /**
     * Thins samples.
     */
    fun thinSamples() {
        // An empty sample list is left as it is and never passed to the simplifier.
        if(!locationSamples.isEmpty()) {
            // The simplified polyline replaces the stored list, so later calls to toTravelStat
            // hand over the thinned samples.
            locationSamples = PolylineUtil.simplify(locationSamples,1e-6,false,true) as ArrayList<SimpleGeoPoint>
        }
    }
}
