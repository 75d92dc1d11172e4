/*
 * Decodes a Messages6.Group reply and turns each of its entries, in order, into a SpeedCheckerPoi
 * appended to speedCheckerInfos.
 */
package app.network.messages.poi

import app.proto.messages2.Messages6
import app.net.message.ProtobufMessage
import app.poi.model.ProtoSpeedCheckerPoi as SpeedCheckerPoi
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class MobileSpeedCheckerPoiResponseMessage : ProtobufMessage() {
    /**
     * Never cleared, so a second parseFrom call adds to the earlier results; a reply with no
     * entries leaves it unchanged.
     */
    val speedCheckerInfos = ArrayList<SpeedCheckerPoi>()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        Messages6.Group.parseFrom(buffer).apply {
            entries.forEach {
                speedCheckerInfos += SpeedCheckerPoi(it)
            }
        }
    }
}
