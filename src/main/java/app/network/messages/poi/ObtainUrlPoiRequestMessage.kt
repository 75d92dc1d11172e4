/*
 * Builds the request for a POI's URL. communicate fills a Messages6.Record6 with a suspend-built
 * header, the POI id as timestamp and the category, and createServerConf picks PoiCodec.
 */
package app.network.messages.poi

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages6
import com.google.protobuf.nano.MessageNano
import app.roadservice.model.PoiCategory
import pl.lorletix.libraries.network.model.Coordinates

class ObtainUrlPoiRequestMessage(
    val poiId: Long,
    val poiType: PoiCategory,
    val coordinates: Coordinates
) : ProtobufRequest() {

    override suspend fun communicate(): MessageNano? {
        return Messages6.Record6().apply {
            sender = Header(this@ObtainUrlPoiRequestMessage).createHeaderAsync()
            timestamp = poiId
            // The enum constant's name is sent as a string, so renaming a PoiCategory constant
            // changes what goes over the wire.
            label = poiType.name
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return PoiCodec()
    }
}
