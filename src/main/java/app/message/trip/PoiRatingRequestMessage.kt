/*
 * Builds a request that rates or unrates a point of interest. The constructor arguments are copied
 * into a TimedMarker message along with a header, and the request goes to the KafkaServerPacket
 * configuration.
 */
package app.message.trip

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.KafkaServerPacket
import app.net.message.ProtobufRequest
import app.poi.model.PoiType
import app.proto.messages2.Messages11
import com.google.protobuf.nano.MessageNano

class PoiRatingRequestMessage(
    private val poiId: Long,
    private val poiType: PoiType,
    private val rated: Boolean
) : ProtobufRequest() {

    override fun getResponseModel(): MessageNano {
        return Messages11.TimedMarker().apply {
            // The label on this is needed because, inside apply, a plain this is the TimedMarker
            // being filled.
            header = Header(this@PoiRatingRequestMessage).createHeader() as Messages11.Header
            offset = poiId
            kind = poiType.value
            flag = rated
        }
    }

    override fun createServerConf(): AbstractServerConf = KafkaServerPacket()
}
