/*
 * Builds a nano-protobuf request that carries a header and the given coordinates, and supplies a
 * PoiCodec as its server configuration.
 */
package app.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages6
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

class GeofencingPoisRequest(val coordinates: Coordinates) : ProtobufRequest() {

    override suspend fun communicate(): MessageNano? {
        val request = Messages6.Header()
        // Unlike the other requests here, the header is built with this request passed in.
        request.first = Header(this).createHeaderAsync()
        // The cast throws ClassCastException if toMessageForRequest returns anything other than a
        // Messages6.Header3.
        request.second = coordinates.toMessageForRequest(this) as Messages6.Header3
        return request
    }

    override fun createServerConf(): AbstractServerConf {
        return PoiCodec()
    }

    override fun toString(): String {
        return "GeofencingPoisRequest(coordinates=$coordinates)"
    }
}
