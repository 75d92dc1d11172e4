/*
 * Decodes the advert list reply and replaces adverts with one StartAppCampaign for each segment in
 * the bundle.
 */
package app.network.messages.startappadvert

import app.net.message.ProtobufMessage
import app.network.messages.startappadvert.model.StartAppCampaign
import app.network.messages.startappadvert.model.toBannerConfig
import app.proto.messages2.Messages9
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class StartAppAdvertsResponse : ProtobufMessage() {

    var adverts = listOf<StartAppCampaign>()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        // If the buffer is malformed, parseFrom throws before the assignment, so adverts keeps its
        // previous value, which starts as an empty list.
        adverts = Messages9.Bundle2.parseFrom(buffer)
            .segments.map {
                it.toBannerConfig()
            }
    }

}
