/*
 * Accumulates statistics for one navigated trip and turns them into a TripSummary. addLocation,
 * addDriveStyle, incrementReroute and addExtraCount only count while navi.isNavigating, whereas
 * recordPoiNotify and setDestination apply regardless. finish builds the summary with averages,
 * hands it to navi.tripListener and clears all state. buildSnapshot instead writes a raw form
 * (speed sum, drive-style sum) whose fields restoreFrom reads back into the same counters.
 */
package app.navi.trip

import app.navi.Navigator
import app.navi.ProgressListener
import app.navi.RouteTracker
import app.navigation.point.LocationHolder
import app.navigation.point.PoiNotifyState
import app.navigation.point.PoiNotifyTypeHolder
import app.navigation.point.ResultListener
import app.navigation.point.SimpleGeoPoint
import app.navigation.point.TrackedLocation
import app.navigation.route.RouteProgress
import app.navigation.route.TripSummary

class TripRecorder(
    val logger: ResultListener,
    val routeTracker: RouteTracker,
    val navi: Navigator
) : ProgressListener {
    private var totalDistance = 0
    /**
     * 0 means no location yet; addLocation sets it from the first accepted fix.
     */
    private var startTime = 0L

    private var endTime = 0L
    private var extraCount = 0

    private var notifiedCount = 0

    private var confirmedCount = 0
    private var canceledCount = 0
    private var rerouteCount = 0

    /**
     * Sum and count of positive speeds only; the mean is derived when a summary is built.
     */
    private var speedSum = 0.0
    private var speedSamples = 0
    private var maxSpeed = 0.0
    /**
     * One index per addDriveStyle call; zeros stay in the list but are left out of averages and
     * counters.
     */
    private var driveStyles = mutableListOf<Int>()
    private var points = mutableListOf<SimpleGeoPoint>()
    private var destination = SimpleGeoPoint(0.0, 0.0)

    private var destinationTitle =""
    private var lastLocation: TrackedLocation? = null
    /**
     * Set as a side effect of medianDriveStyle and read right after it in buildSnapshot.
     */
    private var validCount = 0


    /**
     * Each read runs buildSnapshot, which also overwrites validCount.
     */
    val snapshot: TripSummary
        get() = buildSnapshot()

    interface TripListener {
        fun onTripFinished(summary: TripSummary)
    }

    /**
     * Zeros are ignored: values 0, 4, 2 give 3.0, and all zeros or no values give 0.0.
     */
    private fun averageDriveStyle(): Double {
        val values = driveStyles.toList()
        val validSamples = values.filter { it != 0 }
        return if (validSamples.isNotEmpty())
            validSamples.average()
        else 0.0
    }

    private fun averageSpeed(): Double {
        return if (speedSamples > 0) speedSum / speedSamples else 0.0
    }

    /**
     * sum of all drive style values; validCount gets the number of non-zero ones
     */
    private fun medianDriveStyle(): Double {
        // Sorting does not change the sum: values 0, 4, 2 return 6.0 with validCount 2, and an
        // empty list returns 0.0 with validCount 0.
        val values = driveStyles.toList().sorted()
        validCount = 0;
        return if (values.isNotEmpty()) {
            validCount = values.filter { it != 0 }.size
            values.sum().toDouble()
        } else
            0.0
    }


    /**
     * Final form: averageSpeedAmount holds the mean of positive speeds, the drive-style score is
     * the mean of non-zero values, and its counter is how many there are. driveStyles goes in as a
     * new ArrayList copy.
     */
    fun buildStatistics(): TripSummary {

        val summary = TripSummary.TripSummaryBuilder()
            .setDestination(destinationTitle)
            .setDestLatitude(destination.latitude)
            .setDestLongitude(destination.longitude)
            .setAverageSpeedAmount(averageSpeed())
            .setAverageSpeedCounter(speedSamples)

            .setMaxSpeed(maxSpeed)
            .setTimeStart(startTime)
            .setTimeStop(endTime)
            .setDistance(totalDistance)

            .setDriveStyleValues(ArrayList(driveStyles))
            .setDrivingStyleScore(averageDriveStyle())
            .setDrivingStyleScoreCounter(driveStyles.count { it != 0 })

            .setThanksAmount(extraCount)
            .setCancelAmount(canceledCount)
            .setConfirmAmount(confirmedCount)

            .setNotifyAmount(notifiedCount)
            .setInformVisibleAmount(rerouteCount)


            .setLocationSamples(points)
            .build()
        return summary
    }

    /**
     * Does nothing, and keeps all state, when cancel is true or navigation has stopped. Otherwise
     * the summary is built even if tripListener is null, and state is cleared afterwards.
     */
    fun finish(cancel: Boolean) {
        if (!navi.isNavigating || cancel) {
            return
        }
        val summary = buildStatistics()

        navi.tripListener?.onTripFinished(summary)
        reset()
    }


    /**
     * Raw form: averageSpeedAmount gets speedSum rather than the mean, and the score is the sum
     * from medianDriveStyle. restoreFrom reads these fields back into speedSum and validCount.
     */
    fun buildSnapshot(): TripSummary {


        // medianDriveStyle must run before validCount is read for the counter, because it sets
        // validCount; the argument order of this chain ensures that.
        val summary = TripSummary.TripSummaryBuilder()
            .setDestination(destinationTitle)
            .setDestLatitude(destination.latitude)
            .setDestLongitude(destination.longitude)
            .setAverageSpeedAmount(speedSum)
            .setAverageSpeedCounter(speedSamples)

            .setMaxSpeed(maxSpeed)
            .setTimeStart(startTime)
            .setTimeStop(endTime)
            .setDistance(totalDistance)

            .setDrivingStyleScore(medianDriveStyle())
            .setDrivingStyleScoreCounter(validCount)

            .setThanksAmount(extraCount)
            .setCancelAmount(canceledCount)
            .setConfirmAmount(confirmedCount)

            .setNotifyAmount(notifiedCount)
            .setInformVisibleAmount(rerouteCount)


            .setLocationSamples(points)
            .setDriveStyleValues(driveStyles)
            .build()
        return summary
    }

    /**
     * Resets every counter and list, including destination and title, so the next trip starts from
     * zero.
     */
    fun clearState() {
        driveStyles.clear()
        points.clear()
        destination = SimpleGeoPoint(0.0, 0.0)
        totalDistance = 0
        lastLocation = null
        startTime = 0L
        endTime = 0L
        extraCount = 0
        rerouteCount = 0;
        notifiedCount = 0;
        canceledCount = 0;
        confirmedCount = 0
        destinationTitle = ""
        maxSpeed = 0.0;
        speedSum = 0.0;
        speedSamples = 0
        validCount = 0
    }


    fun onNavigationStart() {
    }

    override fun onProgress(progress: RouteProgress, location: TrackedLocation) {
    }


    fun addDriveStyle(driveStyle: LocationHolder) {
        if (navi.isNavigating) {
            driveStyles.add(driveStyle.index)
            points.add(
                SimpleGeoPoint(
                    driveStyle.location.latitude,
                    driveStyle.location.longitude,
                    true
                )
            )
        }
    }

    fun incrementReroute() {
        if (navi.isNavigating) {
            rerouteCount++
        }
    }


    /**
     * Outside navigation a fix is ignored entirely, so the next accepted fix measures distance
     * from the last one seen while navigating.
     */
    fun addLocation(location: TrackedLocation) {
        if (navi.isNavigating) {
            if (maxSpeed < location.speed)
                maxSpeed = location.speed.toDouble()
            // A first fix with time 0 leaves startTime at 0, so a later fix becomes the start.
            if (startTime == 0L)
                startTime = location.time

            endTime = location.time
            val tmp = lastLocation
            if (tmp == null)
                lastLocation = location
            else {

                // Each step is truncated to Int before adding: ten steps of 9.9 add 90, not 99.
                totalDistance = totalDistance + tmp.distanceTo(location).toInt()
                lastLocation = location
            }
            // Zero-speed fixes still move time and distance, but add no speed sample and no point.
            if (location.speed > 0) {
                speedSum += location.speed;speedSamples++
                points.add(
                    SimpleGeoPoint(
                        location.latitude,
                        location.longitude
                    )
                )
            }
        }
    }

    /**
     * Compared against the enum ordinals; any other value is ignored, and counting happens even
     * when not navigating.
     */
    fun recordPoiNotify(poiNotify: PoiNotifyTypeHolder) {
        if (poiNotify.poiNotifyType == PoiNotifyState.CANCELED.ordinal) {
            canceledCount++
        } else if (poiNotify.poiNotifyType == PoiNotifyState.CONFIRMED.ordinal) {
            confirmedCount++
        } else if (poiNotify.poiNotifyType == PoiNotifyState.NOTIFIED.ordinal) {
            notifiedCount++
        }
    }

    fun addExtraCount(count: Int) {
        if (navi.isNavigating) {
            extraCount += count
        }
    }

    fun setDestination(destinationTitle: String, latitude: Double, longitude: Double) {
        this.destinationTitle = destinationTitle
        this.destination = SimpleGeoPoint(latitude, longitude)
    }

    /**
     * The lists are appended to rather than replaced. Destination, title and lastLocation are left
     * as they are.
     */
    fun restoreFrom(travelStatistics: TripSummary) {
        totalDistance = travelStatistics.distance
        totalDistance = travelStatistics.distance
        startTime = travelStatistics.timeStart
        endTime = travelStatistics.timeStop
        extraCount = travelStatistics.thanksAmount
        notifiedCount = travelStatistics.notifyAmount
        canceledCount = travelStatistics.cancelAmount
        confirmedCount = travelStatistics.confirmAmount
        rerouteCount = travelStatistics.informVisibleAmount
        maxSpeed = travelStatistics.maxSpeed
        speedSum = travelStatistics.averageSpeedAmount
        speedSamples = travelStatistics.averageSpeedCounter
        validCount = travelStatistics.drivingStyleScoreCounter
        points.addAll(travelStatistics.locationSamples)
        driveStyles.addAll(travelStatistics.driveStyleValues)
    }

    fun reset() {
        clearState()
    }
}
