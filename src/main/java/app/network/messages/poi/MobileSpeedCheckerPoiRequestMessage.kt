/*
 * Builds a speed-checker POI request: communicate() wraps a new header and the current coordinates
 * in a Messages6.Pairing, and createServerConf() pairs it with a PoiCodec.
 */
package app.network.messages.poi

import app.proto.messages2.Messages6
import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

class MobileSpeedCheckerPoiRequestMessage : ProtobufRequest() {
    /**
     * Mutable so callers can set the position before communicate() reads it; if it is never set,
     * it stays a default Coordinates().
     */
    var coordinates = Coordinates()

    public override suspend fun communicate(): MessageNano? {
        return Messages6.Pairing().apply {
            payload = Header(this@MobileSpeedCheckerPoiRequestMessage).createHeaderAsync()
            details = coordinates.toMessageForRequest(this@MobileSpeedCheckerPoiRequestMessage) as Messages6.Header3
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return PoiCodec()
    }
}
