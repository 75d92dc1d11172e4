/*
 * Accumulates per-trip driving statistics from successive location samples and converts them into
 * record and summary messages. Location pairs enter through addLocationPair or addLocation, are
 * turned into PelnodexLocation objects and are fed to accumulateLocation, which drops implausible
 * jumps before adding distance and speed. Separately, updateFromRoadLocations builds the encoded
 * polyline and fills trafficList. getTrafficArray turns that list into Records.Range entries for
 * both toRecord and toSummary. All totals live in mutable fields updated in place, so one instance
 * carries its sums across calls.
 */
package app.sytavik.model

import app.geo.util.PolylineUtil
import app.log2.CrashReporter
import app.navigation.point.SimpleGeoPoint
import app.navigation.route.CongestionLevel
import app.navigation.route.TrafficInfo
import app.proto.messages2.Records
import app.road.dao.RoadLocationSamplesEntity
import app.network.messages.tracklist.SytaVik as RoadRecord
import app.travel.util.encodePolyline
import androidx.room.Ignore
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

/**
 * Only constructor properties take part in the generated equals, hashCode and copy, so polyline
 * and trafficList are not compared or copied.
 */
data class SytaVik(
    val uuid: String,
    val timeStart: Long = 0L,
    var timeStop: Long = 0L,
    var startPoint: String = "",
    var destination: String = "",
    var distanceTraveled: Int = 0,
    var thanksAmount: Int = 0,
    var notifyAmount: Int = 0,
    var confirmAmount: Int = 0,
    var cancelAmount: Int = 0,
    var averageSpeedAmount: Double = 0.0,
    var averageSpeedCounter: Int = 0,
    var maxSpeed: Double = 0.0,
    var drivingStyleAmount: Int = 0,
    var drivingStyleCounter: Int = 0,
    var lastTimestamp: Long = 0L,
    var poiActionsCount: Int = 0
) : Serializable {
    var polyline: String = ""
    /**
     * Room skips this list, so it holds only what updateFromRoadLocations adds to the current
     * instance.
     */
    @Ignore
    var trafficList: ArrayList<TrafficInfo> = ArrayList()



    private fun accumulateLocation(loc: ILocation, prevLocation: ILocation) {
        val distanceBetween = prevLocation.distanceInMeters(loc)
        // Seconds between samples, taken as an absolute value so the order of the two timestamps
        // does not matter. For example, 500 m in 10 s gives 50 m/s, which passes the speed check
        // below.
        val timePassed = abs(loc.time - prevLocation.time) / 1000.0F
        // Ignore jumps longer than 1 km, samples too close in time and implausible speeds
        val agoravel = distanceBetween < 1000 && timePassed > 0.2F && (distanceBetween / timePassed) < 100.0F

        if (agoravel) {
            // timeStop takes the earlier sample's time, so it trails the newest accepted sample by
            // one step.
            timeStop = prevLocation.time
            distanceTraveled += distanceBetween
            // Raw speeds are summed here and divided by averageSpeedCounter only in toSummary.
            averageSpeedAmount += loc.speed
            averageSpeedCounter++
            if (maxSpeed < loc.speed && isSpeedChangeSmooth(prevLocation.speed, loc.speed, timePassed)) maxSpeed = loc.speed.toDouble()
        }
    }

    /**
     * Speed change per second must stay below 3.3. For example, going from 10 to 20 over 2 s gives
     * 5, so that reading cannot become maxSpeed.
     */
    private fun isSpeedChangeSmooth(previousSpeed: Float, currentSpeed: Float, timePassed: Float): Boolean {
        return abs(currentSpeed - previousSpeed) / timePassed < 3.3
    }

    /**
     * The end field stores the enum ordinal, so the stored value depends on the declaration order
     * of CongestionLevel.
     */
    fun toProtoTraffic(traffic: TrafficInfo) = Records.Range().also {
        it.start = traffic.geometryId
        it.setStep(traffic.speed)
        it.end = traffic.congestionType.ordinal
    }

    /**
     * Arguments are positional and must follow the RoadRecord constructor order exactly.
     */
    fun toRecord() = RoadRecord(uuid, timeStart, timeStop, startPoint, destination, distanceTraveled, thanksAmount, notifyAmount, confirmAmount, cancelAmount, averageSpeedAmount, averageSpeedCounter, maxSpeed, drivingStyleAmount, drivingStyleCounter, lastTimestamp, polyline, getTrafficArray(), poiActionsCount)

    fun describe() = "SytaVik uuid: $uuid timeStart: $timeStart"

    /**
     * Use this when both samples are RoadLocationModel; addLocation covers a previous sample that
     * is already an ILocation.
     */
    fun addLocationPair(loc: RoadLocationModel, lastLocationModel: RoadLocationModel) {
        val previousLocPelnodex = PelnodexLocation().apply {
            latitude = lastLocationModel.latitude
            longitude = lastLocationModel.longitude
            time = lastLocationModel.time
            speed = lastLocationModel.speed.toFloat()
        }
        val locPelnodex = PelnodexLocation().apply {
            latitude = loc.latitude
            longitude = loc.longitude
            time = loc.time
            speed = loc.speed.toFloat()
        }
        accumulateLocation(locPelnodex, previousLocPelnodex)
    }

    fun toSummary() = Records.Detail().also {
        it.title = uuid
        it.timestamp = timeStart
        // Trip duration in milliseconds, truncated to Int.
        it.rank = (timeStop - timeStart).toInt()
        it.summary = startPoint
        it.url = destination
        it.width = distanceTraveled
        it.green = notifyAmount
        it.alpha = cancelAmount
        it.blue = confirmAmount
        it.red = thanksAmount
        it.score = if (drivingStyleCounter != 0) (drivingStyleAmount / drivingStyleCounter).toFloat() else 0f
        // Both averages fall back to 0 when no sample was accepted, which avoids division by zero.
        it.height = if (averageSpeedCounter != 0) (averageSpeedAmount / averageSpeedCounter).toInt() else 0
        it.depth = maxSpeed.toInt()
        it.author = polyline
        it.ranges = getTrafficArray()
        it.extra = poiActionsCount
    }

    fun addLocation(loc: RoadLocationModel, lastLocationModel: ILocation) {
        val locPelnodex = PelnodexLocation().apply {
            time = loc.time
            latitude = loc.latitude
            longitude = loc.longitude
            speed = loc.speed.toFloat()
        }
        accumulateLocation(locPelnodex, lastLocationModel)
    }


   /**
    * Values 0..33 map to HEAVY and 34..65 to MODERATE. Anything else, including negatives and
    * values above 65, maps to UNKNOWN.
    */
   fun trafficLevelOf(value: Int): CongestionLevel = when(value) {
        in 0..33 -> CongestionLevel.HEAVY
        in 34..65 -> CongestionLevel.MODERATE
        else -> CongestionLevel.UNKNOWN
    }


    @Suppress("UNCHECKED_CAST")
    fun getTrafficArray(): Array<Records.Range> {
        // The array is sized to the list and each slot is filled before the cast to a non-null
        // array type.
        val ranges = arrayOfNulls<Records.Range>(trafficList.size)
        for (traffic in trafficList) {
            ranges[trafficList.indexOf(traffic)] = toProtoTraffic(traffic)
        }
        return ranges as Array<Records.Range>
    }

    /**
     * lastTimestamp and trafficList are left out of this text.
     */
    override fun toString() = "SytaVik{uuid='$uuid', timeStart='$timeStart', timeStop='$timeStop', startPoint='$startPoint', destination='$destination', distanceTraveled='$distanceTraveled', thanksAmount='$thanksAmount', notifyAmount='$notifyAmount', confirmAmount='$confirmAmount', cancelAmount='$cancelAmount', averageSpeedAmount='$averageSpeedAmount', averageSpeedCounter='$averageSpeedCounter', maxSpeed='$maxSpeed', drivingStyleAmount='$drivingStyleAmount', drivingStyleCounter='$drivingStyleCounter', polyline='$polyline', poiActionsCount='$poiActionsCount'}"

    fun updateFromRoadLocations(roadLocationModels: List<RoadLocationSamplesEntity>) {
        val allPoints = roadLocationModels.map {
            // Coordinates are rounded to 8 decimals, and points with a positive driveStyle are
            // flagged so simplification keeps them.
            SimpleGeoPoint(
                latitude = BigDecimal(it.roadRequest.latitude).setScale(8, RoundingMode.HALF_UP).toDouble(),
                longitude = BigDecimal(it.roadRequest.longitude).setScale(8, RoundingMode.HALF_UP).toDouble(),
                skipSimplify = it.roadRequest.driveStyle > 0
            )
        }
        val driveStyles = roadLocationModels.map {
            it.roadRequest.driveStyle
        }.filter {
            // Drops the values -1 and 0 and keeps every other drive style.
            0.let { invalid -> it != -1 && it != invalid }
        }
        // Falls back to the unsimplified points on stack overflow, so a polyline is still encoded.
        val simplified = try {
            PolylineUtil.simplify(allPoints, 0.000001, false, true)
        } catch (error: StackOverflowError) {
            CrashReporter.logMessage("Polyline simplify error points size: ${allPoints.size}")
            CrashReporter.logException(error)
            allPoints
        }
        polyline = simplified.encodePolyline()
        // Each point kept for its drive style consumes the next valid drive style value
        driveStyles.takeIf(List<Int>::isNotEmpty)?.let {
            val it = it.iterator()
            // The index i refers to the simplified list, so each TrafficInfo points at a vertex of
            // the encoded polyline. For example, styles [-1, 40, 0, 70] leave [40, 70], and the
            // two flagged vertices become MODERATE and then UNKNOWN.
            simplified.forEachIndexed { i, geoPoint ->
                if (geoPoint.isSkipSimplify() && it.hasNext()) {
                    // Entries are appended to whatever trafficList already holds, with speed fixed
                    // at 0.
                    trafficList.add(TrafficInfo(i, 0, trafficLevelOf(it.next())))
                }
            }

        }
    }


}
