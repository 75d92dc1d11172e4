/*
 * Builds one trip record from several sources: a live recording, three message types, a
 * driving-style report and collected trip statistics. Each secondary constructor maps its source
 * onto the primary constructor and then fills the body lists. Besides the scalar counters, a track
 * holds an encoded polyline, the points decoded from it, and traffic entries tied to point
 * positions. Where a source gives one value per flagged point, toTrafficLevel turns it into a
 * congestion level. updateFromRoadLocations rebuilds the geometry from recorded road samples, and
 * copyFrom overlays another track's details onto this one.
 */
package app.road.dao

import app.advert.model.report.DrivingStyle
import app.drive.stats.TravelStatistics
import app.geo.util.PolylineUtil
import app.log2.CrashReporter
import app.navigation.point.GeoPoint
import app.navigation.point.SimpleGeoPoint
import app.navigation.route.CongestionLevel
import app.navigation.route.TrafficInfo
import app.proto.messages2.Messages3
import app.sytavik.model.SytaVik
import app.travel.util.encodePolyline
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Every primary parameter has a default, which lets the Measurement2 and Document3 constructors
 * pass named arguments only for the fields their message carries.
 */
data class TrackModel(
    val uuid: String = "",
    var timeTravel: Int = 0,
    var startPoint: String = "",
    var startDate: Long = 0L,
    var destination: String = "",
    var distanceTraveled: Int = 0,
    var thanksAmount: Int = 0,
    var notifyAmount: Int = 0,
    var confirmAmount: Int = 0,
    var cancelAmount: Int = 0,
    var vAvg: Int = 0,
    var vMax: Int = 0,
    var drivingStyle: Float = 0F,
    var polyline: String = "",
    var driveStyleValues: List<Int> = ArrayList(),
    var poiActionsCount: Int = 0
) : Serializable {
    /**
     * These three properties sit in the class body, so the data-class equals, hashCode, copy and
     * componentN functions ignore them; a copy() starts with empty lists and isRoadBased false.
     */
    val trafficData = ArrayList<TrafficInfo>()
    /**
     * Filled by decoding polyline in the SytaVik and stats constructors, copyFrom and
     * updateFromRoadLocations.
     */
    val polylinePoints = ArrayList<GeoPoint>()
    var isRoadBased: Boolean = false

    /**
     * Average speed is the speed sum over its count, truncated, so 300 over 4 gives 75; a zero count,
     * like a zero style queue size, yields 0. timeTravel is stop minus start narrowed to Int. Only
     * this constructor sets isRoadBased.
     */
    constructor(
        sytaVik: SytaVik
    ) : this(
        sytaVik.uuid,
        (sytaVik.timeStop - sytaVik.timeStart).toInt(),
        sytaVik.startPoint,
        sytaVik.timeStart,
        sytaVik.destination,
        sytaVik.distanceTraveled,
        sytaVik.thanksAmount,
        sytaVik.notifyAmount,
        sytaVik.confirmAmount,
        sytaVik.cancelAmount,
        if (sytaVik.averageSpeedCounter != 0)
            (sytaVik.averageSpeedAmount / sytaVik.averageSpeedCounter).toInt()
        else
            0,
        sytaVik.maxSpeed.toInt(),
        if (sytaVik.drivingStyleCounter != 0)
            sytaVik.drivingStyleAmount.toFloat() / sytaVik.drivingStyleCounter
        else 0F,
        sytaVik.polyline,
        ArrayList(),
        sytaVik.poiActionsCount
    ) {
        trafficData.addAll(sytaVik.trafficList)
        if (polyline != "") {
            polylinePoints.addAll(PolylineUtil.decodePolyline(polyline, 6))
        }
        isRoadBased = true
    }

    /**
     * A whole track (Snapshot): name is the uuid, height the distance, layer and depth the average
     * and top speed, as TracksListResponse prints them; children are the traffic sections.
     */
    constructor(track: Messages3.Snapshot) : this(
        track.name,
        track.width,
        track.title,
        track.timestamp,
        track.subtitle,
        track.height,
        track.left,
        track.top,
        track.right,
        track.bottom,
        track.layer,
        track.depth,
        track.ratio,
        track.summary,
        ArrayList()
    ) {
        for (trafficSection in track.children) {
            trafficData.add(
                TrafficInfo(
                    trafficSection.minLevel,
                    trafficSection.maxLevel,
                    trafficSection.offset
                )
            )
        }
    }

    /**
     * Summary form: only uuid, travel time, start date, distance and style rating are taken; every
     * other field keeps its default, and no traffic entries or points are added.
     */
    constructor(track: Messages3.Measurement2) : this(
        uuid = track.label,
        timeTravel = track.count,
        startDate = track.duration,
        distanceTraveled = track.delay,
        drivingStyle = track.ratio
    )

    /**
     * Track details (Document3, the answer to TrackDetailDataRequest): the three strings are the
     * cities and the polyline, the six numbers the counters and speeds in this order, sections the
     * traffic sections and the optional priority the POI actions count.
     */
    constructor(track: Messages3.Document3) : this(
        startPoint = track.title,
        destination = track.author,
        thanksAmount = track.widthPx,
        notifyAmount = track.heightPx,
        confirmAmount = track.depth,
        cancelAmount = track.rotation,
        vAvg = track.opacity,
        vMax = track.mode,
        polyline = track.url,
        driveStyleValues = ArrayList(),
        poiActionsCount = track.priority
    ) {
        for (trafficSection in track.sections) {
            trafficData.add(
                TrafficInfo(
                    trafficSection.minLevel,
                    trafficSection.maxLevel,
                    trafficSection.offset
                )
            )
        }
    }

    /**
     * Only date, distance and rating come across; the rating becomes the drivingStyle float and
     * every other value is empty or zero.
     */
    constructor(style: DrivingStyle) : this(
        "",
        0,
        "",
        style.date,
        "",
        style.distance,
        0,
        0,
        0,
        0,
        0,
        0,
        style.rating.toFloat(),
        "",
        ArrayList(),
        0
    )

    /**
     * Unlike the SytaVik form, drivingStyle is the stats score as it stands rather than a
     * quotient, uuid and startPoint stay empty, and the polyline is encoded from all location
     * samples, or left empty when there are none.
     */
    constructor(
        stats: TravelStatistics
    ) : this(
        "",
        (stats.timeStop - stats.timeStart).toInt(),
        "",
        stats.timeStart,
        stats.destination,
        stats.distance,
        stats.thanksAmount,
        stats.notifyAmount,
        stats.confirmAmount,
        stats.cancelAmount,
        if (stats.averageSpeedCounter != 0)
            (stats.averageSpeedAmount / stats.averageSpeedCounter).toInt()
        else
            0,
        stats.maxSpeed.toInt(),
        stats.drivingStyleScore.toFloat(),
        if (stats.locationSamples.isNotEmpty())
            stats.locationSamples.encodePolyline()
        else "",
        stats.driveStyleValues,
        // The trip statistics count no POI actions.
        0
    ) {
        // Pairs style values with flagged samples in order: values [20, 50] and flagged samples at
        // indexes 2 and 5 give TrafficInfo(2, 0, HEAVY) and TrafficInfo(5, 0, MODERATE); flagged
        // samples left after the values run out get no entry, and an empty value list adds
        // nothing.
        driveStyleValues.takeIf { it.isNotEmpty() }?.let { values ->
            val iterator = values.iterator()
            stats.locationSamples.forEachIndexed { index, geoPoint ->
                if (geoPoint.isSkipSimplify() && iterator.hasNext()) {
                    trafficData.add(TrafficInfo(index, 0, toTrafficLevel(iterator.next())))
                }
            }
        }

        if (polyline != "") {
            polylinePoints.addAll(PolylineUtil.decodePolyline(polyline, 6))
        }
    }

    /**
     * Overlays the place names, counters, speeds, polyline and POI count from track; this track's
     * uuid, timeTravel, startDate, distanceTraveled, drivingStyle and isRoadBased stay as they
     * are.
     */
    fun copyFrom(track: TrackModel) {
        startPoint = track.startPoint
        destination = track.destination
        thanksAmount = track.thanksAmount
        notifyAmount = track.notifyAmount
        confirmAmount = track.confirmAmount
        cancelAmount = track.cancelAmount
        vAvg = track.vAvg
        vMax = track.vMax
        polyline = track.polyline
        // The style values are not taken from track; this track's list is replaced by a new empty
        // one.
        driveStyleValues = ArrayList()
        poiActionsCount = track.poiActionsCount

        // Entries are rebuilt from geometryId, speed and congestionType and appended after any
        // entries this track already holds.
        track.trafficData.forEach {
            trafficData.add(TrafficInfo(it.geometryId, it.speed, it.congestionType))
        }

        // Cleared first so the points match the polyline just copied; an empty polyline leaves the
        // list empty.
        polylinePoints.clear()
        if (polyline != "") {
            polylinePoints.addAll(PolylineUtil.decodePolyline(polyline, 6))
        }
    }

    /**
     * Each sample's coordinates are rounded half up to eight decimals through BigDecimal, so
     * 52.123456789 becomes 52.12345679; the third SimpleGeoPoint argument is whether the sample's
     * speed is positive.
     */
    fun updateFromRoadLocations(roadLocationModels: List<RoadLocationSamplesEntity>) {
        val points =
            roadLocationModels.map {
                SimpleGeoPoint(
                    BigDecimal(it.roadRequest.latitude).setScale(8, RoundingMode.HALF_UP).toDouble(),
                    BigDecimal(it.roadRequest.longitude).setScale(8, RoundingMode.HALF_UP).toDouble(),
                    it.roadRequest.speed > 0)
            }

        // This local list shadows the property of the same name, which is why the loop below
        // writes through this.trafficData. Speeds of -1 and 0 are dropped, so samples with 0, 40,
        // -1, 70 leave 40 and 70, which map to MODERATE and UNKNOWN.
        val trafficData =
            roadLocationModels.map { it.roadRequest.speed }
                .filter { it != -1 && it != 0 }

        var onlyGeometryIdPoints: List<GeoPoint> = points
        // If simplify overflows the stack, the error is reported and the unsimplified points are
        // kept, so the polyline is still built, from every sample.
        try {
            onlyGeometryIdPoints = PolylineUtil.simplify(
                points,
                1.0E-6, false, true
            )
        } catch (e: StackOverflowError) {
            CrashReporter.logMessage("Polyline simplify error points size: ${points.size}")
            CrashReporter.logException(e)
        }

        // Replaces any earlier polyline; the traffic indexes below refer to positions in
        // onlyGeometryIdPoints, the same list that is encoded here.
        polyline = onlyGeometryIdPoints.encodePolyline()

        // Each point kept by the simplification takes the next recorded speed as its traffic level
        trafficData.takeIf { it.isNotEmpty() }?.let { values ->
            val iterator = values.iterator()
            onlyGeometryIdPoints.forEachIndexed { index, geoPoint ->
                if (geoPoint.isSkipSimplify() && iterator.hasNext()) {
                    this.trafficData.add(TrafficInfo(index, 0, toTrafficLevel(iterator.next())))
                }
            }
        }

        if (polyline != "") {
            polylinePoints.addAll(PolylineUtil.decodePolyline(polyline, 6))
        }
    }

    /**
     * Lists most scalar fields but leaves out confirmAmount, cancelAmount, driveStyleValues,
     * trafficData, polylinePoints and isRoadBased.
     */
    override fun toString(): String {
        return "TrackModel{" +
                "uuid=$uuid" +
                ", timeTravel=$timeTravel" +
                ", startPoint=$startPoint" +
                ", startDate=$startDate" +
                ", destination=$destination" +
                ", distanceTraveled=$distanceTraveled" +
                ", thanksAmount =$thanksAmount" +
                ", notifyAmount =$notifyAmount" +
                ", vAvg=$vAvg" +
                ", vMax=$vMax" +
                ", drivingStyle=$drivingStyle" +
                ", polyline: =$polyline" +
                ", poiActionsCount =$poiActionsCount" +
                '}'.toString()
    }

    /**
     * Maps a speed to a congestion level: 0 is SEVERE, 1 to 33 HEAVY, 34 to 65 MODERATE, and every
     * other value, negatives and larger speeds included, UNKNOWN; for example 40 gives MODERATE.
     */
    fun toTrafficLevel(speed: Int) =
        if (speed == 0) CongestionLevel.SEVERE
        else if (speed in 1..33) CongestionLevel.HEAVY
        else if (speed in 34..65) CongestionLevel.MODERATE
        else if (speed > 66) CongestionLevel.UNKNOWN
        else CongestionLevel.UNKNOWN
}
