/*
 * Packs trip statistics that the caller sets into a Stats2 message each time the body is
 * requested. No header is attached, and the request goes to the KafkaServerPacket configuration.
 */
package app.message.trip

import app.net.codec.AbstractServerConf
import app.net.codec.KafkaServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages11
import com.google.protobuf.nano.MessageNano

class TripStatsRequestMessage : ProtobufRequest() {
    var count = 0
    var startTime: Long = 0
    var endTime: Long = 0
    var distance: Long = 0
    private var speed = 0
    var cost = 0

    override fun getResponseModel(): MessageNano {
        val responseModel = Messages11.Stats2()
        // Names differ between the two sides: count goes to code, distance to total and cost to
        // offset.
        responseModel.code = count
        responseModel.start = startTime
        responseModel.end = endTime
        responseModel.total = distance
        responseModel.setDepth(speed)
        responseModel.setOffset(cost)

        return responseModel
    }

    override fun createServerConf(): AbstractServerConf = KafkaServerPacket()
}
