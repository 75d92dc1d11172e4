/*
 * Holds the statistics of one recorded track and converts them into a Detail protobuf record with
 * toProto(). Most values are copied as they are, while rank, score, height and depth are derived.
 * SendTrackDataRequest repeats the same mapping inline, so a change to one mapping must be made in
 * both.
 */
package app.network.messages.tracklist

import app.proto.messages2.Records.Detail
import app.proto.messages2.Records.Range

/**
 * uuid and trafficList have no defaults, so every caller must pass them. uuid and startTime cannot
 * change after construction.
 */
class SytaVik(
    val uuid: String,
    val startTime: Long = 0,
    var endTime: Long = 0,
    var startPoint: String = "",
    var destination: String = "",
    var distance: Int = 0,
    var pointCount: Int = 0,
    var maxSpeed: Int = 0,
    var minSpeed: Int = 0,
    var jamCount: Int = 0,
    var totalLength: Double = 0.0,
    var sampleCount: Int = 0,
    var speedSum: Double = 0.0,
    var pointSum: Int = 0,
    var stopCount: Int = 0,
    var duration: Long = 0,
    var polyline: String = "",
    var trafficList: Array<Range>,
    var flags: Int = 0
) {

    fun toProto(): Detail {
        val item = Detail()

        item.title = uuid
        item.timestamp = startTime
        item.summary = startPoint
        item.url = destination
        item.width = distance
        item.rank = (endTime - startTime).toInt()
        item.green = maxSpeed
        item.alpha = jamCount
        item.blue = minSpeed
        item.red = pointCount
        item.score = (if (stopCount != 0) pointSum / stopCount else 0).toFloat() // pointRatie
        // totalLength 10.5 over sampleCount 4 gives 2.625, truncated to 2. Zero samples give 0
        // rather than dividing by zero.
        item.height = sampleCount.takeIf { it != 0 }?.let { (totalLength / it).toInt() } ?: 0 // distRatio
        item.depth = speedSum.toInt()
        item.author = polyline
        item.setExtra(flags)

        // The array is assigned by reference, so the Detail and this object share the same Range
        // instances.
        item.ranges = trafficList

        return item
    }
}
