/*
 * Builds the request for nearby petrol stations with prices: communicate() fills a Messages6.Reply
 * with a new header, the given coordinates and two fixed values, createServerConf() pairs it with
 * a PoiCodec, and toString() shows only the coordinates.
 */
package app.network.messages.poi

import app.proto.messages2.Messages6
import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

class ObtainNearbyPetrolStationWithPricesRequestMessage(val coordinates: Coordinates) : ProtobufRequest() {

    public override suspend fun communicate(): MessageNano? {
        return Messages6.Reply().apply {
            this.first = Header(this@ObtainNearbyPetrolStationWithPricesRequestMessage).createHeaderAsync()
            // The cast succeeds only if toMessageForRequest returns a Messages6.Header3; any other
            // result throws ClassCastException at run time.
            this.second = coordinates.toMessageForRequest(this@ObtainNearbyPetrolStationWithPricesRequestMessage) as Messages6.Header3
            // value and count are the same on every call; only the coordinates change between
            // requests.
            this.value = 1
            this.count = 1000
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return PoiCodec()
    }

    override fun toString(): String {
        return "ObtainNerbyPetrolStationWithPricesRequest(coordinates=$coordinates)"
    }
}
