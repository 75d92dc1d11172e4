/*
 * Builds the outgoing protobuf message that uploads a batch of recorded tracks. communicate()
 * wraps a session header and one Detail per SytaVik in a DetailList. createServerConf() sends it
 * through the Kafka server packet configuration. The header is built asynchronously, so
 * communicate() must run inside a coroutine.
 */
package app.network.messages.tracklist

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.KafkaServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages2.Session2
import app.proto.messages2.Records.Detail
import app.proto.messages2.Records.DetailList
import com.google.protobuf.nano.MessageNano

data class SendTrackDataRequest(val roadModels: List<SytaVik>) : ProtobufRequest() {

    override suspend fun communicate(): MessageNano? {
        val envelope = DetailList().apply {
            // Plain this inside apply would be the DetailList, so the qualified
            // this@SendTrackDataRequest passes the request itself. The cast fails with
            // ClassCastException if the header builder returns any type other than Session2.
            common = Header(this@SendTrackDataRequest).createHeaderAsync() as Session2
            details = mutableListOf<Detail>().apply {
                // Same field mapping as SytaVik.toProto. An empty list yields an envelope with
                // no entries.
                roadModels.forEach {
                    val item = Detail()
                    item.title = it.uuid
                    item.timestamp = it.startTime
                    item.summary = it.startPoint
                    item.url = it.destination
                    item.width = it.distance
                    // Track length in the timestamps' own unit, truncated to Int: start 1000 and
                    // end 4000 give 3000.
                    item.rank = (it.endTime - it.startTime).toInt()
                    item.green = it.maxSpeed
                    item.alpha = it.jamCount
                    item.blue = it.minSpeed
                    item.red = it.pointCount
                    // The integer division happens before toFloat, so pointSum 7 and stopCount 2
                    // give 3.0, not 3.5. Zero stops give 0.0.
                    item.score = (if (it.stopCount != 0) it.pointSum / it.stopCount else 0).toFloat()
                    // Inside takeIf, it is sampleCount. The let parameter is named ss so that it
                    // still refers to the SytaVik there.
                    item.height = it.sampleCount.takeIf { it != 0 }?.let { ss -> (it.totalLength / ss).toInt() } ?: 0
                    // The conversion truncates toward zero, so a speedSum of 12.9 becomes 12.
                    item.depth = it.speedSum.toInt()
                    item.author = it.polyline
                    item.setExtra(it.flags)
                    item.ranges = it.trafficList
                    add(item)
                }
            }.toTypedArray()
        }
        return envelope
    }

    /**
     * Upload requests go through the Kafka packet configuration, while the other requests here use
     * MainServerPacket.
     */
    override fun createServerConf(): AbstractServerConf = KafkaServerPacket()

    override fun toString(): String {
        return "RoadMessage{sytaVik=$roadModels}";
    }
}
