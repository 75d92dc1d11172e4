/*
 * Builds the protobuf request for point-of-interest alerts around a position. It fills a
 * Messages6.Navigation with a request header, the position, radius, limit, alert type codes and a
 * list of points. createServerConf sends it through PoiCodec.
 */
package app.network.messages.poi

import app.net.message.ProtobufRequest
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import app.gps.model.Header
import app.proto.messages2.Messages6
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

class MobilePoiAlertsRequestMessage : ProtobufRequest() {
    var radius = 0
    var limit = 0
    var position = Coordinates()
    var alertTypes = IntArray(0)
    var points = arrayOf<Coordinates>()

    public override suspend fun createSuspendableProtoObject(): MessageNano {
        return Messages6.Navigation().also {
            it.origin = Header(this).createHeaderAsync()
            it.destination = position.toMessageForRequest(this) as Messages6.Header3
            // Radius is written to startTime and limit to endTime.
            it.startTime = radius
            it.endTime = limit
            it.flagCodes = alertTypes
            // Each point is converted in order, so an empty points array gives an empty steps
            // array.
            it.steps = points.map { point -> point.toMessageForRequest(this) as Messages6.Header3 }.toTypedArray()
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return PoiCodec()
    }

    companion object {
        private const val serialVersionUID = -4796926124171781733L
    }
}
