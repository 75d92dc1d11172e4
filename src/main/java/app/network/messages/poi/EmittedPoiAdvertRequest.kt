/*
 * Builds the outgoing message for an emitted POI advert. communicate fills a Messages6.TimeRange
 * with a header built by a suspend call, puts poiId in startTime and timestamp in endTime, and
 * createServerConf routes the message through PoiCodec.
 */
package app.network.messages.poi

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages6
import com.google.protobuf.nano.MessageNano

class EmittedPoiAdvertRequest(
    val poiId: Long,
    val timestamp: Long
) : ProtobufRequest() {

    override suspend fun communicate(): MessageNano {
        return Messages6.TimeRange().apply {
            header = Header(this@EmittedPoiAdvertRequest).createHeaderAsync()
            startTime = poiId
            endTime = timestamp
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return PoiCodec()
    }
}
