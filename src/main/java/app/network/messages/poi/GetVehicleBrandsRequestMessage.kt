/*
 * Builds a request that carries only a header. communicate puts the suspend-built Header into the
 * payload of a Messages6.Wrapper2, and createServerConf selects PoiCodec for it.
 */
package app.network.messages.poi

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages6
import com.google.protobuf.nano.MessageNano

class GetVehicleBrandsRequestMessage : ProtobufRequest() {

    override suspend fun communicate(): MessageNano? {
        return Messages6.Wrapper2().apply {
            payload = Header(this@GetVehicleBrandsRequestMessage).createHeaderAsync()
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return PoiCodec()
    }
}
